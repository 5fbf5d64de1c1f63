/*
 * ViewPager that ignores all touches, so pages change only through code such as setCurrentItem,
 * and that can size its height to one page's content.
 */
package com.zallalio.commonui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 不能滑动翻页的 ViewPager，只由代码切换页面；高度可按某一页的内容重设
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves swipes and taps to the page's own views.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming touches here stops the pager's own swipe handling.
        return false;
    }

    /**
     * Sets the pager's height to the measured height of the page at position, whose fragment
     * must already have its view.
     */
    public void updateHeight(int position) {
        if (!(getAdapter() instanceof FragmentPagerAdapter)) {
            return;
        }
        // With BasePageAdapter, getItem returns the held fragment, so this reads the view that
        // fragment has already built.
        View page = ((FragmentPagerAdapter) getAdapter()).getItem(position).getView();
        if (page == null) {
            return;
        }
        // Exact width and unspecified height make the page report its full content height; the
        // pager must already be laid out for getWidth to be non-zero.
        page.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = page.getMeasuredHeight();
        setLayoutParams(layoutParams);
    }
}
