/*
 * Gives each style name an int under the prefix 0x7f0b, numbered without gaps from 0x0000 to
 * 0x0017 in declaration order. Because the fields are constant variables, Java inlines them into
 * readers, so renumbering needs those readers recompiled.
 */
package com.cylalix.virtualmall;

public final class R$style {
    /**
     * The five Theme_PageIndicatorDefaults variants take 0x0000 to 0x0004. Their one-letter
     * suffixes are part of the names, and the values follow declaration order, not the suffix.
     */
    public static final int Theme_PageIndicatorDefaults=0x7f0b0000;

    public static final int Theme_PageIndicatorDefaultsw=0x7f0b0001;

    public static final int Theme_PageIndicatorDefaultst=0x7f0b0002;

    public static final int Theme_PageIndicatorDefaultsn=0x7f0b0003;

    public static final int Theme_PageIndicatorDefaultsm=0x7f0b0004;

    /**
     * Widget and the TitlePageIndicator, TabPageIndicator and Text variants fill 0x0005 to 0x0012
     * in declaration order.
     */
    public static final int Widget=0x7f0b0005;

    public static final int Widget_TitlePageIndicator=0x7f0b0006;

    public static final int Widget_TitlePageIndicatorw=0x7f0b0007;

    public static final int Widget_TitlePageIndicatort=0x7f0b0008;

    public static final int Widget_TitlePageIndicatorn=0x7f0b0009;

    public static final int Widget_TabPageIndicator=0x7f0b000a;

    public static final int Widget_TabPageIndicatorw=0x7f0b000b;

    public static final int Widget_TabPageIndicatort=0x7f0b000c;

    public static final int Widget_TabPageIndicatorn=0x7f0b000d;

    public static final int Widget_TabPageIndicatorm=0x7f0b000e;

    public static final int Widget_TabPageIndicator_Text=0x7f0b000f;

    public static final int Widget_TabPageIndicator_Textw=0x7f0b0010;

    public static final int Widget_TabPageIndicator_Textt=0x7f0b0011;

    public static final int Widget_TabPageIndicator_Textn=0x7f0b0012;

    public static final int TextAppearance_TabPageIndicator=0x7f0b0013;

    public static final int HorizScrollViewItem=0x7f0b0014;

    public static final int Theme_HalfTranslucent = 0x7f0b0015;

    public static final int CustomProgressDialog = 0x7f0b0016;
    
    /**
     * XnscCustomDialog holds the highest style value, so the next style would take 0x7f0b0018.
     */
    public static final int XnscCustomDialog = 0x7f0b0017;
}
