/*
 * Holds one compile-time int constant per named colour, so code can refer to a colour resource by
 * a symbolic name rather than a raw number.
 */
package com.dorrafen.micropay.sdk;

/**
 * A final class with only static constants. Gray and gray hold different values, as do Red and
 * other case variants, so names that differ only by case must not be swapped for one another.
 */
public final class R$color
{
    public static final int Gray = 2130968582;
    public static final int Red = 2130968584;
    public static final int addbank_bg_color = 2130968583;
    public static final int banner_bg_color = 2130968594;
    public static final int bg1 = 2130968589;
    public static final int bg2 = 2130968590;
    public static final int black = 2130968586;
    public static final int blue = 2130968588;
    public static final int btn_bg = 2130968591;
    public static final int gray = 2130968585;
    public static final int gray_txt_color = 2130968596;
    public static final int green_txt_color = 2130968578;
    public static final int hint_color = 2130968595;
    public static final int input_txt_color = 2130968580;
    public static final int line_color = 2130968593;
    public static final int sms_color = 2130968592;
    public static final int success_color = 2130968597;
    public static final int support_txt_color = 2130968598;
    public static final int title_bg_color = 2130968576;
    public static final int title_text_color = 2130968577;
    public static final int transparent = 2130968581;
    public static final int white = 2130968587;
    public static final int yellow_txt_color = 2130968579;
}
