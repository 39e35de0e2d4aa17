/*
 * Fixed int constants for four anim names, sharing the prefix 0x7f05 and numbered from 0x0000 to
 * 0x0003.
 */
package com.cylalix.virtualmall;

public final class R$anim {
    public static final int slide_in_from_bottom=0x7f050000;
    public static final int slide_in_from_top=0x7f050001;
    public static final int slide_out_to_bottom=0x7f050002;
    public static final int slide_out_to_top=0x7f050003;
}
