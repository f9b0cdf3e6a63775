/*
 * Pairs an event type code with a payload of any type; only the type has a getter here.
 */
package com.android.ningshao.model;

/**
 * RxBus 事件，eventType 取自 RxBusConstant
 */
public class Event {

    private int eventType;
    private Object data;

    public Event(int eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }
}
