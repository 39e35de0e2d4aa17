/*
 * Fixes an int for every color name, all under the prefix 0x7f06, together covering each value
 * from 0x0000 to 0x0082. Declaration order and value order differ in many places, so a line's
 * position says nothing about its value; only the number counts. The fields are constant
 * variables, so classes that read them hold inlined copies and must be recompiled when a value
 * here changes.
 */
package com.cylalix.virtualmall;

public final class R$color {
    /**
     * color_hei_8 begins the run at 0x0010. The values below it belong to tabBg and to the vpi__,
     * default_ and gesture_background entries declared near the end.
     */
    public static final int color_hei_8=0x7f060010;

    public static final int black=0x7f060011;

    public static final int flight_blue=0x7f060012;

    /**
     * faint_yellow (0x0014) and fast_bg (0x0013) are declared in reverse value order; swapping the
     * two lines would change nothing.
     */
    public static final int faint_yellow=0x7f060014;

    public static final int fast_bg=0x7f060013;

    public static final int title_color=0x7f060015;

    public static final int gray=0x7f060016;

    public static final int tips_gray=0x7f060017;

    public static final int zzy_green=0x7f060018;

    public static final int zzy_orange=0x7f060019;

    public static final int list_selector=0x7f06001a;

    public static final int list_second_name=0x7f06001b;

    public static final int list_totals=0x7f06001c;

    public static final int list_divider=0x7f06001d;

    /**
     * trans here (0x7f06001e) is a different constant from R$drawable.trans (0x7f0300d8). The same
     * name in two classes gives two unrelated values, so the class prefix decides which one is
     * read.
     */
    public static final int trans=0x7f06001e;

    public static final int four_half_trans=0x7f06001f;

    public static final int wcity_normal_bg=0x7f060020;

    /**
     * message and hint_color are also swapped: message is 0x0022 and hint_color is 0x0021.
     */
    public static final int message=0x7f060022;

    public static final int hint_color=0x7f060021;

    public static final int m_line=0x7f060023;

    public static final int userinfo_line=0x7f060024;

    public static final int input_color=0x7f060025;

    public static final int mess_fisrst=0x7f060026;

    public static final int mess_second=0x7f060027;

    public static final int mess_third=0x7f060028;

    public static final int mess_four=0x7f060029;

    public static final int mess=0x7f06002a;

    public static final int mess_selected=0x7f06002b;

    public static final int redtips=0x7f06002c;

    /**
     * star_color takes 0x002e and estimate_content_color takes 0x002d, again against declaration
     * order.
     */
    public static final int star_color=0x7f06002e;

    public static final int estimate_content_color=0x7f06002d;

    public static final int expands_parentnormalcolor=0x7f06002f;

    public static final int expands_parentselectedcolor=0x7f060030;

    public static final int expands_childcolor=0x7f060031;

    public static final int Calendar_WeekBgColor=0x7f060032;

    public static final int Calendar_DayBgColor=0x7f060033;

    public static final int unPresentMonth_FontColor=0x7f060034;

    public static final int isPresentMonth_FontColor=0x7f060035;

    public static final int isToday_BgColor=0x7f060036;

    /**
     * The calendar and reminder group is interleaved: specialReminder holds 0x0037, while
     * Calendar_WeekFontColor and commonReminder take 0x0038 and 0x0039.
     */
    public static final int Calendar_WeekFontColor=0x7f060038;

    public static final int commonReminder=0x7f060039;

    public static final int specialReminder=0x7f060037;

    public static final int d_week=0x7f06003a;

    public static final int pro_name=0x7f06003b;

    public static final int shake_message=0x7f06003c;

    public static final int ad_indicator=0x7f06003d;

    public static final int guide=0x7f06003e;

    public static final int dialog_titlebg=0x7f06003f;

    public static final int main_font_color=0x7f060040;

    public static final int browser_bg_color=0x7f060041;

    public static final int home_news_color=0x7f060042;

    public static final int home_black=0x7f060043;

    /**
     * greyline is 0x0045 and lightgrey, declared after it, is 0x0044.
     */
    public static final int greyline=0x7f060045;

    public static final int lightgrey=0x7f060044;

    public static final int greybg=0x7f060046;

    public static final int blue=0x7f060047;

    public static final int lightblue=0x7f060048;

    public static final int traffictransfer_list_item=0x7f060049;

    public static final int traffictransfer_list_item_on=0x7f06004a;

    public static final int traffictransfer_exp_list_child=0x7f06004b;

    public static final int traffictransfer_exp_list_child_on=0x7f06004c;

    public static final int traffictransfer_bg=0x7f06004d;

    /**
     * The first three camera entries run backward, from camera_transparent at 0x0050 down to
     * camera_black at 0x004e. The camera run then climbs again from camera_bg at 0x0051 to
     * camera_theme_bg at 0x005d.
     */
    public static final int camera_transparent=0x7f060050;

