/*
 * Enumerates client platforms with fixed integer codes 0 to 3; a() returns each code.
 */
package app.messaging.model;

import app.core.c_2;

public enum OsType implements c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    @Override
    public final int a() {
        return this.code;
    }

    OsType(int i) {
        this.code = i;
    }
}
