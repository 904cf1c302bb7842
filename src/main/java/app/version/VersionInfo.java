/*
 * Builds a space-separated list of name/version entries. The constructor freezes one string from a
 * given set of LibraryVersion objects, and getUserAgent appends whatever entries the
 * DelegatingCallback's set holds at call time, after one space.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo implements CacheListener {
    public final String libraries;
    public final DelegatingCallback versionProvider;

    public VersionInfo(Set set, DelegatingCallback delegatingCallback) {
        this.libraries = joinVersions(set);
        this.versionProvider = delegatingCallback;
    }

    /**
     * Writes name/version with a single space between entries and none after the last, in the
     * set's iteration order; for example a at 1.0 and b at 2 give a/1.0 b/2.
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // app.version.CacheListener
    public final String getUserAgent() {
        DelegatingCallback delegatingCallback = this.versionProvider;
        Set registered;
        // The set is read twice under its own lock, once to test for entries and once to build the
        // suffix; with none, the constructor's string is returned alone.
        synchronized ((HashSet) delegatingCallback.delegate) {
            registered = Collections.unmodifiableSet((HashSet) delegatingCallback.delegate);
        }
        boolean isEmpty = registered.isEmpty();
        String str = this.libraries;
        if (isEmpty) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        Set current;
        synchronized ((HashSet) delegatingCallback.delegate) {
            current = Collections.unmodifiableSet((HashSet) delegatingCallback.delegate);
        }
        return sb.append(joinVersions(current)).toString();
    }
}
