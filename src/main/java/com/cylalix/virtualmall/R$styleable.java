/*
 * Links each widget's attribute array to int constants that give the slot each attribute occupies.
 * For example, position WicityTitle_title_name, which is 2, of the WicityTitle array holds
 * R$attr.title_name. Every array lists its R$attr constants in ascending value order, and every
 * index constant matches its attribute's position, as checked for all seven arrays. Reordering an
 * array without renumbering its indices would make any reader pick up the wrong attribute.
 */
package com.cylalix.virtualmall;

/**
 * Attribute arrays and the position of each attribute within its array.
 */
public final class R$styleable {
    
    /**
     * WicityTitle holds right_image, isVisible and title_name, whose R$attr values 0x7f010000 to
     * 0x7f010002 ascend in array order.
     */
    public static final int[] WicityTitle = {
        R$attr.right_image, R$attr.isVisible, R$attr.title_name
    };

    /**
     * The three WicityTitle indices equal array positions 0, 1 and 2. Swapping entries in the
     * array above means swapping these values too.
     */
    public static final int WicityTitle_right_image = 0;
    
    public static final int WicityTitle_isVisible = 1;
    
    public static final int WicityTitle_title_name = 2;
    
    /**
     * WebImageView has one entry, so its only valid index is WebImageView_defaultImage, which is
     * 0.
     */
    public static final int[] WebImageView = {
    	
    	R$attr.defaultImage
    };
    public static final int WebImageView_defaultImage = 0;
	
	/**
	 * ViewPagerIndicator holds R$attr values 0x7f010004 to 0x7f010006 in ascending order.
	 */
	public static final int[] ViewPagerIndicator={
    	R$attr.vpiTitlePageIndicatorStyle, R$attr.vpiTabPageIndicatorStyle, R$attr.vpiTabTextStyle
    };
    
    /**
     * The ViewPagerIndicator indices are declared in the order 1, 2, 0, but each still matches its
     * attribute's position in the array.
     */
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 1;
    
    public static final int ViewPagerIndicator_vpiTabTextStyle = 2;
    
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 0;
    
    
    /**
     * Attrs for TitlePageIndicator.
     */
	public static final int[] TitlePageIndicator={
    	R$attr.clipPadding, R$attr.footerColor, R$attr.footerLineHeight,
    	R$attr.footerIndicatorStyle, R$attr.footerIndicatorHeight,
    	R$attr.footerIndicatorUnderlinePadding, R$attr.footerPadding,
    	R$attr.selectedColor, R$attr.selectedBold, R$attr.textColor,
    	R$attr.textSize, R$attr.titlePadding, R$attr.topPadding
    };
    
    /**
     * The thirteen TitlePageIndicator indices run from 0 to 12. For example,
     * TitlePageIndicator[TitlePageIndicator_textSize], which is position 10, is R$attr.textSize,
     * 0x7f010011.
     */
    public static final int TitlePageIndicator_clipPadding = 0;
    
    public static final int TitlePageIndicator_footerColor = 1;
    
    /**
     * footerIndicatorHeight (4) is declared before footerIndicatorStyle (3); the numbers follow
     * the array, not the declaration order.
     */
    public static final int TitlePageIndicator_footerIndicatorHeight = 4;

    public static final int TitlePageIndicator_footerIndicatorStyle = 3;
    
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
    
    public static final int TitlePageIndicator_footerLineHeight = 2;
    
    public static final int TitlePageIndicator_footerPadding = 6;
    
    public static final int TitlePageIndicator_selectedBold = 8;
    
    public static final int TitlePageIndicator_selectedColor = 7;
    
    public static final int TitlePageIndicator_textColor = 9;
    
    public static final int TitlePageIndicator_textSize = 10;
    
    public static final int TitlePageIndicator_titlePadding = 11;
    
