/*
 * Shows a list of strings in a popup, one row per string in a vertical RecyclerView, and reports
 * the chosen row through PopuClickInterface along with the tag given at construction. Tapping a
 * row reports its position and hides the popup. Tapping the cancel view reports -1 and then hands
 * the click to the base class. An optional list of color resource ids, matched to rows by
 * position, tints each row's text.
 */
package com.zallalio.commonui.widgets.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.commonui.R;
import com.zallalio.commonui.widgets.PickerView;

import java.util.List;

public class SelectPopu extends BasePopupWindow implements View.OnClickListener {

    /**
     * Receives both row picks and cancel; while it is null, a row tap neither reports nor hides
     * the popup.
     */
    protected PopuClickInterface popuClickInterface;
    private List<String> list;
    private List<Integer> colorlist;
    private PickerView picker;
    private String selectStr;
    private int selectIndex = 0;
    private RecyclerView rv_recycler_view;

    /**
     * Each constructor stores its arguments before calling init() as its last step, so list, tag
     * and the callback are already set when init() runs.
     */
    public SelectPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.tag = tag;
        this.gravity = gravity;
        init();
    }

    public SelectPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, int gravity, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.tag = tag;
        this.gravity = gravity;
        init();
    }

    /**
     * These are color resource ids, not color values: convert resolves each one through
     * ContextCompat.getColor.
     */
    public SelectPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, List<Integer> colorlist, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.colorlist = colorlist;
        this.tag = tag;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_bottom_select_popu, null);
        // tv_cancel is wired only after the inflated view has been passed to the base-class
        // initView(view).
        initView(view);
        rv_recycler_view = view.findViewById(R.id.rv_recycler_view);
        tv_cancel.setOnClickListener(this);
        initRecyclerView();
        return view;
    }

    /**
     * The adapter is filled with list as it stands when this runs.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rv_recycler_view.setLayoutManager(mLayoutManager);
        rv_recycler_view.setHasFixedSize(true);
        SelectLineAdapter mAdapter = new SelectLineAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (popuClickInterface != null) {
                    // position is the adapter position, which is the index of the tapped string in
                    // list.
                    popuClickInterface.PopuClickListen(view, position, tag);
                    hide();
                }
            }
        });
        mAdapter.setNewData(list);
        rv_recycler_view.setAdapter(mAdapter);
    }


    /**
     * Replaces both lists and returns this for chaining; colorlist is read later, each time
     * convert binds a row.
     */
    public SelectPopu setData(List<String> list, List<Integer> colorlist) {
        this.list = list;
        this.colorlist = colorlist;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel reports -1 so a listener can tell it apart from row indices, which start at 0;
        // super.onClick runs for every click.
        if (v.getId() == R.id.tv_cancel && popuClickInterface != null) {
            popuClickInterface.PopuClickListen(v, -1, tag);
        }
        super.onClick(v);
    }

    public class SelectLineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private List<String> medias;
        private boolean showRightPic = false;
        private Context context;

        public SelectLineAdapter() {
            // Starts with no data; the rows arrive through setNewData in initRecyclerView.
            super(R.layout.common_item_text_line, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String data) {
            helper.setText(R.id.tv_title, data);
            // The size check lets colorlist be shorter than list: with 3 rows and 2 colors, row 2
            // keeps the layout's default text color.
            if (colorlist != null && colorlist.size() > helper.getLayoutPosition()) {
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, colorlist.get(helper.getLayoutPosition())));
            }
        }
    }

    public interface PopuClickInterface {
        /**
         * position is a row index or -1 for cancel, and popuType carries the popup's tag.
         */
        void PopuClickListen(View v, int position, int popuType);
    }
}
