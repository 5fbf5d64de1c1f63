package com.zallalio.commonui.widgets.popup;

/**
 * 选择弹窗的回调
 */
public interface PopupWindowListen {
    /**
     * id is the clicked button's id (R.id.submit to confirm), value the picked text, position the
     * picked index and key the value the popup was built with, so one listener can serve several
     * popups.
     */
    void popupWindowBack(int id, String value, int position, int key);
}
