/*
 * Lets the user rate a service order with a star bar and a written description, then sends the
 * evaluation to the server. initView reads the order id from the launching intent. initData builds
 * toggleable tag chips whose selection state lives in isSelect and is mirrored into the
 * description text. The submit click checks both inputs before sending the request with tag 1. A
 * successful reply sets the application-wide isRefreshData flag and closes the screen.
 */
package com.obrenia.jztuser.tab3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.JztUserApplication;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;

public class CleanEvaluationActivity extends BaseActivity {

    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;

    @BindView(R.id.rating)
    RatingBar rating;

    @BindView(R.id.ed_evaluation_description)
    EditText edEvaluationDescription;

    /**
     * Chip labels; each index here is also the index into isSelect and the chip's view tag.
     */
    private String[] str = new String[]{"态度亲切", "服务态度好"};
    private boolean[] isSelect;
    private String id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_clean_evaluation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order id passed under the "data" extra; it is sent unchanged as the first argument of
        // the evaluation request.
        id = getIntent().getStringExtra("data");
        initTitle("评价");
    }

    @Override
    protected void initData() {
        flexboxLayout.removeAllViews();
        // Allocated on every rebuild so all chips start unselected, matching the unselected
        // background and gray text set below.
        isSelect = new boolean[str.length];
        isSelect[0] = false;
        for (int i = 0; i < str.length; i++) {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.flex_comment, null);
            final TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(str[i]);

            //背景
            tvContent.setBackgroundResource(isSelect[i] ? R.drawable.bg_sq_y : R.drawable.bg_sq_z);

            //字体颜色
            tvContent.setTextColor(ContextCompat.getColor(this, isSelect[i] ? R.color.white : R.color.gray_99));
            // The index is stored on the view so the click listener can find this chip's entry in
            // isSelect.
            tvContent.setTag(i);
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tempView = (TextView) v;
                    int index = (int) v.getTag();
                    isSelect[index] = !isSelect[index];
                    tempView.setTextColor(ContextCompat.getColor(CleanEvaluationActivity.this, isSelect[index] ? R.color.white : R.color.gray_99));
                    tempView.setBackgroundResource(isSelect[index] ? R.drawable.bg_sq_y : R.drawable.bg_sq_z);

                    // Selecting appends a space and the label. Deselecting deletes every
                    // occurrence of the label from the description, including text the user typed,
                    // but leaves the added space.
                    if (isSelect[index]) {
                        edEvaluationDescription.setText(edEvaluationDescription.getText().toString() + " " + tempView.getText().toString());
                    } else {
                        edEvaluationDescription.setText(edEvaluationDescription.getText().toString()
                                .replace(tempView.getText().toString(), ""));
                    }
                }
            });
            flexboxLayout.addView(view);
        }
    }

    @OnClick(R.id.tv_clean_evaluation)
    void click(View view) {
        if (view.getId() == R.id.tv_clean_evaluation) {
            // The rating is checked before the description, so with both missing only the rating
            // prompt appears.
            if (rating.getRating() == 0.0f) {
                ToastUtil.showToast(this, "请为服务质量打分", Toast.LENGTH_LONG);
            } else if (TextUtils.isEmpty(edEvaluationDescription.getText().toString())) {
                ToastUtil.showToast(this, "请填写评价描述", Toast.LENGTH_LONG);
            } else {
                DialogUtils.getInstance().show("", this);
                // The score is the whole-star count times ten: 3.5 stars becomes (int) 3.5 = 3 and
                // is sent as "30". Tag 1 routes the reply to OnSuccessData.
                WebServiceApi.getInstance().evaluteRequest(id, ((int) rating.getRating()) * 10 + "", edEvaluationDescription.getText().toString(), this, 1);
            }
        }
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer tag) {
        super.OnSuccessData(response, tag);
        if (tag == 1) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, "评价成功", Toast.LENGTH_SHORT);
            // CleanFragment reads and clears this flag in onResume to reload its order list.
            JztUserApplication.getInstance().isRefreshData = true;
            onBackPressed();
        }
    }
}
