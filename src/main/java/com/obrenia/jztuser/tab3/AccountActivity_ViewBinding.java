/*
 * Connects AccountActivity to its layout by finding seven views and storing them in the activity's
 * fields. Taps on the month and type labels are routed to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.obrenia.jztuser.tab3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrenia.jztuser.R;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    private View tvTimeClickView;
    private View tvTypeClickView;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target) {
        // The window's decor view is the root for every lookup when no other root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once if the id is missing or the view has a different
        // type, naming the field in the error.
        target.ryAccount = Utils.findRequiredViewAsType(source, R.id.ry_account, "field 'ryAccount'", RecyclerView.class);
        target.pull_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refresh_view'", BGARefreshLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_butie = Utils.findRequiredViewAsType(source, R.id.tv_butie, "field 'tv_butie'", TextView.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        View view;
        // The month label is both a field and a click source, so it is found once, cast, and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The view is kept so that unbind can detach the listener later.
        tvTimeClickView = view;
        // The debouncing listener drops quick repeat taps, so one burst of taps opens the popup
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ryAccount = null;
        target.pull_refresh_view = null;
        target.tv_money = null;
        target.tv_butie = null;
        target.iv_no_data = null;
        target.tvTime = null;
        target.tvType = null;

        // Detaching the listeners stops later taps from calling into an activity whose view fields
        // are now null.
        tvTimeClickView.setOnClickListener(null);
        tvTimeClickView = null;
        tvTypeClickView.setOnClickListener(null);
        tvTypeClickView = null;
    }
}
