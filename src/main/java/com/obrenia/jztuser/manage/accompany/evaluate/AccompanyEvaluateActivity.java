/*
 * Collects a star rating and a written evaluation for one order and submits them through the
 * presenter, while listing the order's waiters. The waiter list comes from the intent's "waiter"
 * extra, or from an order-detail request when that extra is null. The rating listener, text
 * watcher and tag taps keep score and proposal current. On submit, the score is multiplied by ten
 * and sent as a string. The view gets results through SuccessBack: tag 0 means the evaluation was
 * saved and the screen closes, and tag 1 means order detail arrived and refills the waiter list
 * through the adapter built in initView.
 */
package com.obrenia.jztuser.manage.accompany.evaluate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obrenia.jztuser.R;
import com.zallalio.common.Constants.Constant;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.rxhttp.bean.myapp.ServiceOrderDetail;
import com.zallalio.rxhttp.bean.myapp.WaiterBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 描述：结伴同行订单评价
 */
@Route(path = "/accompany/evaluate")
public class AccompanyEvaluateActivity extends BaseActivity<AccompanyEvaluatePresenter>
        implements AccompanyEvaluateContract.View {

    @BindView(R.id.rv_waiter)
    RecyclerView rvWaiter;
    @BindView(R.id.mrb_waiter)
    MaterialRatingBar mrbWaiter;
    @BindView(R.id.tfl_flowlayout)
    TagFlowLayout tflFlowlayout;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;

    /**
     * The order id from the intent's "id" extra, used both to fetch the order detail and to submit
     * the evaluation.
     */
    private String orderId;
    /**
     * Zero means no rating yet, and onViewClicked refuses to submit while it stays zero.
     */
    private int score = 0;
    /**
     * Mirrors the evaluation text box and starts empty, so submitting is blocked until some text
     * exists.
     */
    private String proposal = "";
    /**
     * Null when no extra was passed, and initPresenter uses that null to decide whether to fetch
     * the order detail.
     */
    private List<WaiterBean> list;
    private WaitersAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accompany_evaluate;
    }

    @Override
    protected void initParam() {
        orderId = getIntent().getStringExtra("id");
        // Null when the caller supplies no "waiter" extra.
        list = (List<WaiterBean>) getIntent().getSerializableExtra("waiter");
    }

    @Override
    protected void initView() {
        setToolbarTitle("评价");
        setFlowLayoutView();
        initWaiterRecyclerView();
    }

    private void initWaiterRecyclerView() {
        adapter = new WaitersAdapter();
        rvWaiter.setLayoutManager(new LinearLayoutManager(this));
        rvWaiter.setHasFixedSize(true);
        rvWaiter.setAdapter(adapter);
        // Only a null list makes initPresenter fetch, so an empty extra list shows no rows and
        // triggers no request.
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
        }
    }

    @Override
    protected void initListener() {
        mrbWaiter.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar materialRatingBar, float rating) {
                // Math.round rounds half up, so a rating of 2.5 becomes 3 and 4.0 stays 4.
                score = Math.round(rating);
            }
        });
        etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change sets proposal, including the setText done by a tag tap, so proposal
                // always equals the box's current text.
                proposal = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setFlowLayoutView() {
        // The tags are the strings of Constant.EVALUATE_SELECT_VALUE, and the click handler
        // indexes the same array by position.
        tflFlowlayout.setAdapter(new TagAdapter<String>(Constant.EVALUATE_SELECT_VALUE) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the returned TextView is handed back to the
                // flow layout instead of being added here.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_tv, tflFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
        tflFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Toggles the phrase: if it appears anywhere, String.replace removes every
                // occurrence, otherwise it is appended; e.g. text "A" and tag "B" give "AB", and a
                // second tap on "B" gives "A" again.
                if (proposal != null && proposal.contains(Constant.EVALUATE_SELECT_VALUE[position])) {
                    proposal = proposal.replace(Constant.EVALUATE_SELECT_VALUE[position], "");
                } else {
                    proposal += Constant.EVALUATE_SELECT_VALUE[position];
                }
                // Pushes the edited text back into the box, which also fires the watcher and
                // reassigns proposal to the same string.
                etEvaluate.setText(proposal);
                return false;
            }
        });
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new AccompanyEvaluatePresenter(this);
        }
        // Fetches the waiters only when no list came with the intent; the reply arrives in
        // SuccessBack under tag 1.
        if (list == null) {
            mPresenter.serviceOrderDetail(orderId);
        }
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // The tags match the setTag values in AccompanyEvaluatePresenter: 0 for serviceEvalute and
        // 1 for serviceOrderDetail.
        switch (tag) {
            case 0:
                // Posts the "acorderlist" event with type 5 before closing, so bus subscribers can
                // react to the finished evaluation.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("acorderlist").setType(5));
                finish();
                break;
            case 1:
                if (data != null) {
                    ServiceOrderDetail mData = (ServiceOrderDetail) data;
                    ServiceOrderDetail.DataBean info = mData.getData();
                    // Replaces the field as well as the adapter data, so the list stays the same
                    // as what is shown.
                    list = info.getWaiterList();
                    adapter.setNewData(list);
                }
                break;
        }
    }

    @Override
    public void FailBack(int tag, String msg) {

    }

    @Override
    @OnClick(R.id.tv_evaluate)
    public void onViewClicked(View view) {
        // Checks the rating first, then the text, so only one prompt appears per tap.
        if (score == 0) {
            ToastUtils.showShort("请为服务打分!");
        } else if (StringUtils.isEmpty(proposal)) {
            ToastUtils.showShort("请填写评价描述!");
        } else {
            // The rating is sent scaled by ten, e.g. 4 stars gives "40".
            mPresenter.serviceEvalute(orderId, score * 10 + "", proposal);
        }
        // Runs in every branch, whether or not a request was sent.
        super.onViewClicked(view);
    }
}
