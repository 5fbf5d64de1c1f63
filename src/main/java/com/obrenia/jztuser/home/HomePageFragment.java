/*
 * Builds the home tab: eleven entry views send their clicks to one onClick that routes by view id,
 * mostly through ARouter paths and the meal screen by class name, and two vertical lists show the
 * cleaning and bathing services. initView binds each list to its adapter and a row-click handler,
 * and initData asks the server for page 1 of both service types. Each reply comes back to
 * OnSuccessData tagged with request code 1 or 2, which picks the list to refill, using the
 * adapters made in initView. The two lists are never reassigned, only cleared and refilled, so the
 * adapters and click handlers keep seeing the current rows.
 */
package com.obrenia.jztuser.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseFragment;
import com.obrenia.jztuser.base.BaseHelper;
import com.obrenia.jztuser.bean.HelpCleanBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.tab1.HelpCleanAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zallalio.common.utils.RxSchedulers;
import com.zallalio.quota.bean.report.ReportList;
import com.zallalio.quota.common.ApiHealthRecond;
import com.zallalio.rxhttp.http.ViseHttp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the entries to the services, and the cleaning (type 1) and bathing (type 2) services.
 */
public class HomePageFragment extends BaseFragment {

    /**
     * Each id here gets this fragment as its click listener and needs a matching case in onClick,
     * or its click does nothing.
     */
    private static final int[] ENTRIES = {R.id.tv_active, R.id.tv_meal, R.id.tv_accompany_all, R.id.tv_accompany_half,
            R.id.tv_accompany_night, R.id.tv_bed, R.id.tv_health, R.id.tv_report, R.id.tv_doctor, R.id.tv_pharmacy, R.id.tv_buy_drug};

    /**
     * Both lists are filled in place by OnSuccessData and read by the adapters and row clicks, so
     * they must not be replaced with new lists.
     */
    private List<HelpCleanBean> cleanList = new ArrayList<>();
    private List<HelpCleanBean> bathList = new ArrayList<>();
    private HelpCleanAdapter cleanAdapter;
    private HelpCleanAdapter bathAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView(View parentView) {
        // Every id must exist in this layout; findViewById returns null for a missing one and the
        // call throws.
        for (int id : ENTRIES) {
            parentView.findViewById(id).setOnClickListener(this);
        }
        // the adapter's flag 1 shows the time per person, as cleaning is priced by it
        cleanAdapter = new HelpCleanAdapter(getActivity(), R.layout.item_help_clean, cleanList, 1);
        bathAdapter = new HelpCleanAdapter(getActivity(), R.layout.item_help_clean, bathList, 0);
        // The screen flag here is the reverse of the adapter flag above: cleaning passes 0 and
        // bathing 1.
        setList(parentView.findViewById(R.id.rv_clean), cleanAdapter, cleanList, 0);
        setList(parentView.findViewById(R.id.rv_bath), bathAdapter, bathList, 1);
    }

