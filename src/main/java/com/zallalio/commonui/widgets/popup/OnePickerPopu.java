/*
 * Shows a single picker column over the given list and preselects selectPosition when it is a
 * valid index. On submit it sends String.valueOf of the picked item and its index, with the
 * popup's key, to the listener, then dismisses. Cancel is left to the base class.
 */
package com.zallalio.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.zallalio.commonui.R;
import com.zallalio.commonui.widgets.PickerView;

import java.util.List;

/**
 * 单列选择弹窗：确定时回调所选项的文字与下标
 */
public class OnePickerPopu extends BasePopupWindow {

    private final PopupWindowListen listen;
    private final List<?> list;
    private final int selectPosition;
    private PickerView picker;

    public OnePickerPopu(Activity context, View parentView, PopupWindowListen listen, List<?> list, int selectPosition, int key) {
        super(context);
        this.parentView = parentView;
        this.listen = listen;
        this.list = list;
        this.selectPosition = selectPosition;
        this.tag = key;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_popu_picker, null);
        initView(view);
        picker = new PickerView(mContext);
        picker.setData(list);
        // A negative or out-of-range position leaves the picker at its own default.
        if (selectPosition >= 0 && selectPosition < list.size()) {
            picker.setValue(selectPosition);
        }
        ((LinearLayout) view.findViewById(R.id.ll_picker)).addView(picker,
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            int position = picker.getValue();
            // An empty list returns empty text instead of reading an item; the position still
            // comes from the picker.
            listen.popupWindowBack(R.id.submit, list.isEmpty() ? "" : String.valueOf(list.get(position)), position, tag);
            hide();
        }
        super.onClick(v);
    }
}
