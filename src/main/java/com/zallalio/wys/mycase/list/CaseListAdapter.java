/*
 * Binds each case record to an item_case_list row and makes the row open that case's detail
 * screen; the adapter starts with no data, and the list screen supplies the records.
 */
package com.zallalio.wys.mycase.list;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.rxhttp.bean.wys.CaseListBean;
import com.zallalio.wys.R;

public class CaseListAdapter extends BaseQuickAdapter<CaseListBean.DataBean, BaseViewHolder> {

    public CaseListAdapter() {
        super(R.layout.item_case_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getDoctorName());
        helper.setText(R.id.tv_skill, item.getDoctorTitle());
        // Hospital and department share one line, joined by two spaces.
        helper.setText(R.id.tv_hospital_name, item.getHospitalName() + "  " + item.getDoctorDept());
        helper.setText(R.id.tv_diagnosis, "诊断：" + item.getDiagnosis());
        helper.setText(R.id.tv_time, item.getInquiryDate());
        // Each bind replaces the row's listener, so a recycled row always opens the record it now
        // shows; the case id travels under the key caseNo.
        helper.getView(R.id.ll_main).setOnClickListener(v ->
                ARouter.getInstance().build("/wys/wys_case_detail").withString("caseNo", item.getCaseId()).navigation());
    }
}
