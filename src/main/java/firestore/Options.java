/*
 * Stateless value type: any two Options instances are equal, and hashCode returns one fixed
 * constant to stay consistent with that.
 */
package firestore;

public final class Options {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && Options.class == obj.getClass();
    }

    public final int hashCode() {
        return ((-181093864) + ((int) 104857600L)) * 31;
    }

    public final String toString() {
        throw null;
    }
}
