package com.cmcc.wificity.core;

/**
 * Boolean resources use type byte 0x08. Centered and snap are separate entries, 0 and 1.
 */
public final class R$bool {
    /**
     * Whether a circle indicator should default to be centered or snap to pages.
     */
    public static final int default_circle_indicator_centered = 0x7f080000;
    public static final int default_circle_indicator_snap = 0x7f080001;

    /**
     * Whether the text in a title indicator should default to be bold.
     */
    public static final int default_title_indicator_selected_bold = 0x7f080002;

}
