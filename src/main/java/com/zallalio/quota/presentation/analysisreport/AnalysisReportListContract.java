/*
 * Declares the view and presenter roles of the report list screen on top of the shared list
 * contract, adding no methods.
 */
package com.zallalio.quota.presentation.analysisreport;

import com.zallalio.commonui.base.BaseListContract;

public interface AnalysisReportListContract {
    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {
    }
}
