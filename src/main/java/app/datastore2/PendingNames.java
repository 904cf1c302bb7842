/*
 * Holds one static LinkedHashSet, which keeps its elements in insertion order.
 */
package app.datastore2;

import java.util.LinkedHashSet;

public abstract class PendingNames {

    public static final LinkedHashSet names = new LinkedHashSet<>();
}
