package com.obrenia.helper.listener;

/**
 * Callback of a dialog that hands back one chosen value.
 */
public interface OnDlg1ParamListener {
    void click(String data);
}
