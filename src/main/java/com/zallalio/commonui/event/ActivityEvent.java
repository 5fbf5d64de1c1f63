/*
 * Carries a message between activities as an IEvent posted through the bus. Each setter returns
 * the same instance, so fields chain, as in new ActivityEvent().setType(2).setId(id). Nothing is
 * validated or required.
 */
package com.zallalio.commonui.event;

import com.zallalio.commonui.eventbus.IEvent;

/**
 * 用于 Activity 之间通信
 */
public class ActivityEvent implements IEvent {

    /**
     * The int fields default to 0 and the String fields to null until set, so readers must handle
     * unset values.
     */
    private int state;
    private String target;
    private String id;
    private String routerValue;
    private int type;

    public int getType() {
        return type;
    }

    public ActivityEvent setType(int type) {
        this.type = type;
        return this;
    }

    public String getRouterValue() {
        return routerValue;
    }

    public ActivityEvent setRouterValue(String routerValue) {
        this.routerValue = routerValue;
        return this;
    }

    public String getTarget() {
        return target;
    }

    public ActivityEvent setTarget(String target) {
        this.target = target;
        return this;
    }

    public String getId() {
        return id;
    }

    public ActivityEvent setId(String id) {
        this.id = id;
        return this;
    }

    public int getState() {
        return state;
    }

    public ActivityEvent setState(int state) {
        this.state = state;
        return this;
    }

}
