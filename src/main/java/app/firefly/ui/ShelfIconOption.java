/*
 * Value type pairing a string key with icon and label resource ids. Equality, hashing and the text
 * form are all built from the three fields.
 */
package app.firefly.ui;

import animation.Helpers;
import helpers.PaintFactory;

public final class ShelfIconOption {
    public final String getKey;
    public final int getIconRes;
    public final int getLabelRes;

    public ShelfIconOption(String key, int iconRes, int labelRes) {
        this.getKey = key;
        this.getIconRes = iconRes;
        this.getLabelRes = labelRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfIconOption option)) {
            return false;
        }
        // A null key on this object makes equals throw NullPointerException; a null key on the
        // other object only makes it return false.
        return this.getKey.equals(option.getKey)
                && this.getIconRes == option.getIconRes
                && this.getLabelRes == option.getLabelRes;
    }

    @Override
    public int hashCode() {
        // Takes the key's hash times 31, folds in the icon id through Helpers.combineIntHash, and
        // adds the label's hash. Equal objects hash alike because equals compares the same three
        // fields.
        int result = this.getKey.hashCode() * 31;
        result = Helpers.combineIntHash(this.getIconRes, result, 31);
        return Integer.hashCode(this.getLabelRes) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = androidx.camera.camera2.internal.i_2.r(this.getIconRes, "ShelfIconOption(key=", this.getKey,
                ", iconRes=", ", labelRes=");
        return PaintFactory.appendAndBuild(this.getLabelRes, ")", sb);
    }
}
