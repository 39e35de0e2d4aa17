package com.cmcc.wificity.core;

/**
 * Integer resources use type byte 0x09. Orientation is entry 0 and the footer style is entry 1.
 */
public final class R$integer {  
    /**
     * Orientation of a circle indicator.
     */
    public static final int default_circle_indicator_orientation = 0x7f090000;

    /** Footer indicator style for a title indicator */ 
    public static final int default_title_indicator_footer_indicator_style = 0x7f090001;

}
