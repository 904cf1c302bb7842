/*
 * Final-field value of totalSessions, medianMinutes, p90Minutes and a buckets list. equals,
 * hashCode and toString all draw on every field, and EMPTY supplies one shared instance with all
 * counts at zero.
 */
package app.stats.ui;

import animation.Helpers;

import java.util.List;

public final class SessionDistributionUi {
    public static final SessionDistributionUi EMPTY = new SessionDistributionUi(0, 0, 0, kotlin.collections.w_2.a);
    public final int totalSessions;
    public final int medianMinutes;
    public final int p90Minutes;
    public final List buckets;

    public SessionDistributionUi(int totalSessions, int medianMinutes, int p90Minutes, List buckets) {
        this.totalSessions = totalSessions;
        this.medianMinutes = medianMinutes;
        this.p90Minutes = p90Minutes;
        this.buckets = buckets;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SessionDistributionUi)) {
            return false;
        } else {
            SessionDistributionUi other = (SessionDistributionUi)o;
            // Buckets are compared with List.equals, so element order matters; a null buckets list
            // makes this throw NullPointerException.
            return this.totalSessions == other.totalSessions && this.medianMinutes == other.medianMinutes && this.p90Minutes == other.p90Minutes && this.buckets.equals(other.buckets);
        }
    }

    @Override
    public int hashCode() {
        // The hash is accumulated in field order with multiplier 31 and finishes by adding the
        // buckets hash, so fields that are equal under equals give the same hash.
        int result = Integer.hashCode(this.totalSessions) * 31;
        int withMedian = Helpers.combineIntHash(this.medianMinutes, result, 31);
        int withP90 = Helpers.combineIntHash(this.p90Minutes, withMedian, 31);
        return this.buckets.hashCode() + withP90;
    }

    @Override
    public String toString() {
        return androidx.camera.camera2.internal.i_2.p(this.totalSessions, this.medianMinutes, "SessionDistributionUi(totalSessions=", ", medianMinutes=",
                ", p90Minutes=").append(this.p90Minutes).append(", buckets=").append(this.buckets).append(")").toString();
    }
}
