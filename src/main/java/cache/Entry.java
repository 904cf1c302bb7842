/*
 * Holds one cache key's state: a clean file and a temporary file for each of two slots, their
 * lengths, whether the entry can be read or is being written, the current editor and a count of
 * open snapshots. snapshot() hands out a reader only when the entry is readable and not under
 * edit, and raises the count that Snapshot.close() later lowers.
 */
package cache;

import androidx.room.q0_2;

import java.io.IOException;
import java.util.ArrayList;

import fileio.FilePath;

public final class Entry {
    public final CacheListener cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean writable;
    public q0_2 editor;
    public int lockCount;

    public Entry(CacheListener cacheListener, String str) {
        this.cache = cacheListener;
        this.key = str;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // Names are key.N for clean files and key.N.tmp for dirty ones, so key "ab" gives ab.0,
        // ab.0.tmp, ab.1 and ab.1.tmp.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.fileSystem.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.fileSystem.resolve(sb.toString()));
            // Cuts the builder back to "key." so the next slot index is appended to the bare
            // prefix.
            sb.setLength(length);
        }
    }

    public final Snapshot snapshot() {
        if (this.readable && this.editor == null && !this.writable) {
            ArrayList files = this.cleanFiles;
            int size = files.size();
            int i = 0;
            while (i < size) {
                if (this.cache.storage.exists((FilePath) files.get(i))) {
                    i++;
                } else {
                    try {
                        // lets the compiler accept the IOException handler below
                        if (false) {
                            throw new IOException();
                        }
                        // A missing clean file means the entry can't be served, so it is trimmed
                        // from the cache and no snapshot is returned.
                        this.cache.trimEntry(this);
                    } catch (IOException e) {
                    }
                    return null;
                }
            }
            this.lockCount++;
            return new Snapshot(this.cache, this);
        }
        return null;
    }
}
