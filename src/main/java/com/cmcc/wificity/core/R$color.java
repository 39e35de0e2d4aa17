/*
 * Declares int ids for color resources: three theme colors, holo-named foreground and background
 * colors, a tab background and defaults for circle and title page indicators. Callers pass these
 * ids to the resource system, which looks each one up in the packaged resource table, so every
 * value must match an entry there.
 */
package com.cmcc.wificity.core;

public final class R$color {
    /**
     * The three theme ids hold the highest values in this class, 0x7f060080 to 0x7f060082, and
     * light is declared first although dark has the lower value.
     */
    public static final int vpi__light_theme =  0x7f060081;
    public static final int vpi__dark_theme= 0x7f060080;
    public static final int vpi__news_theme = 0x7f060082;

    public static final int vpi__background_holo_dark =  0x7f060001;
    public static final int vpi__background_holo_light =  0x7f060002;
    public static final int vpi__bright_foreground_disabled_holo_dark =  0x7f060005;
    public static final int vpi__bright_foreground_disabled_holo_light =  0x7f060006;
    public static final int vpi__bright_foreground_holo_dark =  0x7f060003;
    public static final int vpi__bright_foreground_holo_light =  0x7f060004; 
	public static final int vpi__bright_foreground_inverse_holo_dark =  0x7f060007;
	public static final int vpi__bright_foreground_inverse_holo_light =  0x7f060008; 
    /**
     * tabBg takes 0x7f060000, the lowest value in this class, even though it is declared after
     * every holo color.
     */
    public static final int tabBg = 0x7f060000;

    public static final int default_circle_indicator_fill_color = 0x7f060009;
    public static final int default_circle_indicator_page_color = 0x7f06000a;
    public static final int default_circle_indicator_stroke_color = 0x7f06000b;
    public static final int default_title_indicator_footer_color = 0x7f06000c;
    public static final int default_title_indicator_selected_color = 0x7f06000d;
    public static final int default_title_indicator_text_color = 0x7f06000e;

}
