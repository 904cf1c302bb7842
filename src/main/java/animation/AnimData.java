/*
 * Value pairing an Animatable with a start size; equality compares the size through
 * Duration.isEqual and toString prints it through Duration.describe.
 */
package animation;

import app.animation.Animatable;
import unit.Duration;

public final class AnimData {
    public final Animatable anim;
    /**
     * Not final, so changing it on an instance already held in a hash set or map changes its
     * hashCode and strands the entry.
     */
    public long startSize;

    public AnimData(Animatable anims, long startSizes) {
        this.anim = anims;
        this.startSize = startSizes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimData)) {
            return false;
        }
        AnimData animData = (AnimData) obj;
        return anim.equals(animData.anim) && Duration.isEqual(startSize, animData.startSize);
    }

    public final int hashCode() {
        return Long.hashCode(startSize) + (anim.hashCode() * 31);
    }

    public final String toString() {
        return "AnimData(anim=" + anim + ", startSize=" + Duration.describe(startSize) + ')';
    }
}
