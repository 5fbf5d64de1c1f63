/*
 * Binds the evaluation activity's view fields by id and sends clicks on tv_evaluate to
 * onViewClicked through a debouncing listener. The root is either the given view or the window
 * decor view. unbind clears the fields and the listener and may run only once.
 */
package com.obrenia.jztuser.manage.accompany.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class AccompanyEvaluateActivity_ViewBinding implements Unbinder {
  private AccompanyEvaluateActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View evaluateView;

  @UiThread
  public AccompanyEvaluateActivity_ViewBinding(AccompanyEvaluateActivity target) {
    // Uses the window decor view as the root, so the ids in the activity's content layout can all
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanyEvaluateActivity_ViewBinding(final AccompanyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.rvWaiter = Utils.findRequiredViewAsType(source, R.id.rv_waiter, "field 'rvWaiter'", RecyclerView.class);
    target.mrbWaiter = Utils.findRequiredViewAsType(source, R.id.mrb_waiter, "field 'mrbWaiter'", MaterialRatingBar.class);
    target.tflFlowlayout = Utils.findRequiredViewAsType(source, R.id.tfl_flowlayout, "field 'tflFlowlayout'", TagFlowLayout.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    evaluateView = view;
    // A DebouncingOnClickListener ignores clicks that come again at once, which limits duplicate
    // submit taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanyEvaluateActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWaiter = null;
    target.mrbWaiter = null;
    target.tflFlowlayout = null;
    target.etEvaluate = null;
    target.tvEvaluate = null;

    // Detaches the listener so the button no longer holds a reference to the activity.
    evaluateView.setOnClickListener(null);
    evaluateView = null;
  }
}
