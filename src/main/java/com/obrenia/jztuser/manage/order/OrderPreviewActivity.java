/*
 * Shows an order confirmation screen built from a MealPreviewBean passed in the launching Intent,
 * the saved client profile, and department details fetched from the server. initParam stores the
 * bean that initView renders, and initView skips the meal section if the bean is null.
 * initPresenter creates OrderPreviewPresenter and requests department info. Results come back
 * through SuccessBack keyed by tag: 0 fills the department rows and the phone used by the call
 * row, and 1 opens SucActivity and closes this screen. The delivery-type picker writes
 * selectPosition through popupWindowBack, and submit sends that index with the bean's meal data.
 */
package com.obrenia.jztuser.manage.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.CallUtil;
import com.obrenia.helper.util.JsonKit;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.ClientBean;
import com.obrenia.jztuser.bean.MealPreviewBean;
import com.obrenia.jztuser.tab1.SucActivity;
import com.obrenia.jztuser.utils.DialogUtils;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.commonui.widgets.popup.OnePickerPopu;
import com.zallalio.commonui.widgets.popup.PopupWindowListen;
import com.zallalio.rxhttp.bean.myapp.DeptInfoBean;

import java.text.DecimalFormat;
import java.util.Arrays;

@Route(path = "/meal/meal_order_preview")
public class OrderPreviewActivity extends BaseActivity<OrderPreviewPresenter> implements OrderPreviewContract.View, PopupWindowListen {
    @BindView(R.id.ll_user)
    View llUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_meal_name)
    TextView tvMealName;
    @BindView(R.id.tv_meal_time)
    TextView tvMealTime;
    @BindView(R.id.tv_am_price)
    TextView tvAmPrice;
    @BindView(R.id.tv_am_count)
    TextView tvAmCount;
    @BindView(R.id.ll_am)
    LinearLayout llAm;
    @BindView(R.id.tv_pm_price)
    TextView tvPmPrice;
    @BindView(R.id.tv_pm_count)
    TextView tvPmCount;
    @BindView(R.id.ll_pm)
    LinearLayout llPm;
    @BindView(R.id.tv_wm_price)
    TextView tvWmPrice;
    @BindView(R.id.tv_wm_count)
    TextView tvWmCount;
    @BindView(R.id.ll_wm)
    LinearLayout llWm;
    @BindView(R.id.tv_meal_type)
    TextView tvMealType;
    @BindView(R.id.ll_meal_type)
    LinearLayout llMealType;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_dept_person)
    TextView tvDeptPerson;
    @BindView(R.id.tv_dept_call)
    TextView tvDeptCall;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_dept_address)
    TextView tvDeptAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Null when the Intent carries no MealPreviewBean extra; initView then leaves the meal rows
     * unfilled and submit does nothing.
     */
    private MealPreviewBean mealPreviewBean;

    /**
     * Created on the first tap of the delivery-type row and reused on later taps, which only call
     * show().
     */
    private OnePickerPopu popu;

    /**
     * Index into SEND_TYPE chosen in the picker. It starts at 0 to match the default label set in
     * initView, and it is sent as the order type string, e.g. "1" for the second entry.
     */
    private int selectPosition = 0;

    /**
     * Picker labels in index order; the index, not the text, is what gets submitted.
     */
    private static final String[] SEND_TYPE = {"堂食", "配送到家"};

    /**
     * Set only by a tag-0 success that carries data; until then it is null and tapping the call
     * row does nothing.
     */
    private String deptPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_preview;
    }

    @Override
    protected void initParam() {
        // getSerializableExtra returns null when the extra is absent, which the null checks in
        // initView and onViewClicked rely on.
        mealPreviewBean = (MealPreviewBean) getIntent().getSerializableExtra("MealPreviewBean");
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单确认页");
        // The client profile is a JSON string saved under the key client; when JsonKit.parse
        // returns null the whole user block is hidden instead of showing empty fields.
        ClientBean clientBean = JsonKit.parse(SharedPreferencesUtils.getInstance().getString("client"), ClientBean.class);
        if (clientBean != null) {
            llUser.setVisibility(View.VISIBLE);
            tvName.setText(clientBean.getName());
            tvPhone.setText(clientBean.getPhone());
            tvAddress.setText(clientBean.getAddress());
        } else {
            llUser.setVisibility(View.GONE);
        }

        if (mealPreviewBean != null) {
            // An empty image URL falls back to the app launcher icon so the picture slot still
            // shows an image.
            if (!StringUtils.isEmpty(mealPreviewBean.getImage())) {
                GlideHelper.setDefaultImage(mealPreviewBean.getImage(), ivPicture, 80);
            } else {
                GlideHelper.setDefaultImage(R.mipmap.ic_my_launcher, ivPicture, 80);
            }
            tvMealName.setText("助餐-" + mealPreviewBean.getName());
            tvMealTime.setText("时间: " + mealPreviewBean.getTime());
            // Each of the three meal rows is hidden when its flag is false, but its price and
            // count texts are set either way.
            llAm.setVisibility(mealPreviewBean.isHasAm() ? View.VISIBLE : View.GONE);
            tvAmPrice.setText("¥" + getPrice(mealPreviewBean.getAmPrice()));
            tvAmCount.setText("×" + mealPreviewBean.getAmCount());
            llPm.setVisibility(mealPreviewBean.isHasPm() ? View.VISIBLE : View.GONE);
            tvPmPrice.setText("¥" + getPrice(mealPreviewBean.getMpPrice()));
            tvPmCount.setText("×" + mealPreviewBean.getPmCount());
            llWm.setVisibility(mealPreviewBean.isHasWm() ? View.VISIBLE : View.GONE);
            tvWmPrice.setText("¥" + getPrice(mealPreviewBean.getWpPrice()));
            tvWmCount.setText("×" + mealPreviewBean.getWmCount());
        }

        // Matches selectPosition's initial 0 so the shown label and the submitted index agree
        // before the picker is used.
        tvMealType.setText(SEND_TYPE[0]);
    }

    /**
     * Formats a price string to two decimals, e.g. "12.5" gives "12.50", and "0.5" gives ".50"
     * because # drops a zero integer part. A null or non-numeric value throws inside the try and
     * yields an empty string, leaving just the ¥ sign.
     */
    private String getPrice(String price) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            return decimalFormat.format(Double.valueOf(price));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {

        // The presenter is created inside refresh, so the department request starts as soon as the
        // presenter exists.
        refresh();
    }

    /**
     * Creates the presenter only once and can be called again to re-request department info;
     * results arrive in SuccessBack with tag 0.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new OrderPreviewPresenter(this);
        }
        mPresenter.getDeptInfo();
    }

    @Override
    public void SuccessBack(int tag, Object o) {
        // Tags are set in OrderPreviewPresenter: 0 for getDeptInfo, 1 for newCommitPackage.
        if (tag == 0) {
            DeptInfoBean bean = (DeptInfoBean) o;
            if (bean != null && bean.getData() != null) {
                tvDeptName.setText(bean.getData().getDeptName());
                tvDeptPerson.setText(bean.getData().getUserName());
                tvDeptAddress.setText(bean.getData().getDeptAddress());
                deptPhone = bean.getData().getUserPhone();
            }
        } else if (tag == 1) {
            Intent intent = new Intent();
            intent.putExtra("flag", 1);
            // Maps the bean's type to the id extra for SucActivity: 0 gives the first label, 1 the
            // second, and any other value the third.
            intent.putExtra("id", mealPreviewBean.getType() == 0 ? "日" : mealPreviewBean.getType() == 1 ? "周" : "月");
            intent.setClass(this, SucActivity.class);
            startActivity(intent);
            // Finishing removes this preview, so going back from the success screen does not
            // return to the submitted order.
            finish();
        }
    }

    @Override
    public void FailBack(int tag, String message) {

    }

    @OnClick({R.id.ll_meal_type, R.id.ll_call, R.id.tv_submit})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_meal_type:
                if (popu == null) {
                    // This activity is passed both as the context and as the PopupWindowListen
                    // that receives popupWindowBack.
                    popu = new OnePickerPopu(this, llMealType, this, Arrays.asList(SEND_TYPE), selectPosition, 0);
                } else {
                    popu.show();
                }
                break;
            case R.id.ll_call:
                // Skipped until department info has supplied a phone; the dialog's click then
                // places the call through CallUtil.
                if (!StringUtils.isEmpty(deptPhone)) {
                    DialogUtils.getInstance().callDlg(this, 3, deptPhone, new OnClickListener() {
                        @Override
                        public void click(View view, int i) {
                            CallUtil.call(OrderPreviewActivity.this, deptPhone);
                        }
                    });
                }
                break;
            case R.id.tv_submit:
                if (mealPreviewBean != null) {
                    // mPresenter exists here because initPresenter created it. selectPosition is
                    // sent as text, so the default choice goes as "0".
                    mPresenter.newCommitPackage(selectPosition+"", mealPreviewBean.getMealsType(), mealPreviewBean.getToDayList(), mealPreviewBean.getWeekJson(), mealPreviewBean.getMonthJson());
                }
                break;
        }
    }

    @Override
    public void popupWindowBack(int type, String name, int selectPosition, int check) {
        // Only the picker's submit action with a non-empty name updates the choice; other
        // callbacks leave the previous selection and label in place.
        if (type == R.id.submit && !StringUtils.isEmpty(name)) {
            this.selectPosition = selectPosition;
            tvMealType.setText(name);
        }
    }
}
