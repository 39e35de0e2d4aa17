/*
 * Keeps an integer id and one listener slot; unregisterListener clears that slot only after
 * checking it holds the same instance, and toString ends with the id.
 */
package com.pelvirex.plugin.support.v4.content;

public final class Loader<D> {
    public int mId;
    public d<D> mListener;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public boolean g;

    /**
     * Removes the registered listener, which must be the given one.
     */
    public final void unregisterListener(d<D> listener) {
        // Unregistering when nothing is registered fails with IllegalStateException instead of
        // passing silently.
        if (mListener == null) {
            throw new IllegalStateException("No listener register");
        }
        // The check is by identity, so an equal but different listener object is refused.
        if (mListener != listener) {
            throw new IllegalArgumentException("Attempting to unregister the wrong listener");
        }
        mListener = null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        com.pelvirex.plugin.support.v4.a.d.a(this, sb);
        sb.append(" id=");
        sb.append(mId);
        sb.append("}");
        return sb.toString();
    }
}
