/*
 * Binds the meal screen's layout views into the activity's fields, looking each one up by id under
 * a root view and failing when an id is absent. The week row, the month row and the confirm text
 * also get debounced click listeners that all forward to the activity's single click method. The
 * binding keeps the activity and those three views until unbind, which nulls every field it set
 * and detaches the listeners, and unbind may run only once.
 */
package com.obrenia.jztuser.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.SegmentTabLayout;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.widgets.NoScrollViewPager;

public class MealInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, so unbind uses it as the sign that the
     * bindings still exist.
     */
    private MealInfoActivity target;

    /**
     * Kept only so unbind can remove the click listeners, which capture the activity.
     */
    private View viewRlMonth;
    private View viewRlWeek;
    private View viewTvSure;

    @UiThread
    public MealInfoActivity_ViewBinding(MealInfoActivity target) {
        // Uses the window's decor view as the root, so an id anywhere in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MealInfoActivity_ViewBinding(final MealInfoActivity target, View source) {
        this.target = target;

        // Reused for the three clickable views, each needed both as a typed field and as a
        // listener host.
        View view;
        // Throws when the id is missing from the source tree or the view is not of the requested
        // class, and the quoted text names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.tvMorning = Utils.findRequiredViewAsType(source, R.id.tv_morning, "field 'tvMorning'", TextView.class);
        target.tvNooning = Utils.findRequiredViewAsType(source, R.id.tv_nooning, "field 'tvNooning'", TextView.class);
        target.tvEvening = Utils.findRequiredViewAsType(source, R.id.tv_evening, "field 'tvEvening'", TextView.class);
        target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        // Looked up untyped first so the same view can be cast into the field and then given the
        // listener below.
        view = Utils.findRequiredView(source, R.id.rl_week, "field 'rlWeek' and method 'click'");
        target.rlWeek = Utils.castView(view, R.id.rl_week, "field 'rlWeek'", RelativeLayout.class);
        viewRlWeek = view;
        // The debouncing listener drops taps that arrive while an earlier tap is still being
        // handled, so a rapid double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views call the same method with themselves as the argument,
                // so click must tell them apart by the view it receives.
                target.click(v);
            }
        });
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'click'");
        target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
        viewRlMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.sv_meal = Utils.findRequiredViewAsType(source, R.id.sv_meal, "field 'sv_meal'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'click'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        // These fields take the view as a plain View, with no cast to a subclass.
        target.llMenu = Utils.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SegmentTabLayout.class);
        target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", NoScrollViewPager.class);
        target.llDaySelect = Utils.findRequiredView(source, R.id.ll_day_select, "field 'llDaySelect'");
        target.llWeekSelect = Utils.findRequiredView(source, R.id.ll_week_select, "field 'llWeekSelect'");
        target.llMouthSelect = Utils.findRequiredView(source, R.id.ll_mouth_select, "field 'llMouthSelect'");
        target.llAmPrice = Utils.findRequiredView(source, R.id.ll_am_price, "field 'llAmPrice'");
        target.llPmPrice = Utils.findRequiredView(source, R.id.ll_pm_price, "field 'llPmPrice'");
        target.llWmPrice = Utils.findRequiredView(source, R.id.ll_wm_price, "field 'llWmPrice'");
        target.vAmPrice = Utils.findRequiredView(source, R.id.v_am_price, "field 'vAmPrice'");
        target.vPmPrice = Utils.findRequiredView(source, R.id.v_pm_price, "field 'vPmPrice'");
        target.rlWeekMenu = Utils.findRequiredView(source, R.id.rl_week_menu, "field 'rlWeekMenu'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MealInfoActivity target = this.target;
        // A second unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as spent while the local still holds
        // the activity for the clearing below.
        this.target = null;

        target.banner = null;
        target.tvMorning = null;
        target.tvNooning = null;
        target.tvEvening = null;
        target.rvDay = null;
        target.tvWeek = null;
        target.rlWeek = null;
        target.tvMonth = null;
        target.rlMonth = null;
        target.sv_meal = null;
        target.tv_sure = null;
        target.iv_no_data = null;
        target.llMenu = null;
        target.stlTab = null;
        target.vpPage = null;
        target.llDaySelect = null;
        target.llWeekSelect = null;
        target.llMouthSelect = null;
        target.llAmPrice = null;
        target.llPmPrice = null;
        target.llWmPrice = null;
        target.vAmPrice = null;
        target.vPmPrice = null;
        target.rlWeekMenu = null;

        // Listeners are removed before the stored views are dropped, otherwise the views would
        // keep anonymous listeners that capture the activity.
        viewRlWeek.setOnClickListener(null);
        viewRlWeek = null;
        viewRlMonth.setOnClickListener(null);
        viewRlMonth = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
