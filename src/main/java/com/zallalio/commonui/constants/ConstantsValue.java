/*
 * Shared integer constants: a 1500 ms click interval, result-state codes 0 to 4, a list page size
 * of 20, and event-type codes 1 to 6.
 */
package com.zallalio.commonui.constants;

public interface ConstantsValue {
    /* 默认点击事件间隔时间：1.5s */
    int CLICK_DELAY = 1500;

    /* 返回数据类型：通信失败 */
    int DATA_FAIL = 0;
    /* 返回数据类型：成功 */
    int DATA_SUCCESS = 1;
    /* 返回数据类型：网络错误 */
    int DATA_NO_NET = 2;
    /* 返回数据类型：服务器异常 */
    int DATA_ERROR = 3;
    /* 返回数据类型：无数据 */
    int DATA_EMPTY = 4;

    /* 列表加载数据数量：20条 */
    int LIST_ITEM_COUNT = 20;

    /* 事件类型 */
    int EVENT_ADD = 1;
    int EVENT_EDIT = 2;
    int EVENT_DEL = 3;
    int EVENT_CLOSE = 4;
    int EVENT_REFRESH = 5;
    int EVENT_TAB = 6;
}
