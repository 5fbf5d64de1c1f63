/*
 * Shows one prescription's drug-use advice: it reads the prescription number from the launching
 * intent, asks DrugUseDetailPresenter to fetch the detail, and fills both a drug list and the
 * header fields from the result. The flow is initParam (number), then initView (adapter), then
 * initPresenter, which calls refresh() to create the presenter on first use and start the request.
 * SuccessBack receives the reply, keeps its DataBean in dataBean, sends the drug list to
 * DrugUseDetailAdapter and copies the rest into the bound header views. Pull-to-refresh and the
 * reload action call the presenter again with the same number.
 */
package com.zallalio.wys.druguse.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.rxhttp.bean.wys.PrescriptionDetailBean;
import com.zallalio.wys.R;

@Route(path = "/wys/wys_drug_use_detail")
public class DrugUseDetailActivity extends SmartListActivity<DrugUseDetailPresenter, DrugUseDetailAdapter> implements DrugUseDetailContract.View {


    /**
     * Last detail payload received in SuccessBack; setData() reads only this field, so it must be
     * assigned before setData() runs.
     */
    private PrescriptionDetailBean.DataBean dataBean;
    /**
     * Set once in initParam and passed to the presenter again on every refresh(), so a reload
     * re-queries the same prescription.
     */
    private String prescriptionNo;//处方编号
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_prescription_number)
    TextView tvPrescriptionNumber;
    @BindView(R.id.tv_ask_number)
    TextView tvAskNumber;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_diagnosis)
    TextView tvDiagnosis;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_pharmacist_name)
    TextView tvPharmacistName;
    @BindView(R.id.tv_pharmacy)
    TextView tvPharmacy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_use_detail;
    }

    @Override
    protected void initParam() {
        // Uses the same "prescriptionNo" key that DruguseListAdapter puts on the route, so the
        // number comes from the tapped list row.
        prescriptionNo = getIntent().getStringExtra("prescriptionNo");
    }


    @Override
    protected void initView() {
        // The adapter is assigned before super.initView() runs, so any base setup that uses
        // adapter sees this instance rather than null.
        adapter = new DrugUseDetailAdapter();
        super.initView();
        setToolbarTitle("用药建议");
    }

    @Override
    protected void initListener() {
        // Listeners are attached only if the layout supplied a refresh layout; both forward to the
        // presenter created in refresh().
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());

            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter is created lazily inside refresh() instead of here, so this call both
        // builds it and fires the first request.
        refresh();
    }

    public void refresh() {
        // The null check keeps a single presenter across pull-to-refresh and reload clicks instead
        // of making a new one each time.
        if (mPresenter == null) mPresenter = new DrugUseDetailPresenter(this);
        // The number is set before refresh() because the presenter's request reads it when it is
        // built.
        mPresenter.setPrescriptionNo(prescriptionNo).refresh();
    }

    @Override
    protected void onReloadClick(View view, int tag) {
        refresh();
    }

    @Override
    public void setData(int tag, Object bean, boolean isRefresh) {
    }

    /**
     * Fills the header views from dataBean and does nothing if no detail has arrived yet.
     */
    private void setData() {
        if (dataBean != null) {
            tvCreateTime.setText(dataBean.getInquiryDate());//创建时间
            tvPrescriptionNumber.setText("No. " + dataBean.getPrescriptionNo());//处方编号
            tvAskNumber.setText("问诊号: " + dataBean.getInquiryNo());//问诊号
            tvHospitalName.setText(dataBean.getHospitalName());//医院名字
            tvName.setText(dataBean.getUserName());//用户名
            tvSex.setText(dataBean.getUserSex());//性别
            tvAge.setText(dataBean.getUserAge());//年龄
            tvDepartment.setText(dataBean.getDoctorDept());//科室
            // The state icon is fixed to the passed image whatever the payload holds.
            ivState.setImageResource(R.mipmap.common_img_pass);//审核通过图标
            tvDiagnosis.setText(dataBean.getDiagnosis());//诊断
            tvDoctorName.setText(dataBean.getDoctorName());//开方医生
            tvPharmacistName.setText(dataBean.getDoctorName());//开方药剂师

        }
    }

    @Override
    public void FailBack(int tag, String reason) {

    }

    @Override
    public void SuccessBack(int tag, Object json) {

        // The payload is cast to PrescriptionDetailBean because this view's presenter issues only
        // the detail request.
        if (json != null) {
            PrescriptionDetailBean prescriptionDetailBean = (PrescriptionDetailBean) json;
            dataBean = prescriptionDetailBean.getData();
            if (dataBean != null) {
                // An empty list is turned into null before it reaches the adapter, so zero drugs
                // and a missing list are handled the same way.
                adapter.setNewData((dataBean.getpPrescripDrugList() != null&&dataBean.getpPrescripDrugList().size()!=0) ? dataBean.getpPrescripDrugList() : null);
                setData();
            }
        }
    }


    @OnClick(R.id.tv_pharmacy)
    @Override
    public void onViewClicked(View view) {
        // Opens the "/app/app_pharmacy" route first, then lets the base class handle the same
        // click.
        ARouter.getInstance().build("/app/app_pharmacy").navigation();
        super.onViewClicked(view);
    }
}
