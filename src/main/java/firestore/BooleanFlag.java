/*
 * Immutable wrapper around one boolean, with a shared FALSE instance and equality by value.
 */
package firestore;

public final class BooleanFlag {
    public static final BooleanFlag FALSE = new BooleanFlag(false);
    public final boolean value;

    public BooleanFlag(final boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Requires the exact class, so only another BooleanFlag holding the same value counts
            // as equal.
            return obj != null && BooleanFlag.class == obj.getClass() ? this.value == ((BooleanFlag)obj).value : false;
        }
    }

    @Override
    public final int hashCode() {
        // Yields 31 for true and 0 for false.
        return (this.value ? 1 : 0) * 31;
    }

}
