/*
 * Declares int ids for style and theme resources: page-indicator theme defaults, title and tab
 * page-indicator widget styles with lettered variants, tab text styles, a text appearance and a
 * base Widget style. Each value is a literal constant that Java copies into every class that reads
 * it, so changing one requires recompiling those readers.
 */
package com.cmcc.wificity.core;

public final class R$style {
    /**
     * The five theme ids run from 0x7f0b0000 to 0x7f0b0004, and the values in this class cover
     * 0x7f0b0000 to 0x7f0b0013 with no gaps and no duplicates.
     */
    public static final int Theme_PageIndicatorDefaults= 0x7f0b0000; 
    public static final int Theme_PageIndicatorDefaultsw= 0x7f0b0001; 
    public static final int Theme_PageIndicatorDefaultst= 0x7f0b0002; 
    public static final int Theme_PageIndicatorDefaultsn= 0x7f0b0003;
    public static final int Theme_PageIndicatorDefaultsm= 0x7f0b0004;
	 

    public static final int Widget_TitlePageIndicator= 0x7f0b0006;  
    public static final int Widget_TitlePageIndicatorw= 0x7f0b0007;
    public static final int Widget_TitlePageIndicatort= 0x7f0b0008;
    public static final int Widget_TitlePageIndicatorn= 0x7f0b0009; 

    public static final int Widget_TabPageIndicator=0x7f0b000a;
    public static final int Widget_TabPageIndicatorw=0x7f0b000b;
    public static final int Widget_TabPageIndicatort=0x7f0b000c;
    public static final int Widget_TabPageIndicatorn=0x7f0b000d;
    public static final int Widget_TabPageIndicatorm=0x7f0b000e;
    /**
     * Text appearance of the tab page indicator.
     */
    public static final int Widget_TabPageIndicator_Text = 0x7f0b000f;
    public static final int Widget_TabPageIndicator_Textw = 0x7f0b0010;
    public static final int Widget_TabPageIndicator_Textt = 0x7f0b0011;
    public static final int Widget_TabPageIndicator_Textn = 0x7f0b0012;
    public static final int TextAppearance_TabPageIndicator = 0x7f0b0013;
    /**
     * Widget is declared last but holds 0x7f0b0005, the value immediately after the themes and
     * just before Widget_TitlePageIndicator at 0x7f0b0006.
     */
    public static final int Widget = 0x7f0b0005;

}
