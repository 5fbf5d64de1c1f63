/*
 * Renders each analysis report row with a fixed title and its creation time. It also registers the
 * row's content area for the screen's child click listener.
 */
package com.zallalio.quota.presentation.analysisreport;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.quota.R;
import com.zallalio.quota.bean.report.HealthReportBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AnalysisReportListAdapter extends BaseQuickAdapter<HealthReportBean, BaseViewHolder> {

    SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public AnalysisReportListAdapter() {
        super(R.layout.item_analysis_report_list, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, HealthReportBean item) {
        helper.setText(R.id.tv_name, "分析报告");
        // create_at is read as milliseconds and formatted with the pattern above; a value not
        // above 0 leaves the time text as it was.
        if (ConvertUtils.string2long(item.getCreate_at(), 0) > 0) {
            Date timeDate = TimeUtils.millis2Date(ConvertUtils.string2long(item.getCreate_at(), 0));
            helper.setText(R.id.tv_time, TimeUtils.date2String(timeDate, sdr));
        }
        helper.addOnClickListener(R.id.ll_content);
    }
}
