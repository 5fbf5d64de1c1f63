/*
 * Binds BuyMedicineActivity's RecyclerView and WebView fields to their views by id, and clears
 * them in unbind. Lookups require each view to exist with the stated type. unbind may run only
 * once: it drops the target first and throws on a second call.
 */
package com.obrenia.jztuser.tab1;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class BuyMedicineActivity_ViewBinding implements Unbinder {
  private BuyMedicineActivity target;

  @UiThread
  public BuyMedicineActivity_ViewBinding(BuyMedicineActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMedicineActivity_ViewBinding(BuyMedicineActivity target, View source) {
    this.target = target;

    target.rvMedicine = Utils.findRequiredViewAsType(source, R.id.rv_medicine, "field 'rvMedicine'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMedicineActivity target = this.target;
    // A repeat call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMedicine = null;
    target.webView = null;
  }
}
