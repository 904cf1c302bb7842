/*
 * Read handle on an Entry whose close() takes effect only once. It lowers the entry's
 * open-snapshot count under the cache lock. When the last reader closes an entry marked writable,
 * the cache trims that entry.
 */
package cache;

import java.io.Closeable;

import kotlin.text.m_2;

public final class Snapshot implements Closeable {
    public final CacheListener cache;
    public final Entry entry;
    public boolean closed;

    public Snapshot(CacheListener cacheListener, Entry entry) {
        this.cache = cacheListener;
        this.entry = entry;
    }

    @Override
    public final void close() {
        if (!this.closed) {
            // Setting the flag first means a repeated close() leaves the count untouched.
            this.closed = true;
            CacheListener cacheListener = this.cache;
            synchronized (cacheListener) {
                Entry entry = this.entry;
                entry.lockCount--;
                if (this.entry.lockCount == 0) {
                    if (this.entry.writable) {
                        m_2 instance = CacheListener.instance;
                        this.cache.trimEntry(this.entry);
                    }
                }
            }
        }
    }
}
