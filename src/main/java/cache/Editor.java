/*
 * Wraps a cache editor. commit() completes the edit and opens a fresh snapshot of the same key
 * while holding the cache lock, returning null when no snapshot can be opened. newSink() hands out
 * the file for slot 0.
 */
package cache;

import androidx.room.q0_2;

import fileio.FilePath;

public final class Editor implements BackgroundCoverCheck.EditorHandle {
    public final q0_2 entry;

    public Editor(q0_2 editor) {
        this.entry = editor;
    }

    public final CacheSnapshot commit() {
        Snapshot snapshot;
        q0_2 editor = this.entry;
        CacheListener cacheListener = (CacheListener) editor.d;
        synchronized (cacheListener) {
            editor.e(true);
            snapshot = cacheListener.openSnapshot(((Entry) editor.c).key);
        }
        return snapshot != null ? new CacheSnapshot(snapshot) : null;
    }

    public final FilePath newSink() {
        return this.entry.f(0);
    }
}
