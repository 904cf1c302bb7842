/*
 * Immutable marker event pairing an ExportSection with an on/off flag, compared by value.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class SetOptionEvent implements CalendarMarker {
    public final ExportSection option;
    public final boolean enabled;

    public SetOptionEvent(ExportSection option, boolean enabled) {
        this.option = option;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final ExportSection getOption() {
        return this.option;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // option is compared with ==, so two events match only when they hold the same
            // ExportSection reference and the same flag.
            return (obj instanceof SetOptionEvent) && this.option == ((SetOptionEvent) obj).option && this.enabled == ((SetOptionEvent) obj).enabled;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls option.hashCode(), so a null option makes hashing throw NullPointerException,
        // while equals handles a null option without error.
        return Boolean.hashCode(this.enabled) + (this.option.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SetOption(option=" + this.option + ", enabled=" + this.enabled + ")";
    }
}
