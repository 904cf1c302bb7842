/*
 * Holds a reference queue and a synchronized set, both handed to the cleanup thread that
 * ComponentProvider starts.
 */
package mlkit.common;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceCleaner {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set references = Collections.synchronizedSet(new HashSet());
}
