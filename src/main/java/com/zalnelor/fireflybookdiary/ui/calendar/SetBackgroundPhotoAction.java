/*
 * Value object carrying a background photo URI as plain text. Equality, hash and text depend only
 * on that string, compared character by character with no URI normalisation.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class SetBackgroundPhotoAction implements CalendarMarker {
    public final String uriString;
    public SetBackgroundPhotoAction(final String uriString) { this.uriString = uriString; }
    public final String getUriString() { return this.uriString; }
    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof SetBackgroundPhotoAction) {
                // A null uriString makes equals and hashCode throw NullPointerException, since the
                // field is dereferenced directly.
                return this.uriString.equals(((SetBackgroundPhotoAction)other).uriString);
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return this.uriString.hashCode();
    }
    @Override
    public final String toString() {
        return CommonHelpers.concat3("SetBackgroundPhoto(uriString=", this.uriString, ")");
    }
}
