/*
 * Assigns every attribute name a fixed int under the prefix 0x7f01, and together they cover each
 * value from 0x0000 to 0x0038. R$styleable copies these constants into its attribute arrays, so
 * each group here feeds one array there, and callers index that array by position. Each field is a
 * constant variable, so Java inlines its value into every class that reads it, and a changed value
 * only takes effect in classes that are compiled again.
 */
package com.cylalix.virtualmall;

public final class R$attr {

    /**
     * right_image, isVisible and title_name make up the WicityTitle array in R$styleable, in that
     * order, and their values 0x0000 to 0x0002 ascend with their index there.
     */
    public static final int right_image = 0x7f010000;

    public static final int isVisible=0x7f010001;

    /**
     * defaultImage is the sole entry of WebImageView. Its value 0x0003 comes after title_name's
     * 0x0002 even though it is declared first, so only the numbers matter here, not the order of
     * the lines.
     */
    public static final int defaultImage=0x7f010003;

    public static final int title_name=0x7f010002;

    /**
     * The three vpi values, 0x0004 to 0x0006, form ViewPagerIndicator at indices 0, 1 and 2.
     */
    public static final int vpiTitlePageIndicatorStyle=0x7f010004;

    public static final int vpiTabPageIndicatorStyle=0x7f010005;

    public static final int vpiTabTextStyle=0x7f010006;

    /**
     * clipPadding through topPadding (0x0007 to 0x0013) are the thirteen entries of
     * TitlePageIndicator, in the same order as here.
     */
    public static final int clipPadding=0x7f010007;

    public static final int footerColor=0x7f010008;

    public static final int footerLineHeight=0x7f010009;

    public static final int footerIndicatorStyle=0x7f01000a;

    public static final int footerIndicatorHeight=0x7f01000b;

    public static final int footerIndicatorUnderlinePadding=0x7f01000c;

    public static final int footerPadding=0x7f01000d;

    public static final int selectedColor=0x7f01000e;

    public static final int selectedBold=0x7f01000f;

    public static final int textColor=0x7f010010;

    public static final int textSize=0x7f010011;

    public static final int titlePadding=0x7f010012;

    public static final int topPadding=0x7f010013;

    /**
     * slider to tabArrowEnabled (0x0014 to 0x0018) fill FloatNaviBar, and xnsctext to isautospin
     * (0x0019 to 0x0025) fill ProgressWheel.
     */
    public static final int slider=0x7f010014;

    public static final int tabLeft=0x7f010015;

    public static final int tabRight=0x7f010016;

    public static final int tabCount=0x7f010017;

    public static final int tabArrowEnabled=0x7f010018;

    public static final int xnsctext=0x7f010019;

    public static final int xnsctextColor=0x7f01001a;

    public static final int xnsctextSize=0x7f01001b;

    public static final int barColor=0x7f01001c;

    public static final int rimColor=0x7f01001d;

    public static final int rimWidth=0x7f01001e;

    public static final int spinSpeed=0x7f01001f;

    public static final int delayMillis=0x7f010020;

    public static final int circleColor=0x7f010021;

    public static final int radius=0x7f010022;

    public static final int barWidth=0x7f010023;

    public static final int barLength=0x7f010024;

    public static final int isautospin=0x7f010025;

    /**
     * The nineteen ptr values, 0x0026 to 0x0038, make up PullToRefresh. ptrDrawableBottom holds
     * the highest attribute value, so a new attribute would take 0x7f010039.
     */
    public static final int ptrRefreshableViewBackground=0x7f010026;

    public static final int ptrHeaderBackground=0x7f010027;

    public static final int ptrHeaderTextColor=0x7f010028;

    public static final int ptrHeaderSubTextColor=0x7f010029;

    public static final int ptrMode=0x7f01002a;

    public static final int ptrShowIndicator=0x7f01002b;

    public static final int ptrDrawable=0x7f01002c;

    public static final int ptrDrawableStart=0x7f01002d;

    public static final int ptrDrawableEnd=0x7f01002e;

    public static final int ptrOverScroll=0x7f01002f;

    public static final int ptrHeaderTextAppearance=0x7f010030;

    public static final int ptrSubHeaderTextAppearance=0x7f010031;

    public static final int ptrAnimationStyle=0x7f010032;

    public static final int ptrScrollingWhileRefreshingEnabled=0x7f010033;

    public static final int ptrListViewExtrasEnabled=0x7f010034;

    public static final int ptrRotateDrawableWhilePulling=0x7f010035;

    public static final int ptrAdapterViewBackground=0x7f010036;

    public static final int ptrDrawableTop=0x7f010037;

    public static final int ptrDrawableBottom=0x7f010038;
}
