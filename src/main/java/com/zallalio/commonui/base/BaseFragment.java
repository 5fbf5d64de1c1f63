/*
 * Fragment counterpart of the base activity. onCreate attaches the presenter and restores the
 * hidden state, and onCreateView inflates the layout once and runs ButterKnife binding, toolbar
 * setup and the subclass hooks. onDestroy unbinds the views and detaches the presenter. The hidden
 * flag is written in onSaveInstanceState and re-applied with a fragment transaction when the
 * fragment is recreated. A toolbar found in the layout becomes the host activity's support action
 * bar, so the host must be an AppCompatActivity.
 */
package com.zallalio.commonui.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zallalio.commonui.R;
import com.zallalio.commonui.listener.ToolbarRightOnClickListener;
import com.zallalio.commonui.utils.Density;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 基类Fragment
 */
public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends RxFragment
        implements BaseContract.BaseView {

    /**
     * Bundle key under which the hidden state is saved.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    /**
     * Kept across view recreation, so the layout inflates only once per fragment instance.
     */
    private View mRootView;

    @Nullable
    protected T mPresenter;

    private Unbinder unbinder;


    /**
     * 获取layout文件Id
     *
     * @return layout文件Id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化参数
     */
    protected abstract void initParam();

    protected abstract void initView(View view);

    protected abstract void initListener();


    protected abstract void initPresenter();


    @Nullable
    protected Toolbar mToolbar;
    @Nullable
    protected TextView mtitleTV;
    @Nullable
    protected TextView mrightTV;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        Density.setDefaultFragment(this);
        // Runs before onCreateView, so only a presenter assigned in a field initializer is
        // attached. One created in initPresenter is not.
        attachView();

        // After recreation, the saved hidden flag is re-applied through a transaction committed on
        // this fragment's manager.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each later onCreateView reuses the cached root, but binding, toolbar setup and all init
        // hooks run again on it.
        inflaterView(inflater, container);
        initParam();
        unbinder = ButterKnife.bind(this, mRootView);
        initToolBar(mRootView);
        initView(mRootView);
        initListener();
        initPresenter();
        return mRootView;
    }

    private void inflaterView(LayoutInflater inflater, @Nullable ViewGroup container) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
    }

    private void initToolBar(View mRootView) {
        mToolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);
        mtitleTV = (TextView) mRootView.findViewById(R.id.tv_title);
        mrightTV = (TextView) mRootView.findViewById(R.id.tv_right);
        if (mToolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0);
            // View.setElevation exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mToolbar.setElevation(0);
            }
            mToolbar.setNavigationIcon(R.mipmap.ic_back);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }

    }

    /**
     * Requires a toolbar in the layout, because mToolbar is used directly.
     */
    protected void setToolbarNoBack() {

        mToolbar.setNavigationIcon(null);

    }

    protected void setToolbarTitle(String title) {
        if (mtitleTV != null) {
            mtitleTV.setText(title);
        }
    }

    protected void setToolbarRightText(String rightText, int resId, ToolbarRightOnClickListener listener) {
        if (mrightTV != null) {
            mrightTV.setText(rightText);
            // resId is a color resource resolved with the fragment's context, so the fragment must
            // be attached.
            mrightTV.setTextColor(ContextCompat.getColor(getContext(), resId));
            if (listener != null) {
                mrightTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.rightClickAction();
                    }
                });
            }
        }
    }

    /**
     * The image is set as the view's background. A null listener leaves any earlier listener in
     * place.
     */
    protected void setToolbarRightImage(int resId, ToolbarRightOnClickListener listener) {
        if (mrightTV != null) {
            mrightTV.setBackgroundResource(resId);
            if (listener != null) {
                mrightTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.rightClickAction();
                    }
                });
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records whether the fragment is hidden so that onCreate can restore it.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens here in onDestroy, after which the presenter drops its view.
        unbinder.unbind();
        detachView();

    }

    /**
     * 延时执行点击事件
     */
    @SuppressLint("CheckResult")
    public void onViewClicked(View v) {
        // Same 1500 ms debounce as the activity: the view is disabled now and re-enabled on the
        // main thread after the delay.
        v.setEnabled(false);
        Observable.just("click delay").delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> v.setEnabled(true));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Ties request streams to this fragment's lifecycle through RxLifecycle.
        return bindToLifecycle();
    }


    private void attachView() {
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
    }

    private void detachView() {
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }


}
