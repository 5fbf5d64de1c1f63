/*
 * Fills the 我的 tab. initView makes this fragment the click listener of every view in ENTRIES and
 * finds the name, phone and switch views. onResume refills those views from stored preferences
 * each time the tab shows. onClick opens the matching screen, either through an ARouter path or by
 * class name through screen(). The switch entry opens a SelectPopu of the other accounts and
 * returns to the main screen after a successful switch.
 */
package com.obrenia.jztuser.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrenia.helper.util.JsonKit;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseFragment;
import com.obrenia.jztuser.bean.ClientBean;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.obrenia.jztuser.utils.UserUtils;
import com.obrenia.jztuser.view.SelectPopu;

/**
 * 我的: the logged-in elder, switching to another account of this phone, and the entries to the
 * account, messages, orders, consultations and settings.
 */
public class MyFragment extends BaseFragment {

    /**
     * Each id here needs a matching view in fragment_my and a case in onClick. If an id is missing
     * from the layout, findViewById returns null and initView fails.
     */
    private static final int[] ENTRIES = {R.id.ll_user, R.id.tv_switch, R.id.tv_qr_code, R.id.tv_account, R.id.tv_msg,
            R.id.tv_sign_in, R.id.tv_order, R.id.tv_meal_order, R.id.tv_clean_order, R.id.tv_bath_order,
            R.id.tv_video_order, R.id.tv_case, R.id.tv_drug_order, R.id.tv_setup};

    private TextView tvName;
    private TextView tvPhone;
    private View tvSwitch;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View parentView) {
        for (int id : ENTRIES) {
            parentView.findViewById(id).setOnClickListener(this);
        }
        tvName = parentView.findViewById(R.id.tv_name);
        tvPhone = parentView.findViewById(R.id.tv_phone);
        // tv_switch is also listed in ENTRIES; its reference is kept so that onResume can hide it.
        tvSwitch = parentView.findViewById(R.id.tv_switch);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * The name can change on the profile screen, which saves it into the stored client, so it is read
     * there again each time this tab shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When the stored client cannot be read and comes back null, the name is shown empty
        // instead of failing.
        ClientBean client = JsonKit.parse(SharedPreferencesUtils.getInstance().getString("client"), ClientBean.class);
        tvName.setText(client == null ? "" : client.getName());
        tvPhone.setText(SharedPreferencesUtils.getInstance().getString("phone"));
        // This check runs on every resume, so a change to the saved accounts takes effect when the
        // tab returns.
        tvSwitch.setVisibility(UserUtils.hasMoreAccount() ? View.VISIBLE : View.GONE);
    }

    /**
     * A screen of the app that has no route, by its class under the app's package.
     */
    private Intent screen(String name) {
        // The class is named only by a string, so a renamed or moved activity is not caught at
        // compile time and fails only when startActivity runs. For example, "tab3.SetupActivity"
        // targets com.obrenia.jztuser.tab3.SetupActivity.
        return new Intent().setClassName(getActivity(), "com.obrenia.jztuser." + name);
    }

    @Override
    public void onClick(View view) {
        // Each of the fourteen ids in ENTRIES has its own case here.
        switch (view.getId()) {
            case R.id.ll_user:
                startActivity(screen("tab3.UserInfoActivity"));
                break;
            case R.id.tv_switch:
                // The popup is anchored at the tapped view and lists the accounts that
                // UserUtils.getMoreAccount returns.
                SelectPopu popu = new SelectPopu(getActivity(), view, UserUtils.getMoreAccount(), 0);
                // After a switch the app starts over on the main screen, as after the login screen.
                popu.setSelectLoginListener((isSuccess, msg, account) -> {
                    if (isSuccess) {
                        ARouter.getInstance().build("/app/app_main").navigation();
                        // Closes the activity hosting this tab, so it does not stay below the
                        // newly opened main screen.
                        getActivity().finish();
                    } else {
                        // On failure the popup's message is shown and no screen is opened.
                        ToastUtil.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
                    }
                });
                popu.show();
                break;
            case R.id.tv_qr_code:
                startActivity(screen("tab1.QrCodeActivity"));
                break;
            case R.id.tv_account:
                ARouter.getInstance().build("/my/my_account").navigation();
                break;
            case R.id.tv_msg:
                ARouter.getInstance().build("/my/my_msg").navigation();
                break;
            case R.id.tv_sign_in:
                ARouter.getInstance().build("/active/sign_in").navigation();
                break;
            case R.id.tv_order:
                // /order/list is OrderListActivity. No "index" extra is passed, so it opens on the
                // meals tab.
                ARouter.getInstance().build("/order/list").navigation();
                break;
            case R.id.tv_meal_order:
                startActivity(screen("tab3.MealActivity"));
                break;
            case R.id.tv_clean_order:
                startActivity(screen("tab3.CleanActivity"));
                break;
            case R.id.tv_bath_order:
                startActivity(screen("tab3.BathActivity"));
                break;
            case R.id.tv_video_order:
                ARouter.getInstance().build("/video/order_list").navigation();
                break;
            case R.id.tv_case:
                ARouter.getInstance().build("/wys/wys_case_list").navigation();
                break;
            case R.id.tv_drug_order:
                ARouter.getInstance().build("/user/user_order_list").navigation();
                break;
            case R.id.tv_setup:
                startActivity(screen("tab3.SetupActivity"));
                break;
        }
    }
}
