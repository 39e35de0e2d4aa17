/*
 * Three bool constants under the prefix 0x7f08, numbered in a row from 0x0000 to 0x0002.
 */
package com.cylalix.virtualmall;

public final class R$bool {
    public static final int default_circle_indicator_centered=0x7f080000;
    public static final int default_circle_indicator_snap=0x7f080001;
    public static final int default_title_indicator_selected_bold=0x7f080002;
}
