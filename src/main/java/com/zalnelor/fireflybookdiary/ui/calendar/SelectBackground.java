/*
 * A PhotoSelectMode that carries one String key and is compared, hashed and printed by that key
 * alone.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Strings;

public final class SelectBackground implements com.zalnelor.fireflybookdiary.ui.calendar.PhotoSelectMode {
    public final String key;

    public SelectBackground(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectBackground) {
                SelectBackground selectBackground = (SelectBackground) obj;
                // Two instances are equal exactly when their keys are equal by String.equals. The
                // key is dereferenced here and in hashCode, so it must be non-null.
                if (this.key.equals(selectBackground.key)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        // The text is built from three pieces through Strings.concat3, with the key in the middle.
        return Strings.concat3("SelectBackground(key=", this.key, ")");
    }
}
