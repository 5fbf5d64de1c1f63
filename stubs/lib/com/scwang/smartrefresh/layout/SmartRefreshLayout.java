// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds its content; a
// drag down at the content's top calls the refresh listener (the header shows until finishRefresh), a drag up at its
// end calls the load-more listener, until finishLoadMore; no load-more while there is no more data.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library's layout, which moves its header and content with the finger and animates
 * them back, this stub moves nothing during a drag and acts only when the finger lifts, and it
 * shows no footer while loading more.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData, refreshing, loading;
    private int[] primaryColors;
    private View header;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (sHeaderCreator != null) {
            RefreshHeader created = sHeaderCreator.createRefreshHeader(context, this);
            if (created instanceof View) {
                header = (View) created;
                if (primaryColors != null) {
                    header.setBackgroundColor(primaryColors[0]);
                    if (primaryColors.length > 1 && header instanceof TextView)
                        ((TextView) header).setTextColor(primaryColors[1]);
                }
                header.setVisibility(GONE);
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        // The colours are only stored, so a header built in the constructor never takes them,
        // while the library passes them to its header at once.
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        return this;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
    }

    public void finishRefresh() {
        refreshing = false;
        // The header hides at once, where the library animates it away.
        if (header != null) header.setVisibility(GONE);
    }

    public void finishLoadMore() {
        loading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) return getChildAt(i);
        }
        return null;
    }

    private boolean canRefresh() {
        View content = content();
        return enableRefresh && refreshListener != null && !refreshing && !loading
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        View content = content();
        return enableLoadMore && loadMoreListener != null && !noMoreData && !refreshing && !loading
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            dragging = Math.abs(dy) > touchSlop && (dy > 0 ? canRefresh() : canLoadMore());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            dragging = false;
            float dy = event.getY() - downY;
            // Any release past the touch slop triggers a refresh here, while the library needs the
            // header pulled past its trigger height.
            if (dy > touchSlop && canRefresh()) {
                refreshing = true;
                if (header != null) header.setVisibility(VISIBLE);
                refreshListener.onRefresh(this);
            } else if (dy < -touchSlop && canLoadMore()) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }
}
