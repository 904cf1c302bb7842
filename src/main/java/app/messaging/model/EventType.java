/*
 * Enumerates message event kinds, each tied to a fixed integer code that a() returns.
 */
package app.messaging.model;

import app.core.c_2;

public enum EventType implements c_2 {

    UNKNOWN_EVENT(0), MESSAGE_DELIVERED(1), MESSAGE_OPEN(2);

    public final int code;

    @Override
    public final int a() {
        return this.code;
    }

    EventType(int i) {
        this.code = i;
    }
}
