/*
 * Shows the details of one rating. The caller passes an id under "data" and a mode under "data2".
 * Mode 0 fetches the rating from one endpoint, while mode 1 uses another and also shows a second
 * score row. The reply arrives as code 1 and fills the time, the star bars and the comment text.
 */
package com.obrenia.jztuser.tab3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.CommentBan;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;

public class DetailsEvaluationActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    /**
     * Mode read from the "data2" extra, 0 when absent. initData and OnSuccessData both branch on
     * it, so it must be set in initView before either of them runs.
     */
    private int flag;
    @BindView(R.id.rating2)
    RatingBar rating2;
    @BindView(R.id.ll_score2)
    LinearLayout llScore2;
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("评价详情");
        flag = getIntent().getIntExtra("data2",0);
        if(flag==1){
            llScore2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The trailing 1 passed to either request is the apiCode that OnSuccessData checks before
        // it reads the reply.
        if(flag==0){
            WebServiceApi.getInstance().evaluteByIdRequest(getIntent().getStringExtra("data"), this, 1);
        }else{
            WebServiceApi.getInstance().ecommentDescRequest(getIntent().getStringExtra("data"), this, 1);
        }
    }

    @Override
    public void OnSuccessData(APIResponse result, Integer apiCode) {
        super.OnSuccessData(result, apiCode);
        if (apiCode == 1) {
            if (result.data.comment != null) {
            CommentBan commentBan = result.data.comment;
            // Keeps the first 16 characters, so a time in the form yyyy-MM-dd HH:mm:ss shows as
            // yyyy-MM-dd HH:mm. The code assumes a non-empty time is at least that long.
            tvTime.setText(!TextUtils.isEmpty(commentBan.getCommentTime()) ? commentBan.getCommentTime().substring(0, 16) : "暂无时间信息");
                if(flag ==1){
                    if(!TextUtils.isEmpty(commentBan.getScore1())){
                        // The score string is divided by 10 in integer arithmetic before it
                        // becomes stars, so "45" gives 4 and "50" gives 5, and the fraction is
                        // dropped. The main rating below uses the same rule.
                        rating2.setRating(Integer.parseInt(commentBan.getScore1())/10);
                    }
                }
            if (!TextUtils.isEmpty(commentBan.getScore())) {
                rating.setRating(Integer.parseInt(commentBan.getScore())/10);
            }
            if (!TextUtils.isEmpty(commentBan.getComment())) {
                tvEvaluate.setText(commentBan.getComment());
            }
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_details_evaluation;
    }
}
