/*
 * Shows a success page after a sign-up or a booking, choosing its title, message and two button
 * labels from the integer "flag" extra: 0 is a sign-up, 1 a package booking, 2 a cleaning
 * appointment and 3 a bathing appointment. initData and the click handler both branch on the flag
 * and package name that initView reads from the intent. Each button press ends with finish(), so
 * this page never stays behind the screen it opens.
 */
package com.obrenia.jztuser.tab1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrenia.helper.util.StringUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.tab3.BathActivity;
import com.obrenia.jztuser.tab3.CleanActivity;
import com.obrenia.jztuser.tab3.MealActivity;

public class SucActivity extends BaseActivity {
    @BindView(R.id.tv_suc)
    TextView tvSuc;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;

    private int flag;
    private String type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_suc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, which selects the sign-up title and matches no branch in
        // initData, so the layout's own text stays.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1) {
            // Only a package booking reads the "id" extra, which holds the package name shown in
            // the message; for other flags type stays null.
            type = getIntent().getStringExtra("id");
        }
        initTitle(flag == 0 ? "报名成功" : "预订成功");
    }

    @Override
    protected void initData() {
        if (flag == 1) { //套餐预订成功
            tvSuc.setText(type + "套餐预定成功，进入我的订单查看详情");
            // The offsets 10 to 14 are fixed, so they land on the same words of the message only
            // when the package name has a fixed length; a longer or shorter name shifts which
            // characters are recoloured.
            StringUtil.changeTextColor(tvSuc, 10, 14, ContextCompat.getColor(this, R.color.gray_ff));
            tv01.setText("查看我的订单");
            tv02.setText("继续预定");
            // For package bookings, tapping the message itself also opens the order list, like the
            // first button.
            tvSuc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoOtherActivity(MealActivity.class);
                }
            });
        } else if (flag == 2) { //助洁预约成功
            tvSuc.setText("助洁预约成功，工作人员会在2小时候内\n与您确认服务");
            tv01.setText("查看我的预约");
            tv02.setText("预约其他服务");
        } else if (flag == 3) {//助浴成功
            tvSuc.setText("助浴预约成功，工作人员会在2小时候内\n与您确认服务");
            tv01.setText("查看我的预约");
            tv02.setText("预约其他服务");
        }
    }

    @OnClick({R.id.tv_01, R.id.tv_02})
    void click(View view) {
        // For flag 0 the first button only closes the page; 1 opens MealActivity, 2 opens
        // CleanActivity and any other nonzero flag opens BathActivity.
        switch (view.getId()) {
            case R.id.tv_01:
                if (flag != 0) {
                    if (flag == 1) { //查看我的订单
                        gotoOtherActivity(MealActivity.class);
                    } else if (flag == 2) {//查看我的预约
                        gotoOtherActivity(CleanActivity.class);
                    } else {//查看我的预约
                        gotoOtherActivity(BathActivity.class);
                    }
                }
                // Finishing after starting the next screen removes this page from the back stack,
                // so Back from the list does not return here.
                finish();
                break;
            case R.id.tv_02:
                // Both branches call finish(), so the second button closes the page whatever the
                // flag is.
                if (flag == 0 || flag == 2 || flag == 3) {
                    finish();
                } else {
                    finish();
                }
                break;

        }
    }
}
