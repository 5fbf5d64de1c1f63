// Stand-in for ShadowLayout (com.lijiankun24.shadowlayout.ShadowLayout): a plain FrameLayout, without the shadow.
package com.lijiankun24.shadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
