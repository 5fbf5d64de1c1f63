/*
 * Turns the ViewPager's horizontal paging into vertical paging. VerticalPageTransformer undoes
 * each page's sideways slide and moves it by its height instead. Touch events get their x and y
 * swapped and rescaled by swapXY before the base class reads them, so an up or down drag is
 * handled as a sideways one.
 */
package com.obrenia.jztuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The true argument draws pages in reverse order. Over-scroll is turned off so no
        // horizontal edge glow shows on a pager that moves vertically.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);
                // Cancels the base class's sideways offset. For example, a page 400 wide at
                // position 0.5 is moved back by 200.
                view.setTranslationX(view.getWidth() * -position);
                // Slides the page by its height instead. At position 0.5 with height 800, the page
                // moves 400 down.
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);
            } else {
                view.setAlpha(0);
            }
        }
    }

    /**
     * 交换坐标后交给父类判断是否拦截,再把坐标换回
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The same event object goes on being dispatched, so it is swapped again to restore it.
        // Width 400, height 800: (100,600) becomes (300,200), then back to (100,600).
        swapXY(ev);
        return intercepted;
    }

    /**
     * 转换坐标系
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The base class reads the swapped coordinates here, and the event is not swapped back.
        return super.onTouchEvent(swapXY(ev));
    }

    /**
     * 处理触摸事件,让左右的触摸变为上下的触摸
     * 即:交换宽/高,交换x/y
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Each axis keeps its fraction of the view but is scaled to the other axis' length.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);
        return ev;
    }
}
