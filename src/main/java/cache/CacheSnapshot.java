/*
 * Adapts a cache Snapshot to the snapshot handle that BackgroundCoverCheck uses. While the
 * snapshot is open, it exposes the entry's first clean file as metadata and its second as data.
 * edit() gives up the read and asks the cache for an editor on the same key while holding the
 * cache lock.
 */
package cache;

import androidx.room.q0_2;

import app.ui.premium.CoroutineErrors;

import fileio.FilePath;

public final class CacheSnapshot implements BackgroundCoverCheck.SnapshotHandle {
    public final Snapshot snapshot;

    public CacheSnapshot(Snapshot snapshot2) {
        this.snapshot = snapshot2;
    }

    @Override
    public final FilePath getMetadata() {
        Snapshot snapshot2 = this.snapshot;
        if (!snapshot2.closed) {
            return (FilePath) snapshot2.entry.cleanFiles.get(0);
        }
        CoroutineErrors.error("snapshot is closed");
        return null;
    }

    @Override
    public final Editor edit() {
        Editor editor;
        Snapshot snapshot2 = this.snapshot;
        CacheListener cacheListener = snapshot2.cache;
        // Closing the snapshot and opening the editor inside one lock keeps other cache calls from
        // acting on the entry between the two steps. A null from openEditor becomes a null Editor.
        synchronized (cacheListener) {
            snapshot2.close();
            q0_2 editor2 = cacheListener.openEditor(snapshot2.entry.key);
            editor = editor2 != null ? new Editor(editor2) : null;
        }
        return editor;
    }

    @Override
    public final void close() {
        this.snapshot.close();
    }

    @Override
    public final FilePath getData() {
        Snapshot snapshot2 = this.snapshot;
        if (!snapshot2.closed) {
            return (FilePath) snapshot2.entry.cleanFiles.get(1);
        }
        CoroutineErrors.error("snapshot is closed");
        return null;
    }
}
