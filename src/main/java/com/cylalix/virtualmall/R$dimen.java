/*
 * Fifteen dimension constants under the prefix 0x7f0a, numbered without gaps from 0x0000 to 0x000e
 * in declaration order.
 */
package com.cylalix.virtualmall;

public final class R$dimen {
    /**
     * The default_ entries fill 0x0000 to 0x0009, and the indicator_ ones fill 0x000a to 0x000c.
     */
    public static final int default_circle_indicator_radius=0x7f0a0000;
    public static final int default_circle_indicator_stroke_width=0x7f0a0001;
    public static final int default_title_indicator_clip_padding=0x7f0a0002;
    public static final int default_title_indicator_footer_line_height=0x7f0a0003;
    public static final int default_title_indicator_footer_indicator_height=0x7f0a0004;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0a0005;
    public static final int default_title_indicator_footer_padding=0x7f0a0006;
    public static final int default_title_indicator_text_size=0x7f0a0007;
    public static final int default_title_indicator_title_padding=0x7f0a0008;
    public static final int default_title_indicator_top_padding=0x7f0a0009;
    public static final int indicator_right_padding=0x7f0a000a;
    public static final int indicator_corner_radius=0x7f0a000b;
    public static final int indicator_internal_padding=0x7f0a000c;
    public static final int header_footer_left_right_padding=0x7f0a000d;
    /**
     * header_footer_top_bottom_padding holds the highest value, so the next dimension would take
     * 0x7f0a000f.
     */
    public static final int header_footer_top_bottom_padding=0x7f0a000e;
}
