/*
 * Builds and shows a seven-row list for the current week, one row per day starting with the row
 * labelled 一, each with a month-and-day date and three tick images for the 上午, 下午 and 晚上 slots.
 * The constructor inflates the layout, attaches the adapter and fills it once with no ticks.
 * setList stores previously chosen slots, and getVisitSeeData then rebuilds all seven TimeBean
 * rows from the current date and sets their tick flags. The adapter only renders the rows. The
 * tick state lives in the TimeBean objects held in list.
 */
package com.zallalio.commonui.widgets.time;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.commonui.R;
import com.zallalio.commonui.utils.DateTimeUtil;
import com.zallalio.commonui.utils.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectWeekTime extends LinearLayout {


    private View mainView;
    /**
     * Rows from the latest getVisitSeeData call; that method replaces this field every time it
     * runs.
     */
    private List<SelectWeekTime.TimeBean> list;
    /**
     * Slots passed to setList. Each entry's week (1 to 7) picks the row and its partTime picks the
     * tick. Null or empty means no ticks.
     */
    private List<SelectWeekTime.TimeBean> preList;
    private SelectWeekTime.SelectWeekTimeAdapter adapter;
    private RecyclerView rvRecyclerView;

    public SelectWeekTime(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * The adapter is created and attached before getVisitSeeData runs so that setNewData has a
     * target. preList is still null here, so every tick starts cleared.
     */
    private void initView(Context context) {
        mainView = inflate(context, R.layout.common_time_select_week, this);
        rvRecyclerView = findViewById(R.id.rv_recycler_view);
         adapter = new SelectWeekTime.SelectWeekTimeAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvRecyclerView.setLayoutManager(linearLayoutManager);
        rvRecyclerView.setHasFixedSize(true);
        rvRecyclerView.setAdapter(adapter);
        list = getVisitSeeData();
        adapter.setNewData(list);
    }

    /**
     * Rebuilds the whole week from the current date, so the dates also move on if the day has
     * changed since the last build. Passing null or an empty list clears every tick.
     */
    public void setList(List<TimeBean> preList) {
        this.preList = preList;
        adapter.setNewData(getVisitSeeData());
    }

    /**
     * Returns a new list of seven rows and also stores it in the list field. It walks forward one
     * day at a time from the first row's date and matches each row against preList by week number.
     */
    private List<SelectWeekTime.TimeBean> getVisitSeeData() {
        boolean listIsNull = true;
        if (preList != null && preList.size() > 0) {
            listIsNull = false;
        }
        List<SelectWeekTime.TimeBean> list = new ArrayList<>();
        Date date = new Date();
        int weekDay = TimeUtil.getWeekDay(date);
        String[] sWeek = {"一", "二", "三", "四", "五", "六", "日"};
        // Turns the value from TimeUtil.getWeekDay into a zero-based row index. The row at that
        // index gets today's date, and a row is marked as today only when this index lies between
        // 0 and 6.
        weekDay = weekDay - 1;
        // Steps back weekDay whole days to reach the first row's date. For weekDay 3 that is 3 ×
        // 86,400,000 = 259,200,000 ms. The product is computed as an int and stays below the int
        // limit for any weekDay up to 24.
        Date dateAdd = new Date(date.getTime() - 1000 * 60 * 60 * 24 * weekDay);
        int week = 0;
        while (week < 7) {
            SelectWeekTime.TimeBean timeBean = new SelectWeekTime.TimeBean();
            String sWeekName = sWeek[week];
            timeBean.weekDay = sWeekName;
            timeBean.week = week + 1;
            timeBean.dateDay = DateTimeUtil.getDay(dateAdd);
            timeBean.monthAndDay = DateTimeUtil.getMonthAndDay(dateAdd);
            // The date advances only after this row has read it, so the next row gets the
            // following day.
            dateAdd = DateTimeUtil.dateAdd(dateAdd, 1);
            if (week == weekDay) {
                timeBean.isToday = true;
            } else {
                timeBean.isToday = false;
            }
            // Every preList entry for this day is checked. Two entries for one day, one with 上午
            // and one with 下午, tick both columns, and a duplicate entry just sets the same flag
            // again.
            if (!listIsNull) {
                for (int i = 0; i < preList.size(); i++) {
                    if (preList.get(i).week == week + 1) {
                        // Matching is by substring and in this order, so one entry sets at most
                        // one flag. A partTime containing both 上午 and 下午 ticks only the morning.
                        if (preList.get(i).partTime.contains("上午")) {
                            timeBean.checkAM = true;
                        } else if (preList.get(i).partTime.contains("下午")) {
                            timeBean.checkPM = true;
                        } else if (preList.get(i).partTime.contains("晚上")) {
                            timeBean.checkWM = true;
                        }
                    }
                }
            }
            list.add(timeBean);
            week++;
        }
        this.list = list;
        return list;
    }

    /**
     * Binds each TimeBean to a row of common_item_time_select_week. It keeps no state of its own
     * and reads the tick flags again on every bind.
     */
    public class SelectWeekTimeAdapter extends BaseQuickAdapter<SelectWeekTime.TimeBean, BaseViewHolder> {

        public SelectWeekTimeAdapter() {
            super(R.layout.common_item_time_select_week, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TimeBean item) {
            // The top view is shown only on the first row. The else branch is needed because
            // holders are reused for other positions.
            if (helper.getLayoutPosition() == 0) {
                helper.getView(R.id.v_top).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.v_top).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_week, "周" + item.weekDay);
            helper.setText(R.id.tv_data, item.monthAndDay);
            ImageView amImageView = helper.getView(R.id.iv_am);
            // A null bitmap clears the image, so a reused row that was ticked before does not keep
            // its tick. The same holds for the pm and wm images below.
            amImageView.setImageBitmap(item.checkAM ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_select_blue) : null);
            ImageView pmImageView = helper.getView(R.id.iv_pm);
            pmImageView.setImageBitmap(item.checkPM ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_select_blue) : null);
            ImageView wmImageView = helper.getView(R.id.iv_wm);
            wmImageView.setImageBitmap(item.checkWM ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_select_blue) : null);
        }
    }

    /**
     * One day row. week runs from 1 to 7 and is the key setList entries are matched on. partTime
     * is read only from entries passed to setList.
     */
    public static class TimeBean implements Serializable {
        public String weekDay;
        public int week;
        public String monthAndDay;
        public int dateDay;
        public String partTime;
        public boolean isToday = false;
        public boolean checkAM = false;
        public boolean checkPM = false;
        public boolean checkWM = false;
    }

}