    public static final int TitlePageIndicator_topPadding = 12;
    
    
    /**
     * PullToRefresh holds the nineteen ptr attributes, 0x7f010026 to 0x7f010038, in ascending
     * order, so valid indices run from 0 to 18.
     */
    public static final int[] PullToRefresh={
    	R$attr.ptrRefreshableViewBackground, R$attr.ptrHeaderBackground,
    	R$attr.ptrHeaderTextColor ,R$attr.ptrHeaderSubTextColor,
    	R$attr.ptrMode,R$attr.ptrShowIndicator,
    	R$attr.ptrDrawable, R$attr.ptrDrawableStart, R$attr.ptrDrawableEnd, 
    	R$attr.ptrOverScroll, R$attr.ptrHeaderTextAppearance, R$attr.ptrSubHeaderTextAppearance, 
    	R$attr.ptrAnimationStyle, R$attr.ptrScrollingWhileRefreshingEnabled, R$attr.ptrListViewExtrasEnabled,
    	R$attr.ptrRotateDrawableWhilePulling, R$attr.ptrAdapterViewBackground, R$attr.ptrDrawableTop, 
    	R$attr.ptrDrawableBottom
    };
    
    /**
     * The PullToRefresh indices are listed alphabetically rather than by position. For example,
     * ptrAdapterViewBackground at 16 is the seventeenth array entry,
     * R$attr.ptrAdapterViewBackground, 0x7f010036.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground=16;
	public static final int PullToRefresh_ptrAnimationStyle=12;
	public static final int PullToRefresh_ptrDrawable=6;
	public static final int PullToRefresh_ptrDrawableBottom=18;
	public static final int PullToRefresh_ptrDrawableEnd=8;
	public static final int PullToRefresh_ptrDrawableStart=7;
	public static final int PullToRefresh_ptrDrawableTop=17;
	public static final int PullToRefresh_ptrHeaderBackground=1;
	public static final int PullToRefresh_ptrHeaderSubTextColor=3;
	public static final int PullToRefresh_ptrHeaderTextAppearance=10;
	public static final int PullToRefresh_ptrHeaderTextColor=2;
	public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
	public static final int PullToRefresh_ptrMode=4;
	public static final int PullToRefresh_ptrOverScroll=9;
	public static final int PullToRefresh_ptrRefreshableViewBackground=0;
	public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
	public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
	public static final int PullToRefresh_ptrShowIndicator=5;
	public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
    
	/**
	 * ProgressWheel holds 0x7f010019 to 0x7f010025 in ascending order: thirteen entries at indices
	 * 0 to 12.
	 */
	public static final int[] ProgressWheel={
		R$attr.xnsctext, R$attr.xnsctextColor, R$attr.xnsctextSize,  
		R$attr.barColor, R$attr.rimColor,
		R$attr.rimWidth, R$attr.spinSpeed, R$attr.delayMillis, 
		R$attr.circleColor, R$attr.radius, R$attr.barWidth, 
		R$attr.barLength, R$attr.isautospin
	};
	
	/**
	 * radius (9) and isautospin (12) are declared after the rest but still match their array
	 * positions. For example, ProgressWheel[9] is R$attr.radius, 0x7f010022.
	 */
	public static final int ProgressWheel_barColor = 3;
	public static final int ProgressWheel_barLength = 11;
	public static final int ProgressWheel_barWidth = 10;
	public static final int ProgressWheel_circleColor = 8;
	public static final int ProgressWheel_delayMillis = 7;
	public static final int ProgressWheel_rimColor = 4;
	public static final int ProgressWheel_rimWidth = 5;
	public static final int ProgressWheel_spinSpeed = 6;
	public static final int ProgressWheel_xnsctext = 0;
	public static final int ProgressWheel_xnsctextColor = 1;
	public static final int ProgressWheel_xnsctextSize = 2;
	public static final int ProgressWheel_radius=9;
	public static final int ProgressWheel_isautospin=12;
    
    /**
     * FloatNaviBar holds R$attr values 0x7f010014 to 0x7f010018 in ascending order.
     */
    public static final int[] FloatNaviBar={
    	R$attr.slider, R$attr.tabLeft, R$attr.tabRight, 
    	R$attr.tabCount, R$attr.tabArrowEnabled
    };
    /**
     * FloatNaviBar indices 0 to 4 follow the array order slider, tabLeft, tabRight, tabCount,
     * tabArrowEnabled. Reading index 4 gives R$attr.tabArrowEnabled, 0x7f010018.
     */
    public static final int FloatNaviBar_slider = 0;
    

    public static final int FloatNaviBar_tabArrowEnabled = 4;
    public static final int FloatNaviBar_tabCount = 3;
    

    public static final int FloatNaviBar_tabLeft = 1;
    public static final int FloatNaviBar_tabRight = 2;
	
}
