/*
 * Shared setup for bottom-anchored popups. The window is full-width, sized to its content,
 * focusable, and closed by outside touches over a transparent background. tv_title, tv_cancel and
 * tv_submit stay null until a subclass's initView() calls initView(View). setTitle does nothing
 * while tv_title is null. Subclass onClick overrides handle their submit button and then call
 * super, so cancel still dismisses.
 */
package com.zallalio.commonui.widgets.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallalio.commonui.R;

/**
 * 弹窗基类：子类在构造中设好字段后调用 init()，弹窗随即在 parentView 上按 gravity 显示；
 * 布局中的 tv_title、tv_cancel、submit 由 initView(View) 取得，取消按钮关闭弹窗
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    protected Context mContext;
    protected LayoutInflater inflater;
    protected View parentView;
    protected int gravity = Gravity.BOTTOM;
    /**
     * The key that subclasses pass back in popupWindowBack.
     */
    protected int tag;
    protected TextView tv_title;
    protected TextView tv_cancel;
    protected TextView tv_submit;

    public BasePopupWindow(Activity context) {
        super(context);
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 弹窗的内容视图
     */
    protected abstract View initView();

    protected void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_submit = view.findViewById(R.id.submit);
        // Buttons missing from a layout are skipped, so layouts without a submit or cancel button
        // still work.
        for (View button : new View[]{tv_cancel, tv_submit}) {
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
    }

    protected void init() {
        setContentView(initView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside the window, or the back key,
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        show();
    }

    public void show() {
        // parentView must already be set, which is why subclasses assign it before calling init().
        showAtLocation(parentView, gravity, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // Only cancel is handled here; submit is left to subclasses.
        if (v.getId() == R.id.tv_cancel) {
            hide();
        }
    }
}
