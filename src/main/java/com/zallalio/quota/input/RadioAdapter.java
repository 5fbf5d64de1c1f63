package com.zallalio.quota.input;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.quota.R;

/**
 * Single-choice list of strings. The selected row is tracked in pIndex rather than read back from
 * the RadioButtons, so the click handler keeps at most one row checked.
 */
public class RadioAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RadioAdapter() {
        super(R.layout.item_radio,null);
    }

    public interface SelectInterface {
        void changeListener(int positon);
    }

    private SelectInterface selectInterface;

    public void setSelectInterface(SelectInterface selectInterface) {
        this.selectInterface = selectInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {

        helper.setText(R.id.rb_name,item);
        // A recycled row shows the checked state of the row it now holds.
        ((RadioButton)helper.getView(R.id.rb_name)).setChecked(helper.getLayoutPosition() == pIndex);
        helper.getView(R.id.rb_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uncheck the previously chosen row before marking this one. pIndex of -1 means
                // nothing has been chosen yet, and a row scrolled away has no view to clear: it is
                // bound unchecked when it comes back.
                if(pIndex>-1 && getViewByPosition(pIndex,R.id.rb_name)!=null){
                    ((RadioButton)getViewByPosition(pIndex,R.id.rb_name)).setChecked(false);
                }
                pIndex = helper.getLayoutPosition();
                ((RadioButton)helper.getView(R.id.rb_name)).setChecked(true);
                if(selectInterface!=null){
                    selectInterface.changeListener(pIndex);
                }
            }
        });
    }

    /**
     * Stays -1 until the first click; getpIndex returns -1 while nothing is selected.
     */
    private int pIndex = -1;

    public int getpIndex() {
        return pIndex;
    }
}
