/*
 * Finds the six views MyAccountTabActivity uses, by id within the given source view, and stores
 * each in its field after a type check. unbind can run once and clears all six fields.
 */
package com.obrenia.jztuser.my.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrenia.jztuser.R;
import com.lijiankun24.shadowlayout.ShadowLayout;

/**
 * 我的账户
 *
 */
public class MyAccountTabActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. null then marks the bindings as cleared.
     */
    private MyAccountTabActivity target;

    @UiThread
    public MyAccountTabActivity_ViewBinding(MyAccountTabActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAccountTabActivity_ViewBinding(MyAccountTabActivity target, View source) {
        this.target = target;

        // Each call throws, naming the field, if the id is absent or the view has a different
        // class.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvKlb = Utils.findRequiredViewAsType(source, R.id.tv_klb, "field 'tvKlb'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
        target.slMiddle = Utils.findRequiredViewAsType(source, R.id.sl_middle, "field 'slMiddle'", ShadowLayout.class);
        target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyAccountTabActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields are cleared here, because this binding sets no listeners, unlike the
        // fragment's binding.
        target.tvBalance = null;
        target.tvKlb = null;
        target.tvIntegral = null;
        target.stlTab = null;
        target.slMiddle = null;
        target.vpPage = null;
    }
}
