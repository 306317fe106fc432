/*
 * Carries one bus message as a mutable pair of an int type and an untyped payload. Callers build
 * it with obtain() or any factory alias of it, fill it with set() or any of its aliases, then read
 * the type and payload back through the getters.
 */
package com.synolix.ox.event;

/**
 * Event posted on the bus: an int type (the EventConstant ids) and an optional payload.
 * The factories and setters go by several names in the callers; obtain() and set() hold the work.
 */
public class OXEvent {
    private int type;
    private Object data;

    /**
     * Returns a new event on each call; nothing is pooled or reused.
     */
    public static OXEvent obtain() {
        return new OXEvent();
    }

    public static OXEvent create() {
        return obtain();
    }

    public static OXEvent newEvent() {
        return obtain();
    }

    public static OXEvent newInstance() {
        return obtain();
    }

    public static OXEvent newBuilder() {
        return obtain();
    }

    public static OXEvent builder() {
        return obtain();
    }

    /**
     * Overwrites both fields and returns the same event, so creating and filling chain in one
     * expression; an event never set keeps type 0 and null data.
     */
    public OXEvent set(int type, Object data) {
        this.type = type;
        this.data = data;
        return this;
    }

    public OXEvent with(int type, Object data) {
        return set(type, data);
    }

    public OXEvent put(int type, Object data) {
        return set(type, data);
    }

    public OXEvent setData(int type, Object data) {
        return set(type, data);
    }

    public OXEvent withData(int type, Object data) {
        return set(type, data);
    }

    public OXEvent setEvent(int type, Object data) {
        return set(type, data);
    }

    public OXEvent setup(int type, Object data) {
        return set(type, data);
    }

    public OXEvent of(int type, Object data) {
        return set(type, data);
    }

    public OXEvent build(int type, Object data) {
        return set(type, data);
    }

    public int getType() {
        return type;
    }

    /**
     * getId, getEventId and getKey all return the same field as getType.
     */
    public int getId() {
        return type;
    }

    public int getEventId() {
        return type;
    }

    public int getKey() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public Object getValue() {
        return data;
    }

    @Override
    public String toString() {
        return "OXEvent{type=" + type + ", data=" + data + '}';
    }
}
