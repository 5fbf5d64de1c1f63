package com.zallalio.commonui.listener;

/**
 * Description: 处理有多个点其他功能的右侧 put OnClickListener处理
 */
public interface ToolbarRightOnClickListener {
    /**
     * Called with no arguments, so implementers must keep any state needed for the action
     * themselves.
     */
    void rightClickAction();
}
