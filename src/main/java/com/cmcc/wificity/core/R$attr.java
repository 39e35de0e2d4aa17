/*
 * Declares int ids for the custom XML attributes read by this package's views. Each is a static
 * final int set from a literal, so Java copies the value into every class that reads it, and a
 * changed value only reaches those classes once they are recompiled. The R$styleable arrays list
 * these ids by field name in ascending numeric order, and their index constants select entries by
 * position.
 */
package com.cmcc.wificity.core;

public final class R$attr {
        /**
         * Declaration order differs from numeric order here: title_name is 0x7f010002, above
         * isVisible at 0x7f010001. Each value must stay unique and keep the ascending order that
         * the R$styleable arrays rely on, because obtainStyledAttributes expects its attribute
         * array sorted.
         */
        public static final int title_name=0x7f010002;
        public static final int isVisible = 0x7f010001;
        public static final int right_image = 0x7f010000;
    	public static final int defaultImage = 0x7f010003;  /*WebImageView*/
        public static final int clipPadding = 0x7f010007;
        public static final int footerColor = 0x7f010008;
        public static final int footerLineHeight = 0x7f010009;
        public static final int footerIndicatorStyle = 0x7f01000a;
        public static final int footerIndicatorHeight = 0x7f01000b;
        public static final int footerIndicatorUnderlinePadding = 0x7f01000c;
        public static final int footerPadding = 0x7f01000d;
        public static final int selectedColor = 0x7f01000e;
        public static final int selectedBold = 0x7f01000f;
        public static final int textColor = 0x7f010010;
        public static final int textSize = 0x7f010011;
        public static final int titlePadding = 0x7f010012;
        public static final int topPadding = 0x7f010013;
        /**
         * These three ids, 0x7f010004 to 0x7f010006, sit numerically between defaultImage and
         * clipPadding even though they are declared after topPadding.
         */
        public static final int vpiTitlePageIndicatorStyle = 0x7f010004;
        public static final int vpiTabPageIndicatorStyle = 0x7f010005;
        public static final int vpiTabTextStyle = 0x7f010006;
        public static final int slider = 0x7f010014;
        public static final int tabLeft = 0x7f010015;
        public static final int tabRight = 0x7f010016;
        public static final int tabCount = 0x7f010017;
        public static final int tabArrowEnabled = 0x7f010018;

}
