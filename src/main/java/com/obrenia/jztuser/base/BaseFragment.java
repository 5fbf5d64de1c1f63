/*
 * Gives fragments the same lifecycle skeleton as the activity base: onCreateView inflates the
 * layout without attaching it and binds ButterKnife to it, then onActivityCreated calls initView
 * with that view followed by initData. onDestroyView releases the binding made in onCreateView.
 * Network callbacks dismiss the shared loading dialog and show toasts, treating an error of "8" as
 * an expired login that clears the isLogin flag and redirects the host activity to LoginActivity.
 */
package com.obrenia.jztuser.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrenia.helper.util.ToastUtil;
import com.obrenia.helper.view.LazyFagment;
import com.obrenia.jztuser.http.APICallback;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.login.LoginActivity;
import com.obrenia.jztuser.utils.DialogUtils;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;

public abstract class BaseFragment extends LazyFagment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, APICallback.OnResponseListener {

    private Unbinder unbinder;

    /**
     * 到具体的Fragment中查找
     */
    protected abstract int getContentViewLayoutID();


    protected abstract void initView(View parentView);

    protected abstract void initData(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView;
        // A layout id of 0 throws instead of returning a null view.
        if (getContentViewLayoutID() != 0) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            parentView = inflater.inflate(getContentViewLayoutID(), container, false);
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        unbinder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the view built in onCreateView, so initView receives the inflated
        // layout.
        initView(getView());
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so they do not outlive the view.
        unbinder.unbind();
    }


    /**
     * 基类设置的View的点击事件
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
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
    public void OnSuccessData(APIResponse response, Integer code) {

    }

    @Override
    public void OnFailureData(String t, Integer code) {
        DialogUtils.getInstance().cancel();
        // Only non-empty failure text triggers the network-error toast.
        if (!TextUtils.isEmpty(t)) {
            ToastUtil.showToast(getActivity(), "网络错误", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void OnErrorData(String msg, Integer code) {
        DialogUtils.getInstance().cancel();
        // The isLogin flag is cleared even when the fragment is detached; only the toast and
        // redirect need an activity. The host must be a BaseActivity, or the cast used for
        // navigation throws.
        if (msg.equals("8")) {
            SharedPreferencesUtils.getInstance().putBoolean("isLogin", false);
            if (getActivity() == null) {
                return;
            }
            ToastUtil.showToast(getActivity(), "登录失效，请重新登录", Toast.LENGTH_SHORT);
            ((BaseActivity) getActivity()).gotoOtherActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            ToastUtil.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
