package com.cmcc.wificity.core;

/**
 * Each int[] lists attribute IDs in ascending order. Each Name_attr constant is that attribute's
 * position in its array and indexes the TypedArray returned by obtainStyledAttributes. Adding or
 * reordering an entry means updating every index constant after it.
 */
public final class R$styleable {
	/**
	 * The order is right_image, isVisible, title_name because that is ascending ID order, which
	 * differs from the declaration order in R$attr.
	 */
	public static final int[] WicityTitle = {
        R$attr.right_image,
        R$attr.isVisible,
        R$attr.title_name
    };
    
    public static final int WicityTitle_right_image = 0;
    
    public static final int WicityTitle_isVisible = 1;
    public static final int WicityTitle_title_name = 2;

	public static final int[] WebImageView = {
	    R$attr.defaultImage
	};
	public static final int WebImageView_defaultImage = 0;
	/**
	 * There are thirteen entries, IDs 0x7f010007 to 0x7f010013, indexed by clipPadding 0 through
	 * topPadding 12.
	 */
	public static final int[] TitlePageIndicator = {
            R$attr.clipPadding,
            R$attr.footerColor,
            R$attr.footerLineHeight,
            R$attr.footerIndicatorStyle,
            R$attr.footerIndicatorHeight,
            R$attr.footerIndicatorUnderlinePadding,
            R$attr.footerPadding,
            R$attr.selectedColor,
            R$attr.selectedBold,
            R$attr.textColor,
            R$attr.textSize,
            R$attr.titlePadding,
            R$attr.topPadding
    };
    /**
     * IDs 0x7f010004 to 0x7f010006, indexed 0 to 2 by the constants that follow.
     */
    public static final int[] ViewPagerIndicator = {
    	R$attr.vpiTitlePageIndicatorStyle,
    	R$attr.vpiTabPageIndicatorStyle,
    	R$attr.vpiTabTextStyle
    };
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiTabTextStyle = 2;

    /**
     * Padding used to display the text for the title indicator.
     */
    public static final int TitlePageIndicator_clipPadding = 0;
    /**
     * Color of the footer line.
     */
    public static final int TitlePageIndicator_footerColor = 1;
    /**
     * Height of the footer line.
     */
    public static final int TitlePageIndicator_footerLineHeight = 2;
    /**
     * Style of the indicator.
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>none</code></td><td>0</td><td> </td></tr>
     * <tr><td><code>triangle</code></td><td>1</td><td> </td></tr>
     * <tr><td><code>underline</code></td><td>2</td><td> </td></tr>
     * </table>
     */
    public static final int TitlePageIndicator_footerIndicatorStyle = 3;
    /**
     * Height of the indicator (Triangle indicator).
     */
    public static final int TitlePageIndicator_footerIndicatorHeight = 4;
    /**
     * Padding added around the indicator (underline indicator).
     */
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
    /**
     * Padding added around the footer line.
     */
    public static final int TitlePageIndicator_footerPadding = 6;
    /**
     * Color of the selected text.
     */
    public static final int TitlePageIndicator_selectedColor = 7;
    /**
     * Boolean value if the selected text should be bold.
     */
    public static final int TitlePageIndicator_selectedBold = 8;
    /**
     * Color of the text.
     */
    public static final int TitlePageIndicator_textColor = 9;
    /**
     * Size of the text.
     */
    public static final int TitlePageIndicator_textSize = 10;
    /**
     * Spacing around the text.
     */
    public static final int TitlePageIndicator_titlePadding = 11;
    /**
     * Top padding for the entire view.
     */
    public static final int TitlePageIndicator_topPadding = 12;

    /**
     * Five consecutive IDs, 0x7f010014 to 0x7f010018, indexed 0 to 4 by the FloatNaviBar_
     * constants below.
     */
    public static final int[] FloatNaviBar = {
        R$attr.slider, R$attr.tabLeft, R$attr.tabRight, R$attr.tabCount, R$attr.tabArrowEnabled
    };
    public static final int FloatNaviBar_slider = 0;
    public static final int FloatNaviBar_tabLeft = 1;
    public static final int FloatNaviBar_tabRight = 2;
    public static final int FloatNaviBar_tabCount = 3;
    public static final int FloatNaviBar_tabArrowEnabled = 4;

}
