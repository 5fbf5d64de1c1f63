package com.obrenia.helper.listener;

/**
 * The helper library's name for commonui's click callback: one type under both names.
 */
public interface OnClickListener extends com.zallalio.commonui.listener.OnClickListener {
}
