/*
 * Outer list of the date picker. Each row shows a month's text and a five-column grid of its days,
 * built by SelectDateAdapter. The adapter sits between the day grids and the screen: each grid
 * reports taps to this adapter, which forwards them to the screen's SelectInterface and keeps the
 * selection. Grids rebuilt on a later bind then highlight the right day.
 */
package com.obrenia.jztuser.manage.bedmanage.booking;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.widgets.RecyclerItemDecoration;
import com.zallalio.rxhttp.bean.myapp.BedBookDateBean;

public class BookingDateAdapter extends BaseQuickAdapter<BedBookDateBean.DataBean, BaseViewHolder> implements SelectDateAdapter.SelectInterface {

    private SelectDateAdapter.SelectInterface selectInterface;

    public BookingDateAdapter(SelectDateAdapter.SelectInterface selectInterface, int selectRow, int selectCol) {
        super(R.layout.item_booking_date, null);
        this.selectInterface = selectInterface;
        this.selectRow = selectRow;
        this.selectCol = selectCol;
    }

    /**
     * Copy of the current selection, handed to each new day grid at bind time.
     */
    private int selectRow, selectCol;

    @Override
    protected void convert(BaseViewHolder helper, BedBookDateBean.DataBean item) {
        helper.setText(R.id.tv_mouth, item.getMonth());
        RecyclerView rv_recycler_view = helper.getView(R.id.rv_recycler_view);
        // A month with no days hides its grid.
        if (item.getDays().size() > 0) {
            rv_recycler_view.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            // Recycled views keep their decorations, so adding one only when none exists stops the
            // spacing from growing on each rebind.
            if (rv_recycler_view.getItemDecorationCount() == 0) {
                rv_recycler_view.addItemDecoration(new RecyclerItemDecoration(10, 5));
            }
            // The row's layout position becomes the grid's row, so a day cell can compare it with
            // the selected row. A new day adapter is built on every bind.
            SelectDateAdapter dateAdapter = new SelectDateAdapter(this, helper.getLayoutPosition(), selectRow, selectCol);
            rv_recycler_view.setAdapter(dateAdapter);
            rv_recycler_view.setLayoutManager(gridLayoutManager);
            dateAdapter.bindToRecyclerView(rv_recycler_view);
            dateAdapter.setNewData(item.getDays());
        } else {
            rv_recycler_view.setVisibility(View.GONE);
        }
    }


    @Override
    public void selectListener(int selectRow, int selectCol) {
        if (selectInterface != null) {
            selectInterface.selectListener(selectRow, selectCol);
        }
        // The selection is stored after forwarding, so rows bound later highlight the new day.
        this.selectRow = selectRow;
        this.selectCol = selectCol;
    }
}
