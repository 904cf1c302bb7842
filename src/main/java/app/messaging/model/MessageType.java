/*
 * Enumerates message kinds with fixed integer codes 0 to 3; a() returns the constant's code.
 */
package app.messaging.model;

import app.core.c_2;

public enum MessageType implements c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int i) {
        this.code = i;
    }

    @Override
    public final int a() {
        return code;
    }
}
