/*
 * Builds one row per paid report type, showing an icon, a name and a tip text. The icon is picked
 * by comparing the item's num with the first five entries of REPORT_TYPE_IDS in order. A num that
 * matches none of them leaves the image view as it was, so a reused row keeps its earlier picture.
 * Each row's main layout is registered as a child click view, which is how taps reach the
 * activity's handler.
 */
package com.zallalio.quota.presentation.list;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.quota.R;
import com.zallalio.quota.bean.report.ReportList;
import com.zallalio.quota.common.Constants;

public class PreSentationListAdapter extends BaseQuickAdapter<ReportList.PayResultBean,BaseViewHolder> {
    public PreSentationListAdapter() {
        // The adapter starts with no data, and its rows come from the list the activity loads
        // afterwards.
        super(R.layout.item_presentation_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportList.PayResultBean item) {
        if (item.getNum() == (Constants.REPORT_TYPE_IDS[0])) {
            ((ImageView)helper.getView(R.id.iv_image)).setImageResource(R.mipmap.healthyreport_bloodsugar_week);
        }else if(item.getNum() == (Constants.REPORT_TYPE_IDS[1])){
            ((ImageView)helper.getView(R.id.iv_image)).setImageResource(R.mipmap.healthyreport_bloodsugar_month);
        }else if(item.getNum() == (Constants.REPORT_TYPE_IDS[2])){
            ((ImageView)helper.getView(R.id.iv_image)).setImageResource(R.mipmap.healthyreport_bloodpressure_week);
        }else if(item.getNum() == (Constants.REPORT_TYPE_IDS[3])){
            ((ImageView)helper.getView(R.id.iv_image)).setImageResource(R.mipmap.healthyreport_bloodpressure_month);
        }else if(item.getNum() == (Constants.REPORT_TYPE_IDS[4])){
            ((ImageView)helper.getView(R.id.iv_image)).setImageResource(R.mipmap.healthyreport_analyse);
        }
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_info,item.getTips());
        // Registering ll_main here routes a row tap to the activity's OnItemChildClickListener
        // along with the row position.
        helper.addOnClickListener(R.id.ll_main);
    }
}
