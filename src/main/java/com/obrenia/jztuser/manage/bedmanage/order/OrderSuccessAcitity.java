/*
 * Shows a result screen whose picture, texts and link target depend on the integer "state" extra.
 * States 0 to 3 show a booking confirmation and link to the order list, opened with that state as
 * its index. State 6 shows a sign-up confirmation and links to the sign-up list. Any other state
 * sets no image or texts, and its link only closes the screen. The second button posts a close
 * event on the app's event bus before finishing.
 */
package com.obrenia.jztuser.manage.bedmanage.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.utils.AppHelper;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;

@Route(path = "/order/order_submit_success")
public class OrderSuccessAcitity extends BaseActivity {


    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_look)
    TextView tvLook;

    private int state;

    @Override
    protected void initParam() {
        // A missing extra defaults to 0, which takes the booking branch.
        state = getIntent().getIntExtra("state", 0);
    }

    @Override
    protected void initView() {
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                setToolbarTitle("确认订单");
                // Only state 2 gets its own icon; states 0, 1 and 3 share the general success
                // icon.
                ivImage.setImageResource(state == 2 ? R.mipmap.appointmentbed_icon_success1 : R.mipmap.help_icon_success);
                tvInfo.setText(AppHelper.getStateName(state) + "预约成功");
                tvContent.setText("工作人员会在2小时内与您确认服务");
                tvLink.setText("查看我的预约");
                break;
            case 6:
                setToolbarTitle("报名成功");
                ivImage.setImageResource(R.mipmap.activity_icon_success);
                tvInfo.setText("报名成功");
                // Sign-up success has no follow-up message, so the content line is hidden.
                tvContent.setVisibility(View.GONE);
                tvLink.setText("查看我的报名");
                break;

        }
        // Runs after the switch, so every state, including unmatched ones, gets the same title bar
        // type.
        setTitleBarType(1);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_success;
    }

    @Override
    public void FailBack(int flag, String msg) {

    }

    @Override
    public void SuccessBack(int flag, Object o) {

    }

    @OnClick({R.id.tv_link, R.id.tv_look})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_link:
                switch (state) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        //跳转订单
                        ARouter.getInstance().build("/order/list").withInt("index", state).navigation();

                        break;
                    case 6:
                        //跳转报名
                        ARouter.getInstance().build("/active/sign_in").navigation();
                        break;
                }
                // Finishes for every state, including ones with no link target.
                finish();
                break;
            case R.id.tv_look:
                // Posts a type-4 ActivityEvent with router value "success_close" so bus
                // subscribers receive it before this screen finishes.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("success_close").setType(4));
                finish();
                break;
        }
        super.onViewClicked(view);
    }
}
