/*
 * TextView title bar with a fixed opaque background set at inflation; setTitle sets the text and
 * resolves colorRes as a color resource id.
 */
package com.calbevik.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitleBar extends TextView {
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF3F51B5);
    }

    public void setTitle(String title, int colorRes) {
        setText(title);
        setTextColor(getResources().getColor(colorRes));
    }
}
