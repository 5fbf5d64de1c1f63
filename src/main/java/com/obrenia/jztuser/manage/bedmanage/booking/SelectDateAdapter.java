/*
 * Binds one month's day strings into grid cells. Each bind first clears the cell's highlight, then
 * highlights it if this month's row and the cell's position match the stored selection. A tap
 * records the new selection locally and reports the row and position to the SelectInterface.
 * selectView is public so the screen can switch a cell's look directly.
 */
package com.obrenia.jztuser.manage.bedmanage.booking;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;

public class SelectDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private SelectInterface selectInterface;
    /**
     * The position of this grid's month in the outer list.
     */
    private int row;
    private int selectRow;
    private int selectCol;

    public SelectDateAdapter(SelectInterface selectInterface, int row, int selectRow, int selectCol) {
        super(R.layout.item_booking_select_date, null);
        this.selectInterface = selectInterface;
        this.row = row;
        this.selectRow = selectRow;
        this.selectCol = selectCol;
    }

    public SelectDateAdapter setSelectRow(int selectRow) {
        this.selectRow = selectRow;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_day, item);
        // Recycled cells may still show the selected background, so every bind resets the cell
        // first.
        selectView(false, helper.getView(R.id.tv_day));
        if (row == selectRow && selectCol == helper.getLayoutPosition()) {
            selectView(true, helper.getView(R.id.tv_day));
        }
        helper.getView(R.id.tv_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRow = row;
                // The position is read when the tap happens, so it reflects the cell's current
                // place in the grid.
                selectCol = helper.getLayoutPosition();
                if (selectInterface != null) {
                    selectInterface.selectListener(row, helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * The selected look uses appointdate_img_select, and the unselected look uses
     * bg_btn_gray_stroke_5.
     */
    public void selectView(boolean isSelect, View view) {
        if (isSelect) {
            view.setBackgroundResource(R.mipmap.appointdate_img_select);
        } else {
            view.setBackgroundResource(R.drawable.bg_btn_gray_stroke_5);
        }
    }

    public interface SelectInterface {

        void selectListener(int row, int col);
    }
}
