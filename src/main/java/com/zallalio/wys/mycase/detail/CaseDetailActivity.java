/*
 * Shows one electronic medical record. The caseNo from the intent goes through
 * CaseDetailPresenter, and SuccessBack writes the record's fields into the layout's text views.
 * Patient name and age come from the locally saved user, not from the record.
 */
package com.zallalio.wys.mycase.detail;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.base.BaseContract;
import com.zallalio.rxhttp.bean.wys.CaseInfoBean;
import com.zallalio.wys.R;

/**
 * 电子病历详情，参数 caseNo
 */
@Route(path = "/wys/wys_case_detail")
public class CaseDetailActivity extends BaseActivity<CaseDetailPresenter> implements BaseContract.BaseView {

    private String caseNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void initParam() {
        // Null when the extra is missing, and it is passed to the request unchanged.
        caseNo = getIntent().getStringExtra("caseNo");
    }

    @Override
    protected void initView() {
        setToolbarTitle("电子病历");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new CaseDetailPresenter(this);
        }
        mPresenter.getCaseDetail(caseNo);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void SuccessBack(int tag, Object object) {
        // The presenter makes only one call, so the tag is not checked; a reply without data
        // leaves the fields as laid out.
        CaseInfoBean.DataBean data = ((CaseInfoBean) object).getData();
        if (data == null) {
            return;
        }
        setText(R.id.tv_hospital_name, data.getHospitalName());
        setText(R.id.tv_ask_number, "问诊号: " + data.getInquiryNo());
        setText(R.id.tv_create_time, data.getInquiryDate());
        setText(R.id.tv_name, SPUtils.getInstance("JztUser").getString("name"));
        // SPUtils gives empty text for a missing key, so a missing age shows as just 岁.
        setText(R.id.tv_age, SPUtils.getInstance("JztUser").getString("age") + "岁");
        // Name, title and department, each separated by two spaces.
        setText(R.id.tv_doctor_name, data.getDoctorName() + "  " + data.getDoctorTitle() + "  " + data.getDoctorDept());
        setText(R.id.tv_chief_complaint, data.getChiefComplaint());
        setText(R.id.tv_medical_history, data.getMedicalHistory());
        setText(R.id.tv_past_history, data.getPastHistory());
        setText(R.id.tv_allergy_history, data.getAllergyHistory());
        setText(R.id.tv_inspection_index, data.getInspectionIndex());
        setText(R.id.tv_diagnosis, data.getDiagnosis());
        setText(R.id.tv_doctor_summary, data.getDoctorSummary());
    }

    @Override
    public void FailBack(int tag, String msg) {

    }
}
