/*
 * Wires DoctorDetailActivity's view fields from a root view and sends clicks on btVideo and the
 * two "more" links to onViewClicked. The constructor looks each id up once, so it must run after
 * the layout is set. unbind clears the fields and the click listeners and may be called only once.
 */
package com.zallalio.wys.doctor.doctordetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.commonui.widgets.time.SelectWeekTime;
import com.zallalio.wys.R;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners, which hold a reference to target.
   */
  private View btVideoView;

  private View tvGoodAtMoreView;

  private View tvIntroduceMoreView;

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not of the given type, with the quoted
    // field name in the message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_video, "field 'btVideo' and method 'onViewClicked'");
    target.btVideo = Utils.castView(view, R.id.bt_video, "field 'btVideo'", TextView.class);
    btVideoView = view;
    // The debouncing listener drops further debounced clicks until its re-enable runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.swtTime = Utils.findRequiredViewAsType(source, R.id.swt_time, "field 'swtTime'", SelectWeekTime.class);
    target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_at_more, "field 'tvGoodAtMore' and method 'onViewClicked'");
    target.tvGoodAtMore = Utils.castView(view, R.id.tv_good_at_more, "field 'tvGoodAtMore'", TextView.class);
    tvGoodAtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce_more, "field 'tvIntroduceMore' and method 'onViewClicked'");
    target.tvIntroduceMore = Utils.castView(view, R.id.tv_introduce_more, "field 'tvIntroduceMore'", TextView.class);
    tvIntroduceMoreView = view;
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
    DoctorDetailActivity target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivHide = null;
    target.tvName = null;
    target.tvSkill = null;
    target.btVideo = null;
    target.tvHospital = null;
    target.swtTime = null;
    target.tvGoodAt = null;
    target.tvGoodAtMore = null;
    target.tvIntroduce = null;
    target.tvIntroduceMore = null;

    // Uses the saved views because the target fields were nulled above.
    btVideoView.setOnClickListener(null);
    btVideoView = null;
    tvGoodAtMoreView.setOnClickListener(null);
    tvGoodAtMoreView = null;
    tvIntroduceMoreView.setOnClickListener(null);
    tvIntroduceMoreView = null;
  }
}
