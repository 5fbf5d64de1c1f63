package com.zallalio.commonui.eventbus;

/**
 * 消息接口类
 */
public interface IEvent {
}
