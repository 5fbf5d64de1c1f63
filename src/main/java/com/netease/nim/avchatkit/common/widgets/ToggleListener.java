package com.netease.nim.avchatkit.common.widgets;

import android.view.View;

/**
 * Told when a toggle button of the call screen turns on, off or disabled.
 */
public interface ToggleListener {

    void toggleOn(View v);

    void toggleOff(View v);

    void toggleDisable(View v);
}
