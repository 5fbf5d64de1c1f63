/*
 * Connects LoginActivity's annotated fields and click handler to views in its layout, and detaches
 * them on unbind. The constructor finds each view by id and stores it in the activity. Three of
 * them, the forget link, the login button and the close icon, also get debouncing listeners that
 * route taps to LoginActivity.click. unbind clears every bound field and those three listeners,
 * and may run only once.
 */
package com.obrenia.jztuser.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.helper.view.XEditText;
import com.obrenia.jztuser.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvForgetView;

  private View tvLoginView;

  private View ivCloseView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headimage, "field 'headImage'", ImageView.class);
    target.edUserId = Utils.findRequiredViewAsType(source, R.id.ed_userId, "field 'edUserId'", XEditText.class);
    target.edPsd = Utils.findRequiredViewAsType(source, R.id.ed_psd, "field 'edPsd'", XEditText.class);
    // Clickable views are found first as plain views, cast for the field, and kept in this binding
    // so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'click'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    // Ignores further clicks on any bound view until a runnable it posts after the first click has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'click'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlTxt = Utils.findRequiredViewAsType(source, R.id.rl_txt, "field 'rlTxt'", RelativeLayout.class);
    target.lyTxt = Utils.findRequiredViewAsType(source, R.id.ly_txt, "field 'lyTxt'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'click'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    LoginActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than act on cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.edUserId = null;
    target.edPsd = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.rlTxt = null;
    target.lyTxt = null;
    target.llLogin = null;
    target.rvRecyclerView = null;
    target.llSelect = null;
    target.ivClose = null;

    // Removing the listeners stops taps on retained views from reaching the activity after unbind.
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