    /**
     * A service row opens its booking screen, whose flag 1 means bathing.
     */
    private void setList(RecyclerView recyclerView, HelpCleanAdapter adapter, List<HelpCleanBean> services, int flag) {
        BaseHelper.setLayoutManager(recyclerView, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        // services.get(position) runs at click time on the shared list, so it returns the row as
        // last loaded; e.g. after a reload of three bathing services, tapping position 2 sends the
        // third.
        adapter.setClickListener((position, view) -> startActivity(screen("tab1.BathInfoActivity")
                .putExtra("flag", flag).putExtra("data", services.get(position))));
    }

    /**
     * A screen of the app that has no route, by its class under the app's package.
     */
    private Intent screen(String name) {
        // The class name is resolved only when the intent is started, so it must match the class's
        // full name and an activity declared in the manifest.
        return new Intent().setClassName(getActivity(), "com.obrenia.jztuser." + name);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Type "1" is cleaning and "2" bathing, both page 1; the last argument is the code that
        // comes back with the reply, so OnSuccessData can tell the two apart whichever answers
        // first.
        WebServiceApi.getInstance().serviceListRequest("1", 1, this, 1);
        WebServiceApi.getInstance().serviceListRequest("2", 1, this, 2);
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer code) {
        // A reply without rows leaves the list as it was, rather than emptying it.
        if (response.data.rows == null) {
            return;
        }
        // Only code 1 refills the cleaning list; every other code, 2 included, refills the bathing
        // list.
        if (code == 1) {
            // Clearing before addAll makes a reload replace the rows instead of appending, e.g.
            // five rows loaded twice give five, not ten.
            cleanList.clear();
            cleanList.addAll(response.data.rows);
            cleanAdapter.notifyDataSetChanged();
        } else {
            bathList.clear();
            bathList.addAll(response.data.rows);
            bathAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnErrorData(String msg, Integer code) {
        // the host is not the app's BaseActivity, so the expiry rule in its static form
        BaseHelper.OnErrorData(getContext(), msg, code);
    }

    @Override
    public void onClick(View view) {
        // The first segment of each path is its route group; every group used here (active,
        // accompany, bed, healthrecond, wys, app, user) is among those
        // JztUserApplication.initRouter registers.
        switch (view.getId()) {
            case R.id.tv_active:
                ARouter.getInstance().build("/active/tab").navigation();
                break;
            case R.id.tv_meal:
                startActivity(screen("tab1.MealInfoActivity"));
                break;
            case R.id.tv_accompany_all:
            case R.id.tv_accompany_half:
            case R.id.tv_accompany_night:
                // 1 全天陪护, 2 半天陪护, 3 午夜天使
                int type = view.getId() == R.id.tv_accompany_all ? 1 : view.getId() == R.id.tv_accompany_half ? 2 : 3;
                // Only the three accompany ids reach here, so any id that is neither all nor half
                // is the night entry and gets 3.
                ARouter.getInstance().build("/accompany/list").withInt("type", type).navigation();
                break;
            case R.id.tv_bed:
                ARouter.getInstance().build("/bed/bed_booking").navigation();
                break;
            case R.id.tv_health:
                ARouter.getInstance().build("/healthrecond/health_list").navigation();
                break;
            // The request sends the session token from the "JztUser" preferences, the same file
            // name as Constant.SP_NAME, and which screen opens is decided only once the reply
            // arrives.
            case R.id.tv_report:
                // the paid report items open their list, else the service's introduction
                ViseHttp.RETROFIT().create(ApiHealthRecond.class).getReport(SPUtils.getInstance("JztUser").getString("token"))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(report -> {
                            // data may be null, and both branches below check it before use; a
                            // failed request skips them and shows the error's message in a short
                            // toast.
                            ReportList.DataBean data = report.getData();
                            // The list screen opens only for a non-null, non-empty paid list; the
                            // cast needs the list from the reply to be a serializable type such as
                            // ArrayList.
                            if (data != null && data.getPayResult() != null && !data.getPayResult().isEmpty()) {
                                ARouter.getInstance().build("/healthrecond/health_presentation_list")
                                        .withSerializable("list", (Serializable) data.getPayResult()).navigation();
                            } else if (data != null && data.getUnpaidResult() != null) {
                                // With no paid items but an unpaid result, the introduction opens
                                // with its price and demo URL; with neither, the tap opens
                                // nothing.
                                ARouter.getInstance().build("/healthrecond/health_presentation_introduce")
                                        .withString("price", data.getUnpaidResult().getReportPrice())
                                        .withString("url", data.getUnpaidResult().getDemoUrl()).navigation();
                            }
                        }, error -> ToastUtils.showShort(error.getMessage()));
                break;
            case R.id.tv_doctor:
                ARouter.getInstance().build("/wys/wys_doctor_list").navigation();
                break;
            case R.id.tv_pharmacy:
                ARouter.getInstance().build("/app/app_pharmacy").navigation();
                break;
            case R.id.tv_buy_drug:
                ARouter.getInstance().build("/user/user_buy_drug_h5").navigation();
                break;
        }
    }
}
