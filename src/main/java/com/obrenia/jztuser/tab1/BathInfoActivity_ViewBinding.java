/*
 * Binds BathInfoActivity's seven view fields to their views by id and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup requires the view to exist with the stated type, and the
 * quoted field name is used in error messages. unbind works once: it drops the target, then nulls
 * every field.
 */
package com.obrenia.jztuser.tab1;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.jztuser.R;

public class BathInfoActivity_ViewBinding implements Unbinder {
  private BathInfoActivity target;

  @UiThread
  public BathInfoActivity_ViewBinding(BathInfoActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BathInfoActivity_ViewBinding(BathInfoActivity target, View source) {
    this.target = target;

    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tv_bath_title = Utils.findRequiredViewAsType(source, R.id.tv_bath_title, "field 'tv_bath_title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'webView'", WebView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BathInfoActivity target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it before
    // nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tv_bath_title = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.webView = null;
    target.tvSure = null;
  }
}
