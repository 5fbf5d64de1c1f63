package com.zallalio.commonui.widgets.FloatView;

/**
 * 悬浮窗的操作回调
 */
public interface FloatViewListener {
    /* 点击悬浮窗 */
    void onClick();

    /* 点击关闭 */
    void onClose();

    /* 开始拖动 */
    void onDragged();

    /* 拖动中移动了位置 */
    void onMoved();
}
