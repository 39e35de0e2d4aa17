package com.pelvirex.plugin.support.v4.content;

public final class c<D> {
    public int a;
    public d<D> b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public boolean g;

    /**
     * Removes the registered listener, which must be the given one.
     */
    public final void a(d<D> listener) {
        if (b == null) {
            throw new IllegalStateException("No listener register");
        }
        if (b != listener) {
            throw new IllegalArgumentException("Attempting to unregister the wrong listener");
        }
        b = null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        com.pelvirex.plugin.support.v4.a.d.a(this, sb);
        sb.append(" id=");
        sb.append(a);
        sb.append("}");
        return sb.toString();
    }
}
