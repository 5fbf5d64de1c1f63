/*
 * Row adapter for the cleaning list that inflates item_clean_list for each row; convert binds
 * nothing, so each row shows only its layout.
 */
package com.obrenia.jztuser.manage.clean.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;

public class CleanListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public CleanListAdapter() {
        super(R.layout.item_clean_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
