/*
 * Compares two objects cast to File by their lastModified times, passing the second file's time to
 * the helper ahead of the first's; a non-File argument throws ClassCastException.
 */
package app.widget;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstComparator implements Comparator {
    @Override
    public final int compare(Object firstObject, Object secondObject) {
        File first = (File) firstObject;
        File second = (File) secondObject;
        return androidx.work.impl.r_2.m(second.lastModified(), first.lastModified());
    }
}
