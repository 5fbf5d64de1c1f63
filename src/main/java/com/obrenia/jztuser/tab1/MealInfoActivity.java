/*
 * Runs a meal-plan booking screen where the user books either single days, next week or next
 * month, picks which meals to take, and moves on to an order preview. initData requests the
 * package (request code 1), and OnSuccessData fills the banner, prices, day list, week and month
 * ranges and menu tabs from it. Three mutually exclusive flags mark the mode, and the day-list
 * handler and click() keep at most one of toDayList, weekJson and monthJson non-empty. Confirming
 * sends a booking request (code 2), and its success builds a MealPreviewBean and routes to the
 * preview page.
 */
package com.obrenia.jztuser.tab1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.util.DataUtil;
import com.obrenia.helper.util.JsonKit;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.MealPreviewBean;
import com.obrenia.jztuser.bean.MonthWeekBean;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.obrenia.jztuser.view.MealCheckView;
import com.zallalio.common.utils.DateTimeUtil;
import com.zallalio.commonui.base.BasePageAdapter;
import com.zallalio.commonui.helper.GlideApp;
import com.zallalio.commonui.widgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements MealWebFragment.WebListener so the menu web pages can report their content height
 * back through LoadListener.
 */
public class MealInfoActivity extends BaseActivity implements MealWebFragment.WebListener {

    @BindView(R.id.banner)
    BGABanner banner;

