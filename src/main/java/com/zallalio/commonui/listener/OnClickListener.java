/*
 * Callback that receives a clicked view and an int position.
 */
package com.zallalio.commonui.listener;

import android.view.View;

public interface OnClickListener {
    void click(View v, int position);
}
