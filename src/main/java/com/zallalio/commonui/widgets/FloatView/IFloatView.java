/*
 * Lets callers set the listener without depending on FloatWindowView.
 */
package com.zallalio.commonui.widgets.FloatView;

/**
 * 悬浮窗视图
 */
public interface IFloatView {
    void setFloatViewListener(FloatViewListener listener);
}
