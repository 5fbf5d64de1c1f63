/*
 * Collects an evaluation for one meal order: two star ratings, tag chips and a free-text
 * description, then submits them. Each chip toggles its flag in isSelect and adds or removes its
 * text in the description field, so chips only edit that text. The submit handler checks both
 * ratings and the description before sending with request code 1. On success it sets the
 * application's refresh flag so MealActivity reloads, then closes the screen.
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

public class MealEvaluationActivity extends BaseActivity {

    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;

    @BindView(R.id.rating1)
    RatingBar rating1;

    @BindView(R.id.rating2)
    RatingBar rating2;

    @BindView(R.id.ed_evaluation_description)
    EditText edEvaluationDescription;


    /**
     * Chip texts; isSelect is indexed in parallel, and each chip carries its index as its tag.
     */
    private String[] evaluationTags = {"态度亲切", "味道不错", "服务态度好"};

    private boolean[]isSelect;

    /**
     * Order id passed by MealActivity under the "data" extra and sent with the comment.
     */
    private String id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_meal_evaluation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("评价");
        id=getIntent().getStringExtra("data");

    }

    @Override
    protected void initData() {
        // Clearing first keeps a repeated initData from adding a second set of chips.
        flexboxLayout.removeAllViews();

        // All chips start unselected, since a new boolean array holds only false.
        isSelect = new boolean[evaluationTags.length];
        isSelect[0]=false;
        for (int i = 0; i < evaluationTags.length; i++) {
            View mInflated = LayoutInflater.from(MealEvaluationActivity.this).inflate(R.layout.flex_comment, null);
            final TextView tv_content=mInflated.findViewById(R.id.tv_content);
            tv_content.setText(evaluationTags[i]);
            tv_content.setBackgroundResource(isSelect[i]?R.drawable.bg_sq_y :R.drawable.bg_sq_z);
            tv_content.setTextColor(ContextCompat.getColor(MealEvaluationActivity.this,isSelect[i]?R.color.white:R.color.gray_99));

            tv_content.setTag(i);
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv_content=(TextView)v;
                    int pos=(int)v.getTag();
                    isSelect[pos]=!isSelect[pos];
                    tv_content.setTextColor(ContextCompat.getColor(MealEvaluationActivity.this,isSelect[pos]?R.color.white:R.color.gray_99));
                    tv_content.setBackgroundResource(isSelect[pos] ?R.drawable.bg_sq_y:R.drawable.bg_sq_z);
                    // Selecting appends a space plus the tag text. Deselecting removes the last
                    // occurrence of that text from the description, together with its leading space.
                    if(isSelect[pos])
                        edEvaluationDescription.setText(edEvaluationDescription.getText().toString()+" "+tv_content.getText().toString());
                    else {
                        // Example: with description " A B", deselecting A finds " A" at index 0
                        // and leaves " B". If the space before the text was edited away, the bare
                        // text is removed instead; if the text is gone entirely, the description
                        // stays as it is.
                        String desc=edEvaluationDescription.getText().toString();
                        String tagText=" "+tv_content.getText().toString();
                        int k=desc.lastIndexOf(tagText);
                        if(k<0){ tagText=tv_content.getText().toString(); k=desc.lastIndexOf(tagText); }
                        if(k>=0)
                            edEvaluationDescription.setText(desc.substring(0,k)+desc.substring(k+tagText.length()));
                    }

                }
            });
            flexboxLayout.addView(mInflated);
        }

    }

    @OnClick({R.id.tv_meal_evaluation})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_meal_evaluation:
                // Checks run in order and stop at the first failure with a toast: food rating,
                // service rating, then description. Selecting any chip already makes the
                // description non-empty.
                if (rating1.getRating() == 0) {
                    ToastUtil.showToast(MealEvaluationActivity.this, "请为菜品质量打分", Toast.LENGTH_LONG);
                    return;
                }
                if (rating2.getRating() == 0) {
                    ToastUtil.showToast(MealEvaluationActivity.this, "请为服务质量打分", Toast.LENGTH_LONG);
                    return;
                }
                if (TextUtils.isEmpty(edEvaluationDescription.getText().toString())) {
                    ToastUtil.showToast(MealEvaluationActivity.this, "请填写评价描述", Toast.LENGTH_LONG);
                    return;
                }
                // The progress dialog is closed in OnSuccessData.
                DialogUtils.getInstance().show("",MealEvaluationActivity.this);
                // The rating is scaled before the cast, so a rating of 4.5 sends 45 and a
                // rating of 5 sends 50.
                WebServiceApi.getInstance().commentMealRequest(id,String.valueOf(Math.round(rating1.getRating()*2*5)),String.valueOf(Math.round(rating2.getRating()*2*5)), edEvaluationDescription.getText().toString(), this,1);
                break;
        }
    }

    @Override
    public void OnSuccessData(APIResponse data, Integer requestCode) {
        super.OnSuccessData(data, requestCode);
        if (requestCode == 1) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, "评价成功", Toast.LENGTH_SHORT);
            // MealActivity.onResume reads this flag and reloads its list once.
            JztUserApplication.getInstance().isRefreshData=true;
            onBackPressed();
        }


    }
}
