/*
 * Connects the rating screen's five bound views by writing each one straight into the activity's
 * package-private fields. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor searches any root it is given. unbind clears those fields and may
 * run only once.
 */
package com.obrenia.jztuser.tab3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class DetailsEvaluationActivity_ViewBinding implements Unbinder {
    private DetailsEvaluationActivity target;

    @UiThread
    public DetailsEvaluationActivity_ViewBinding(DetailsEvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsEvaluationActivity_ViewBinding(DetailsEvaluationActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing or the view has
        // another type, so the layout must contain all five ids.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.rating2 = Utils.findRequiredViewAsType(source, R.id.rating2, "field 'rating2'", RatingBar.class);
        target.llScore2 = Utils.findRequiredViewAsType(source, R.id.ll_score2, "field 'llScore2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsEvaluationActivity target = this.target;
        // target is cleared before the fields, so a second call hits this exception instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.rating = null;
        target.tvEvaluate = null;
        target.rating2 = null;
        target.llScore2 = null;
    }
}