    @BindView(R.id.rv_day)
    RecyclerView rvDay;
    private MealAdapter adapter;
    /**
     * Bookable days, appended from the package response; each item's isSelect is the day
     * selection, and the first ten characters of its time are the date sent in toDayList.
     */
    private List<MonthWeekBean> list = new ArrayList<>();
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * At most one is true at a time: isDay is derived from whether any day is selected
     * (setDayCheck), while isWeek and isMonth toggle on their rows and clear the others.
     */
    private boolean isDay, isWeek, isMonth;
    @BindView(R.id.ll_day_select)
    View llDaySelect;
    @BindView(R.id.ll_week_select)
    View llWeekSelect;
    @BindView(R.id.ll_mouth_select)
    View llMouthSelect;
    @BindView(R.id.rl_week)
    RelativeLayout rlWeek;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.ll_menu)
    View llMenu;
    @BindView(R.id.sv_meal)
    ScrollView sv_meal;
    @BindView(R.id.ll_am_price)
    View llAmPrice;
    @BindView(R.id.ll_pm_price)
    View llPmPrice;
    @BindView(R.id.ll_wm_price)
    View llWmPrice;
    @BindView(R.id.tv_morning)
    TextView tvMorning;
    @BindView(R.id.tv_nooning)
    TextView tvNooning;
    @BindView(R.id.tv_evening)
    TextView tvEvening;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rl_week_menu)
    View rlWeekMenu;
    @BindView(R.id.stl_tab)
    SegmentTabLayout stlTab;

    /**
     * One meal-choice view per mode (day, week, month), titled in initView and shown one at a time
     * by setSelectCheck.
     */
    MealCheckView mcv_am, mcv_pm, mcv_wm;
    /**
     * toDayList is a comma-joined list of dates; weekJson and monthJson are a MonthWeekBean
     * serialized with start and end cut to ten characters.
     */
    private String toDayList = "", weekJson = "", monthJson = "";
    /**
     * Banner image URLs; the first one becomes the preview image.
     */
    private List<String> image = new ArrayList<>();
    @BindView(R.id.v_am_price)
    View vAmPrice;
    @BindView(R.id.v_pm_price)
    View vPmPrice;
    @BindView(R.id.vp_page)
    NoScrollViewPager vpPage;
    /**
     * Indexed by preview type (0 day, 1 week, 2 month) to give the meal count; counts[0] is set to
     * the number of selected days and counts[2] to the length of next month.
     */
    private Integer[] counts = {0, 7, 30};


    /**
     * Ranges from the last package response, used to build weekJson or monthJson when their row is
     * switched on.
     */
    private MonthWeekBean month, week;
    private List<Integer> priceList;


    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitle("助餐");
        initBanner();

        // 第一行
        setLayoutManager(rvDay, 0, true);
        adapter = new MealAdapter(this, R.layout.item_meal_day, list);
        rvDay.setAdapter(adapter);
        adapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Tapping a day toggles it, so several days can be selected at once.
                list.get(position).isSelect = !list.get(position).isSelect;
                adapter.notifyDataSetChanged();
                // Moving from week or month to days clears those flags; upData(false) keeps the
                // list's selection so the tap just made survives while the row styles are reset.
                if (isWeek || isMonth) {
                    isMonth = false;
                    isWeek = false;
                    upData(false);
                }
                // The request strings are rebuilt from scratch, so toDayList always matches the
                // selected days in list order, e.g. selecting the second and fourth days gives
                // their two dates joined by a comma.
                monthJson = "";
                weekJson = "";
                toDayList = "";
                int count = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect) {
                        toDayList += (TextUtils.isEmpty(toDayList) ? "" : ",") + list.get(i).time.substring(0, 10);
                        count++;
                    }
                }
                // With three days selected, counts[0] becomes 3, so the preview shows three of
                // each chosen meal.
                counts[0] = count;
                setDayCheck();
                setSelectCheck();
            }
        });

        mcv_am = (MealCheckView) findViewById(R.id.mcv_am);
        mcv_pm = (MealCheckView) findViewById(R.id.mcv_pm);
        mcv_wm = (MealCheckView) findViewById(R.id.mcv_wm);

        mcv_am.setTextTitle(new String[]{"早餐", "中餐", "晚餐"});
        mcv_pm.setTextTitle(new String[]{"早餐×7", "中餐×7", "晚餐×7"});

        // Next month's length is found by adding one month to now; if that month has 31 days the
        // titles read "×31" and counts[2] is 31.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, 1);
        int maxDay = DateTimeUtil.getDaysOfMonth(calendar.getTime());
        mcv_wm.setTextTitle(new String[]{"早餐×" + maxDay, "中餐×" + maxDay, "晚餐×" + maxDay});
        setSelectCheck();

        counts[2] = maxDay;
        // The menu stays hidden until setMenu runs after the package arrives.
        llMenu.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Request code 1 is the key OnSuccessData uses to recognize the package response.
        WebServiceApi.getInstance().newListPackageRequest(this, 1);
    }


    private void initBanner() {
        banner.setAdapter(new BGABanner.Adapter<ImageView, Object>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Object model, int position) {
                // Each banner item is loaded with Glide; a tenth-size thumbnail shows first, and
                // the same drawable serves as placeholder and error image.
                GlideApp.with(MealInfoActivity.this)
                        .load(model)
                        .placeholder(R.drawable.ic_image_downloadfail)
                        .error(R.drawable.ic_image_downloadfail)
                        .dontAnimate()
                        .thumbnail(0.1f)
                        .into(itemView);
            }
        });
    }

    @OnClick({R.id.tv_sure, R.id.rl_week, R.id.rl_month})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_week:
                // Tapping the week row again switches it off; upData(true) clears all day
                // selections because the modes exclude each other.
                isWeek = !isWeek;
                isDay = false;
                isMonth = false;
                upData(true);
                toDayList = "";
                monthJson = "";
                if (isWeek) {
                    // When no week range has arrived, weekJson is left as it was.
                    if (week != null) {
                        MonthWeekBean bean = new MonthWeekBean();
                        bean.start = week.start.substring(0, 10);
                        bean.end = week.end.substring(0, 10);
                        weekJson = JsonKit.toJson(bean);
                    }
                } else {
                    weekJson = "";
                }
                break;
            case R.id.rl_month:
                // Same pattern as the week row, with the month range feeding monthJson.
                isMonth = !isMonth;
                isDay = false;
                isWeek = false;
                upData(true);
                toDayList = "";
                weekJson = "";
                if (isMonth) {
                    if (month != null) {
                        MonthWeekBean bean = new MonthWeekBean();
                        bean.start = month.start.substring(0, 10);
                        bean.end = month.end.substring(0, 10);
                        monthJson = JsonKit.toJson(bean);
                    }
                } else {
                    monthJson = "";
                }
                break;
            case R.id.tv_sure:

                // Checks run in order: first that some selection exists, then that the active
                // mode's view has a meal type chosen.
                if (TextUtils.isEmpty(toDayList)
                        && TextUtils.isEmpty(monthJson)
                        && TextUtils.isEmpty(weekJson)) {
                    ToastUtil.showToast(this, "请选择套餐", Toast.LENGTH_SHORT);
                } else if (StringUtils.isEmpty(getMealsType())) {
                    ToastUtil.showToast(this, "请选择套餐类型", Toast.LENGTH_SHORT);
                } else {
                    // The loading dialog shown here is cancelled in the code-2 branch of
                    // OnSuccessData.
                    DialogUtils.getInstance().show("", this);
                    WebServiceApi.getInstance().newBookOrderRequest(getMealsType(), toDayList,
                            weekJson, monthJson, this, 2);
                }
                break;
        }
    }

    // 获取选中餐类型
    private String getMealsType() {

        // Reads the choice from the view of the active mode; with no mode active it returns "",
        // which blocks the booking in click().
        if (isDay) {
            return mcv_am.getSelectStr();
        } else if (isWeek) {
            return mcv_pm.getSelectStr();
        } else if (isMonth) {
            return mcv_wm.getSelectStr();
        }
        return "";
    }

    private void upData(boolean init) {

        rlWeek.setBackground(ContextCompat.getDrawable(this, isWeek ? R.drawable.bg_ztc_s : R.drawable.bg_meal_price));
        tvWeek.setTextColor(ContextCompat.getColor(this, isWeek ? R.color.blue_2a : R.color.gray_66));
        rlMonth.setBackground(ContextCompat.getDrawable(this, isMonth ? R.drawable.bg_ztc_s : R.drawable.bg_meal_price));
        tvMonth.setTextColor(ContextCompat.getColor(this, isMonth ? R.color.blue_2a : R.color.gray_66));

        // Only mode switches from the week or month row pass true, clearing the day selections.
        if (init) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelect = false;
            }
            adapter.notifyDataSetChanged();
        }
        setSelectCheck();
    }

    /**
     * 获取数据之后处理
     */
    @Override
    public void OnSuccessData(APIResponse response, Integer data) {
        super.OnSuccessData(response, data);
        // Code 1 is the package response; code 2 is the booking result.
        if (data == 1) {

            if (response.data != null) {

                sv_meal.setVisibility(View.VISIBLE);
                tv_sure.setVisibility(View.VISIBLE);
                iv_no_data.setVisibility(View.GONE);

                if (response.data.weekPackage != null) {
                    // Image names are comma-separated and each is prefixed with Urls.IMAGE_URL;
                    // they are appended, so a repeated response adds to the existing list.
                    if (!TextUtils.isEmpty(response.data.weekPackage.images)) {
                        String[] str = response.data.weekPackage.images.split(",");
                        for (int i = 0; i < str.length; i++) {
                            image.add(Urls.IMAGE_URL + str[i]);
                        }
                    }
                    banner.setData(image, null);
                    // A single image does not auto-play.
                    if (image.size() == 1) {
                        banner.stopAutoPlay();
                    }
                }

                if (response.data.p != null) {
                    // A meal's price row shows only when its price string is non-empty;
                    // Double.parseDouble throws NumberFormatException on a non-numeric string.
                    // Dinner has no separator view to toggle.
                    if (!StringUtils.isEmpty(response.data.p.breakfastPrice)) {
                        tvMorning.setText("¥"
                                + DataUtil.String2Dot(Double.valueOf
                                (Double.parseDouble(response.data.p.breakfastPrice))));
                        llAmPrice.setVisibility(View.VISIBLE);
                        vAmPrice.setVisibility(View.VISIBLE);
                    } else {
                        llAmPrice.setVisibility(View.GONE);
                        vAmPrice.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(response.data.p.lunchPrice)) {
                        tvNooning.setText("¥"
                                + DataUtil.String2Dot(Double.valueOf
                                (Double.parseDouble(response.data.p.lunchPrice))));
                        llPmPrice.setVisibility(View.VISIBLE);
                        vPmPrice.setVisibility(View.VISIBLE);
                    } else {
                        llPmPrice.setVisibility(View.GONE);
                        vPmPrice.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(response.data.p.dinnerPrice)) {
                        tvEvening.setText("¥"
                                + DataUtil.String2Dot(Double.valueOf
                                (Double.parseDouble(response.data.p.dinnerPrice))));
                        llWmPrice.setVisibility(View.VISIBLE);
                    } else {
                        llWmPrice.setVisibility(View.GONE);
                    }
                }

                if (response.data.toDay != null && response.data.toDay.size() > 0) {
                    // Days are appended, not replaced.
                    list.addAll(response.data.toDay);
                    adapter.notifyDataSetChanged();
                    llDaySelect.setVisibility(View.VISIBLE);
                } else {
                    llDaySelect.setVisibility(View.GONE);
                }

                if (response.data.week != null) {
                    llWeekSelect.setVisibility(View.VISIBLE);
                    week = response.data.week;
                    if (!TextUtils.isEmpty(response.data.week.start) &&
                            !TextUtils.isEmpty(response.data.week.end)) {
                        // substring(5, 10) takes the month-day part and turns "-" into ".", so a
                        // start beginning yyyy-MM-dd shows as MM.dd.
                        tvWeek.setText("下周一 —— 下周日 （" + response.data.week.start.substring(5, 10).replace("-", ".") + "-"
                                + response.data.week.end.substring(5, 10).replace("-", ".") + "）");
                    }
                } else {
                    llWeekSelect.setVisibility(View.GONE);
                }

                if (response.data.month != null) {
                    llMouthSelect.setVisibility(View.VISIBLE);
                    month = response.data.month;
                    if (!TextUtils.isEmpty(response.data.month.start) &&
                            !TextUtils.isEmpty(response.data.month.end)) {
                        tvMonth.setText("（" + response.data.month.start.substring(5, 10).replace("-", ".") + "-"
                                + response.data.month.end.substring(5, 10).replace("-", ".") + "）");
                    }
                } else {
                    llMouthSelect.setVisibility(View.GONE);
                }


                // 设置勾选
                if (response.data.p != null) {
                    // Each check view is told which of the three meals has a price.
                    boolean am = !StringUtils.isEmpty(response.data.p.breakfastPrice);
                    boolean pm = !StringUtils.isEmpty(response.data.p.lunchPrice);
                    boolean wm = !StringUtils.isEmpty(response.data.p.dinnerPrice);
                    mcv_am.setSelectView(am, pm, wm);
                    mcv_pm.setSelectView(am, pm, wm);
                    mcv_wm.setSelectView(am, pm, wm);
                }

                if (response.data.priceList != null) {
                    priceList = response.data.priceList;
                }

                // A next-week range in the response adds a second, next-week menu tab.
                setMenu(response.data.week != null);
            } else {

                // With no data, the content and confirm button hide and the empty image shows.
                sv_meal.setVisibility(View.GONE);
                tv_sure.setVisibility(View.GONE);
                iv_no_data.setVisibility(View.VISIBLE);
            }

        } else if (data == 2) {
            // The preview type comes from whichever request string is non-empty, read when the
            // response arrives, so it reflects the selection at that moment.
            DialogUtils.getInstance().cancel();
            String time = "";
            int type = 0;
            if (!TextUtils.isEmpty(toDayList)) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect) {
                        // Day entries are joined with "、", each as the date with "/" separators
                        // followed by "(本" plus the item's day.
                        time += (TextUtils.isEmpty(time) ? "" : "、")
                                + list.get(i).time.substring(0, 10).replace("-", "/")
                                + " (本" + list.get(i).day + ")";
                    }
                }
            } else if (!TextUtils.isEmpty(weekJson)) {
                type = 1;
                // The week label text is a fallback used only when weekJson fails to parse.
                time = tvWeek.getText().toString().replace("\n", "");
                MonthWeekBean bean = JsonKit.parse(weekJson, MonthWeekBean.class);
                if (bean != null) {
                    time = bean.start.replace("-", "/") + " - " + bean.end.replace("-", "/")
                            + "(下周一 - 下周日)";
                }
            } else {
                // Any case other than day or week is treated as month.
                type = 2;
                time = "下个月" + tvMonth.getText().toString().replace("\n", "");
                MonthWeekBean bean = JsonKit.parse(monthJson, MonthWeekBean.class);
                if (bean != null) {
                    time = bean.start.replace("-", "/") + " - " + bean.end.replace("-", "/");
                }
            }
            MealPreviewBean mealPreviewBean = new MealPreviewBean();
            String mealsType = getMealsType();
            // Prices come from priceList only when it has at least three entries, otherwise "0";
            // meal flags test mealsType for "1", "2" and "3"; all three counts use counts[type],
            // so a week booking shows 7 of each.
            mealPreviewBean.setType(type)// 日 0 周 1 月 2
                    .setName(type == 0 ? "日套餐" : type == 1 ? "周套餐" : "月套餐")
                    .setImage(image != null && image.size() > 0 ? image.get(0) : "")
                    .setTime(time)
                    .setHasAm(mealsType.contains("1"))
                    .setHasPm(mealsType.contains("2"))
                    .setHasWm(mealsType.contains("3"))
                    .setAmPrice(priceList != null && priceList.size() > 2 ? "" + priceList.get(0) : "0")
                    .setMpPrice(priceList != null && priceList.size() > 2 ? "" + priceList.get(1) : "0")
                    .setWpPrice(priceList != null && priceList.size() > 2 ? "" + priceList.get(2) : "0")
                    .setAmCount(counts[type])
                    .setPmCount(counts[type])
                    .setWmCount(counts[type])
                    .setMealsType(mealsType)
                    .setToDayList(toDayList)
                    .setWeekJson(weekJson)
                    .setMonthJson(monthJson);


            // The preview page receives the bean under the key "MealPreviewBean".
            ARouter.getInstance().build("/meal/meal_order_preview")
                    .withSerializable("MealPreviewBean", mealPreviewBean).navigation();

        }
    }

    // 菜单加载
    private void setMenu(boolean show) {

        // The menu pages are scoped by the deptId stored in shared preferences.
        String url = Urls.BASE_URL + "orderDes/mealService?deptId="
                + SharedPreferencesUtils.getInstance().getString("deptId");
        llMenu.setVisibility(View.VISIBLE);
        List<Fragment> fragments = new ArrayList<>();
        String[] stringTab;
        stlTab.setTabSpaceEqual(true);
        // With a next-week range there are two tabs and the tab strip; otherwise one tab and the
        // plain week header rlWeekMenu replace it.
        if (show) {
            stringTab = new String[]{"本周菜单", "下周菜单"};
            fragments.add(new MealWebFragment(url, this, 0));
            fragments.add(new MealWebFragment(url + "&week=nextWeek", this, 1));
            rlWeekMenu.setVisibility(View.GONE);
            stlTab.setVisibility(View.VISIBLE);
        } else {
            stringTab = new String[]{"本周菜单"};
            fragments.add(new MealWebFragment(url, this, 0));
            rlWeekMenu.setVisibility(View.VISIBLE);
            stlTab.setVisibility(View.GONE);
        }
        BasePageAdapter pageAdapter = new BasePageAdapter(getSupportFragmentManager(),
                fragments, stringTab);
        vpPage.setAdapter(pageAdapter);

        stlTab.setTabData(stringTab);
        // Switching tabs also resizes the pager to the selected page, since its height is set from
        // page content.
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpPage.setCurrentItem(position);
                vpPage.updateHeight(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void setDayCheck() {
        // isDay is true exactly when at least one day in the list is selected.
        isDay = false;
        for (MonthWeekBean week : list) {
            if (week.isSelect) {
                isDay = true;
                break;
            }
        }
    }

    private void setSelectCheck() {
        // Shows only the meal-choice view of the active mode; with no mode active all three are
        // hidden.
        mcv_am.setVisibility(isDay ? View.VISIBLE : View.GONE);
        mcv_pm.setVisibility(isWeek ? View.VISIBLE : View.GONE);
        mcv_wm.setVisibility(isMonth ? View.VISIBLE : View.GONE);
    }

    @Override
    public void LoadListener(int height) {
        // The pager height follows the web page's reported height; the null check covers a
        // callback arriving while the bound view is not available.
        if (vpPage != null) {
            ViewGroup.LayoutParams layoutParams = vpPage.getLayoutParams();
            layoutParams.height = height;
            vpPage.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_meal_info;
    }
}
