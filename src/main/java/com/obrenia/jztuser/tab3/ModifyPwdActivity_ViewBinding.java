/*
 * Binds ModifyPwdActivity's three password fields and sends taps on the confirm button to its
 * click method. The one-argument constructor searches from the window's decor view, so the content
 * view must already be set. The button is kept in a field so that unbind can remove its listener.
 * unbind clears the fields and throws if it is called twice.
 */
package com.obrenia.jztuser.tab3;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.helper.view.XEditText;
import com.obrenia.jztuser.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View view7f0903c1;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        target.edPwdOld = Utils.findRequiredViewAsType(source, R.id.ed_pwd_old, "field 'edPwdOld'", XEditText.class);
        target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", XEditText.class);
        target.edPwdNew = Utils.findRequiredViewAsType(source, R.id.ed_pwd_new, "field 'edPwdNew'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'click'");
        view7f0903c1 = view;
        // DebouncingOnClickListener ignores a second tap that comes before the first has been
        // handled, so a quick double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the check above.
        this.target = null;

        target.edPwdOld = null;
        target.edPwd = null;
        target.edPwdNew = null;

        view7f0903c1.setOnClickListener(null);
        view7f0903c1 = null;
    }
}
