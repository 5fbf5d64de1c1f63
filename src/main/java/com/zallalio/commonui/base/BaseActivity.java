/*
 * Base screen for MVP activities. onCreate runs a fixed setup sequence: it inflates the subclass
 * layout, calls initParam, binds views with ButterKnife, wires an optional toolbar found by id,
 * attaches the presenter, and then calls initView, initListener and initPresenter. Every toolbar
 * helper does nothing when its view is missing from the layout, so layouts without a toolbar work
 * unchanged. The toolbar arrow and the system back key both go through onBack. The RxLifecycle
 * base class supplies bindToLife, which presenter requests use to tie their subscriptions to this
 * activity's lifecycle.
 */
package com.zallalio.commonui.base;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.zallalio.commonui.R;
import com.zallalio.commonui.helper.DialogHelper;
import com.zallalio.commonui.listener.ToolbarRightOnClickListener;
import com.zallalio.commonui.utils.Density;
import com.noober.background.BackgroundLibrary;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 基类activity
 */
public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends RxAppCompatActivity
        implements BaseContract.BaseView {
    @Nullable
    protected T mPresenter;
    protected boolean canClose = true;
    /**
     * Set in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initParam();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initPresenter();


    @Nullable
    protected Toolbar        mToolbar;
    @Nullable
    protected TextView       mtitleTV;
    @Nullable
    protected TextView       mrightTV;
    @Nullable
    protected AppBarLayout   appBarLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of any layout inflation.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        this.setTheme(R.style.MainActTheme);
        //只允许竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId = getLayoutId();
        Density.setDefault(this);
        setContentView(layoutId);
        // initParam runs after setContentView but before ButterKnife binds, so bound view fields
        // are still null inside it.
        initParam();
        unbinder = ButterKnife.bind(this);
        initToolBar();
        // Attaches mPresenter only if it is already non-null here, for example set in a field
        // initializer or in initParam. A presenter created in initPresenter, which runs last, is
        // not attached by this call.
        attachView();
        initView();
        initListener();
        initPresenter();
    }

    private void initToolBar() {
        // Each lookup returns null when the layout lacks that id. The field then stays null, and
        // every helper below checks for that.
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mtitleTV = (TextView) findViewById(R.id.tv_title);
        mrightTV = (TextView) findViewById(R.id.tv_right);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Type 0 gives the default back icon.
            setTitleBarType(0);
            getSupportActionBar().setTitle("");
            // The arrow goes through onBack, so an override applies to both the arrow and the
            // system back key. The return value is ignored here.
            mToolbar.setNavigationOnClickListener(view -> onBack());
        }
    }

    /**
     * 标题栏类型 0 黑色 1白色
     */
    public void setTitleBarType(int type) {
        if (mToolbar == null) {
            return;
        }
        // Values other than 0 and 1 change nothing.
        switch (type) {
            case 0:
                mToolbar.setNavigationIcon(R.mipmap.ic_back);
                break;
            case 1:
                // These are resource ids: a background resource, a navigation drawable, and a
                // color resource that setTitleTextColor resolves.
                setAppBarBackImage(R.color.white);
                setBlackImage(R.mipmap.ic_back_black);
                setTitleTextColor(R.color.text_color_main);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The default onBack calls finish and returns true, so super also runs. An override that
        // returns false swallows the back press.
        if (onBack()) {
            super.onBackPressed();
        }
    }

    protected boolean onBack() {
        finish();
        return true;
    }


    protected void setAppBarBackImage(int resId) {
        if (appBarLayout != null) {
            appBarLayout.setBackgroundResource(resId);
        }
    }

    protected void setBlackImage(int resId) {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(resId);
        }
    }

    /**
     * resId is a color resource id, resolved to a color int through ContextCompat, not a raw color
     * value.
     */
    protected void setTitleTextColor(int resId) {
        if (mtitleTV != null) {
            mtitleTV.setTextColor(ContextCompat.getColor(this, resId));
        }
    }

    protected void setToolbarTitle(String title) {
        if (mtitleTV != null) {
            mtitleTV.setText(title);
        }
    }

    /**
     * resId is a color resource for the text. When listener is null, any earlier click listener
     * stays on the view.
     */
    protected void setToolbarRightText(String rightText, int resId, ToolbarRightOnClickListener listener) {
        if (mrightTV != null) {
            mrightTV.setText(rightText);
            mrightTV.setTextColor(ContextCompat.getColor(this, resId));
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

    protected boolean showHomeAsUp() {
        return false;
    }


    /**
     * Skips dismissal while the activity is finishing, whereas closeDialog dismisses regardless.
     */
    public void hideDialog(AlertDialog customDialog) {
        if (!isFinishing()) {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }
        }
    }

    protected void closeDialog(AlertDialog customDialog) {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    public void showDialog(AlertDialog customDialog, String title, String msg, DialogInterface.OnClickListener listener) {
        if (!isFinishing()) {
            // A dialog built here is held only by this local parameter, so the caller's reference
            // stays null and each call with null builds a new confirm dialog.
            if (customDialog == null) {
                customDialog = DialogHelper.getConfirmDialog(this,
                        title,
                        msg,
                        getString(R.string.sure),
                        getString(R.string.cancle), listener)
                        .create();
            }
            customDialog.show();
            // Button styling is applied only after show().
            DialogHelper.setDialogButtonStyle(customDialog);
        }
    }

    /**
     * Empty by default; subclasses override it to show a progress indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Debounce: the view is disabled at once and re-enabled on the main thread 1500 ms later. A
     * second tap at 800 ms hits a disabled view and is dropped.
     */
    public void onViewClicked(View v) {
        v.setEnabled(false);
        Observable.just("click delay").delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> v.setEnabled(true));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views bound in onCreate, then has the presenter drop its view reference.
        unbinder.unbind();
        detachView();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Delegates to RxLifecycle's bindToLifecycle, which ends bound streams at the lifecycle
        // event that matches the one in which they were subscribed.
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
