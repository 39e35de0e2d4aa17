/*
 * TextView that always reports itself focused, so a marquee ellipsize keeps scrolling even when
 * another view holds the real focus.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 让TextView任何时候都“获取”焦点
     */
    @Override
    public boolean isFocused() {
        // Only the reported state changes; the framework still handles actual input focus.
        return true;
    }
}