    public static final int camera_white=0x7f06004f;

    public static final int camera_black=0x7f06004e;

    public static final int camera_bg=0x7f060051;

    public static final int camera_darkbg=0x7f060052;

    public static final int camera_darkgrey=0x7f060053;

    public static final int camera_lightgrey=0x7f060054;

    public static final int camera_greyline=0x7f060055;

    public static final int camera_orangered=0x7f060056;

    public static final int camera_green=0x7f060057;

    public static final int camera_blue=0x7f060058;

    public static final int camera_errorpage_text=0x7f060059;

    public static final int camera_group_select=0x7f06005a;

    public static final int camera_group_normal=0x7f06005b;

    public static final int camera_group_text=0x7f06005c;

    public static final int camera_theme_bg=0x7f06005d;

    public static final int darkgrey2=0x7f06005e;

    /**
     * wcity_text_color_dark_blue (0x0060) and wcity_text_color_light_blue (0x005f) have their
     * values swapped relative to their lines.
     */
    public static final int wcity_text_color_dark_blue=0x7f060060;

    public static final int wcity_text_color_light_blue=0x7f06005f;

    public static final int wcity_text_color_gray=0x7f060061;

    public static final int wcity_list_selector_bg=0x7f060062;

    public static final int wcity_text_color_white=0x7f060063;

    public static final int wcity_grid_text_color=0x7f060064;

    /**
     * titlebar_text_color is 0x0066 and blue_deep is 0x0065, the reverse of how they are declared.
     */
    public static final int titlebar_text_color=0x7f060066;

    public static final int blue_deep=0x7f060065;

    public static final int text_color=0x7f060067;

    public static final int expand_list_bg=0x7f060068;

    public static final int zf_yellow=0x7f060069;

    public static final int zf_bg=0x7f06006a;

    public static final int green_deep=0x7f06006b;

    public static final int green_light=0x7f06006c;

    public static final int vio_red=0x7f06006d;

    public static final int vio_black=0x7f06006e;

    public static final int vio_gray=0x7f06006f;

    public static final int vio_btn_red=0x7f060070;

    public static final int vio_btn_red_selected=0x7f060071;

    public static final int red=0x7f060072;

    public static final int green=0x7f060073;

    public static final int half_transparent=0x7f060074;

    /**
     * shop_normal and shop_pressed take the consecutive values 0x0075 and 0x0076. The
     * main_page_tab entries that follow run from 0x0077 to 0x007c.
     */
    public static final int shop_normal=0x7f060075;

    public static final int shop_pressed=0x7f060076;

    public static final int main_page_tab_red=0x7f060077;

    public static final int main_page_tab_white=0x7f060078;

    public static final int main_page_tab_green=0x7f060079;

    public static final int main_page_tab_gray=0x7f06007a;

    public static final int main_page_tab_orange=0x7f06007b;

    public static final int main_page_tab_bg=0x7f06007c;

    public static final int collect_add_grid_bg=0x7f06007d;

    public static final int bbs_tabbar_item=0x7f06007e;

    public static final int sale_font_color=0x7f06007f;

    /**
     * The vpi__ entries from here, followed by the default_ entries and gesture_background, fill
     * 0x0001 to 0x000f. These are the slots below color_hei_8.
     */
    public static final int vpi__background_holo_dark=0x7f060001;

    public static final int vpi__background_holo_light=0x7f060002;

    public static final int vpi__bright_foreground_holo_dark=0x7f060003;

    public static final int vpi__bright_foreground_holo_light=0x7f060004;

    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f060005;

    public static final int vpi__bright_foreground_disabled_holo_light=0x7f060006;

    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f060007;

    public static final int vpi__bright_foreground_inverse_holo_light=0x7f060008;

    /**
     * The circle indicator defaults take 0x0009 to 0x000b, and the title indicator defaults take
     * 0x000c to 0x000e.
     */
    public static final int default_circle_indicator_fill_color=0x7f060009;

    public static final int default_circle_indicator_page_color=0x7f06000a;

    public static final int default_circle_indicator_stroke_color=0x7f06000b;

    public static final int default_title_indicator_footer_color=0x7f06000c;

    public static final int default_title_indicator_selected_color=0x7f06000d;

    public static final int default_title_indicator_text_color=0x7f06000e;

    public static final int gesture_background=0x7f06000f;

    /**
     * The three theme entries take 0x0080 to 0x0082. vpi__news_theme holds the highest color
     * value, so a new color would take 0x7f060083.
     */
    public static final int vpi__dark_theme=0x7f060080;

    public static final int vpi__light_theme=0x7f060081;

    public static final int vpi__news_theme=0x7f060082;

    /**
     * tabBg holds 0x0000, the lowest color value, although it is declared last.
     */
    public static final int tabBg=0x7f060000;
}
