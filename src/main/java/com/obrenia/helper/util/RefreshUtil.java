/*
 * Holds one eagerly built shared instance whose only job is to attach the library's normal header
 * to a refresh layout.
 */
package com.obrenia.helper.util;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Gives a refresh layout the plain pull-to-refresh header with load-more.
 */
public class RefreshUtil {
    private static final RefreshUtil instance = new RefreshUtil();

    public static RefreshUtil getInstance() {
        return instance;
    }

    public void initRefresh(Context context, BGARefreshLayout refreshLayout) {
        // A new holder is built on each call, so no two layouts share one.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
    }
}
