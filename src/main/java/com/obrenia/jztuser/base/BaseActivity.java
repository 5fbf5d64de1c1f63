/*
 * Provides the common skeleton for the app's screens: onCreate locks portrait, sets the subclass's
 * layout, binds its views with ButterKnife, then calls initView followed by initData. It also
 * wires the shared title bar and runs a one-minute verification-code countdown on a TextView. Its
 * network callbacks dismiss the shared loading dialog and show a toast. An error message of "8" is
 * treated as an expired login: the stored isLogin flag is cleared, LoginActivity starts and this
 * screen finishes.
 */
package com.obrenia.jztuser.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrenia.helper.BaseAcHelper;
import com.obrenia.helper.HelperLibrary;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.http.APICallback;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.login.LoginActivity;
import com.obrenia.jztuser.utils.DialogUtils;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.noober.background.BackgroundLibrary;

public abstract class BaseActivity extends BaseAcHelper implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, APICallback.OnResponseListener {


    protected abstract int getContentViewLayoutID();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    private Unbinder unbinder;

    private TimeCount timeCount;

    public TextView tv_title;

    public LinearLayout ll_back;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate and before any layout is inflated, so the library can
        // take part in creating every view of this screen.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A subclass returning 0 has no layout, so creation fails fast with an exception instead
        // of showing an empty screen; the bar colour is set only once the content view exists.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            setBarColor(true, HelperLibrary.getInstance().getColor());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        // initView runs before initData, so data loading can rely on views that are already found
        // and set up.
        initView(savedInstanceState);
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding inside setContentView means any call to it, including from a subclass, binds the
        // new layout; the Unbinder is kept for release in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 设置默认的点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // The keyboard is closed first so it does not stay open over the previous screen.
                CloseKeyboard();
                onBackPressed();
                break;
        }
    }

    /**
     * Requires the current layout to contain tv_title and ll_back; if either is missing,
     * findViewById returns null and the next call throws. Unlike initTitleNoBack, this routes back
     * clicks to onClick.
     */
    public void initTitle(String title) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
    }

    public void initTitleNoBack(String title) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setVisibility(View.GONE);
    }

    /**
     * 发送验证码
     */
    public void sentvetify(TextView sentvetify) {
        //倒计时1分钟
        timeCount = new TimeCount(60000, 1000, sentvetify);
        // A 60000 ms countdown with 1000 ms ticks; the half-transparent view is restored to full
        // opacity by onFinish.
        timeCount.start();
        sentvetify.setAlpha(0.5f);
    }

    public class TimeCount extends CountDownTimer {
        private TextView textView;

        public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }

        /**
         * Disables the view and shows whole seconds left, truncated by integer division: 59999 ms
         * displays as 59s.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            textView.setEnabled(false);
            textView.setText("重新发送\n" + millisUntilFinished / 1000 + "s");
            textView.setTextSize(11);
        }

        /**
         * Re-enables the view and restores its prompt text, full opacity and text size 17.
         */
        @Override
        public void onFinish() {
            textView.setEnabled(true);
            textView.setText("获取验证码");
            textView.setAlpha(1.0f);
            textView.setTextSize(17);
        }
    }

    /**
     * RecyclerView的刷新载入动画
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops later ticks from writing to views of a destroyed screen.
        if (timeCount != null)
            timeCount.cancel();
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer code) {

    }

    @Override
    public void OnFailureData(String t, Integer code) {
        DialogUtils.getInstance().cancel();
        // The loading dialog is always dismissed, but the generic network-error toast appears only
        // when failure text was supplied; null or empty text shows nothing.
        if (!TextUtils.isEmpty(t)) {
            ToastUtil.showToast(this, "网络错误", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void OnErrorData(String msg, Integer code) {
        DialogUtils.getInstance().cancel();
        // msg must not be null, since equals is called on it. On "8" the isLogin flag is cleared
        // before LoginActivity starts and this screen finishes.
        if (msg.equals("8")) {
            ToastUtil.showToast(this, "登录失效，请重新登录", Toast.LENGTH_SHORT);
            SharedPreferencesUtils.getInstance().putBoolean("isLogin", false);
            gotoOtherActivity(LoginActivity.class);
            finish();
        } else {
            ToastUtil.showToast(this, msg, Toast.LENGTH_SHORT);
        }
    }
}
