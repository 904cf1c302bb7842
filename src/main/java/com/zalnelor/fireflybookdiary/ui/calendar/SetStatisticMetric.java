/*
 * Value object pairing a MarginEvent with an enabled flag as one PhotoSelectMode; equality,
 * hashing and toString all come from those two fields.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.statistics.MarginEvent;

public final class SetStatisticMetric implements PhotoSelectMode {

    public final MarginEvent metric;

    public final boolean enabled;

    public SetStatisticMetric(MarginEvent marginEvent, boolean enabled) {
        // A null event throws NullPointerException here, so hashCode can call metric.hashCode()
        // without a check.
        marginEvent.getClass();
        this.metric = marginEvent;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetStatisticMetric)) {
            return false;
        }
        SetStatisticMetric setStatisticMetric = (SetStatisticMetric) obj;
        // Events are compared by reference, so two distinct MarginEvent instances make the objects
        // unequal even if they compare equal.
        if (this.metric != setStatisticMetric.metric) {
            return false;
        }
        return this.enabled == setStatisticMetric.enabled;
    }

    @Override
    public final int hashCode() {
        // Mixes 31 times the event's hash with the flag's hash, keeping equal objects at equal
        // hashes.
        return Boolean.hashCode(this.enabled) + (this.metric.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SetStatisticMetric(metric=" + this.metric + ", enabled=" + this.enabled + ")";
    }
}
