/*
 * Two integer constants under the prefix 0x7f09, numbered 0x0000 and 0x0001.
 */
package com.cylalix.virtualmall;

public final class R$integer {
    public static final int default_circle_indicator_orientation=0x7f090000;
    public static final int default_title_indicator_footer_indicator_style=0x7f090001;
}
