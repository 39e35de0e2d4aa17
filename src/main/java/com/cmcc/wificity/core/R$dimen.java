package com.cmcc.wificity.core;

/**
 * Dimension IDs use type byte 0x0a, with entries 0 to 9 in declaration order. Each must equal the
 * ID of the same-named dimen in the compiled resource table. Otherwise a lookup returns a
 * different value or throws Resources.NotFoundException.
 */
public final class R$dimen {
    /**
     * Default radius of the circles in a circle indicator.
     */
    public static final int default_circle_indicator_radius = 0x7f0a0000;

    /**
     * Default width of the stroke around all circles.
     */
    public static final int default_circle_indicator_stroke_width = 0x7f0a0001;

    /**
     * Default clip padding of a title indicator.
     */
    public static final int default_title_indicator_clip_padding = 0x7f0a0002;

    /**
     * Default height of the footer line of a title indicator.
     */
    public static final int default_title_indicator_footer_line_height = 0x7f0a0003;

    /**
     * Default height of the active line drawn beneath a title indicator. 
     */
    public static final int default_title_indicator_footer_indicator_height = 0x7f0a0004;

    /**
     * Default amount of padding above an active line drawn beneath a title indicator. 
     */
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0a0005;

    /**
     * Default padding around the footer of a title indicator.
     */
    public static final int default_title_indicator_footer_padding = 0x7f0a0006;

    /**
     * Default font size of titles in a title indicator, in scaled pixels.
     */
    public static final int default_title_indicator_text_size = 0x7f0a0007;

    /**
     * Default amount of padding to the left and right of each title in a title indicator.
     */
    public static final int default_title_indicator_title_padding = 0x7f0a0008;

    /**
     * Default amount of padding at the top of a title indicator.
     */
    public static final int default_title_indicator_top_padding = 0x7f0a0009;

}
