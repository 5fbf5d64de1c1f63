/*
 * Looks up sdv_qr and tv_save and stores them in QrCodeActivity's sdvQr and tvSave fields. The
 * lookup uses the window's decor view unless a root view is passed in. unbind sets both fields
 * back to null.
 */
package com.obrenia.jztuser.tab1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.jztuser.R;

/**
 * Binds QrCodeActivity's image and save button; the button's listener is set by the activity.
 */
public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Searching the whole window works only after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    // Throws if sdv_qr is missing or is not a SimpleDraweeView, and the quoted field name goes
    // into that error.
    target.sdvQr = Utils.findRequiredViewAsType(source, R.id.sdv_qr, "field 'sdvQr'", SimpleDraweeView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvQr = null;
    target.tvSave = null;
  }
}
