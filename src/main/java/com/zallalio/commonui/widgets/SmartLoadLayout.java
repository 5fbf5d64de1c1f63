/*
 * Builds one state view for a list's empty area and refills it on each request. The loading getter
 * shows the progress bar, and getViewByStateChild picks an icon and message per state. Each getter
 * detaches the view from whatever parent holds it, this layout included after construction, so the
 * caller can attach it elsewhere. The state last set is kept in currentState and handed to
 * OnReloadListener on a click. Clicks are ignored while loading.
 */
package com.zallalio.commonui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.commonui.R;
import com.zallalio.commonui.constants.ConstantsValue;

/**
 * 列表的加载状态视图：加载中、无数据与各种失败（状态值见 ConstantsValue.DATA_*），
 * 取出的视图作为列表的空视图；点击失败与无数据的视图时回调 OnReloadListener
 */
public class SmartLoadLayout extends FrameLayout {

    /**
     * Inflated with attachToRoot false and then added by hand, so the field holds the state view
     * itself rather than this layout.
     */
    private final View stateView;
    private final View pbLoading;
    private final ImageView ivState;
    private final TextView tvState;
    /**
     * Reported to the listener on click; only getViewByStateChild and setCurrentState change it,
     * and the loading getter leaves it as it was.
     */
    private int currentState = ConstantsValue.DATA_SUCCESS;
    /**
     * True only between getLoadingViewByChild and the next getViewByStateChild; it both shows the
     * progress bar and blocks reload clicks.
     */
    private boolean loading;
    /**
     * 0 means no icon, so the empty view shows only text until an image resource is set.
     */
    private int emptyImage;
    private String emptyText = "暂无数据";
    private OnReloadListener onReloadListener;

    public SmartLoadLayout(Context context) {
        super(context);
        stateView = LayoutInflater.from(context).inflate(R.layout.common_load_state, this, false);
        pbLoading = stateView.findViewById(R.id.pb_loading);
        ivState = stateView.findViewById(R.id.iv_state);
        tvState = stateView.findViewById(R.id.tv_state);
        stateView.setOnClickListener(v -> {
            if (!loading && onReloadListener != null) {
                onReloadListener.onReload(v, currentState);
            }
        });
        addView(stateView);
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public void setEmptyImage(int emptyImage) {
        this.emptyImage = emptyImage;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public View getLoadingViewByChild() {
        loading = true;
        // loading is set before show() because show() reads it for the progress bar; image 0 hides
        // the icon.
        return show(0, "加载中...");
    }

    public View getNoNetworkViewByChild() {
        return getViewByStateChild(ConstantsValue.DATA_NO_NET);
    }

    public View getViewByStateChild(int state) {
        currentState = state;
        loading = false;
        switch (state) {
            case ConstantsValue.DATA_EMPTY:
                return show(emptyImage, emptyText);
            case ConstantsValue.DATA_NO_NET:
                return show(R.mipmap.ic_error_popup, "网络未连接，点击重试");
            case ConstantsValue.DATA_ERROR:
                return show(R.mipmap.ic_error_popup, "网络异常，点击重试");
            default:
                // Any other value, DATA_SUCCESS included, gets the generic failure text.
                return show(R.mipmap.ic_error_popup, "加载失败，点击重试");
        }
    }

    /**
     * The one state view is taken out of its current parent, so it can be handed to another.
     */
    private View show(int image, String text) {
        pbLoading.setVisibility(loading ? VISIBLE : GONE);
        // Example: getViewByStateChild(DATA_EMPTY) with no empty image set passes 0, which hides
        // the icon and leaves its old picture untouched.
        ivState.setVisibility(image == 0 ? GONE : VISIBLE);
        if (image != 0) {
            ivState.setImageResource(image);
        }
        tvState.setText(text);
        if (stateView.getParent() != null) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        return stateView;
    }

    public interface OnReloadListener {
        /**
         * status is the state shown when the view was clicked.
         */
        void onReload(View childView, int status);
    }
}
