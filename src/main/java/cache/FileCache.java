/*
 * Maps any string key to a cache entry by hashing its UTF-8 bytes with SHA-256 and hex-encoding
 * the digest. It then opens a snapshot or an editor under that name in the CacheListener. Every
 * key therefore becomes 64 hex characters, usable as a file name whatever the original string
 * holds.
 */
package cache;

import androidx.room.q0_2;

import fileio.ByteString;
import fileio.FilePath;
import fileio.FileSystems;

import app.services.AppHelper;

import jobs.CoroutineDispatcher;

public final class FileCache implements BackgroundCoverCheck {
    public final CacheListener cache;
    public final FileSystems fileSystem;

    public FileCache(long j, FileSystems fileSystems, FilePath filePath, CoroutineDispatcher dispatcher) {
        this.fileSystem = fileSystems;
        this.cache = new CacheListener(j, fileSystems, filePath, dispatcher);
    }

    @Override
    public final CacheSnapshot get(String str) {
        ByteString companion = ByteString.COMPANION;
        Snapshot snapshot = this.cache.openSnapshot(AppHelper.encodeUtf8(str).digest("SHA-256").hex());
        // When no snapshot exists for the hashed key, the result is null rather than an empty
        // handle.
        return snapshot != null ? new CacheSnapshot(snapshot) : null;
    }

    @Override
    public final Editor edit(String str) {
        ByteString companion = ByteString.COMPANION;
        q0_2 editor = this.cache.openEditor(AppHelper.encodeUtf8(str).digest("SHA-256").hex());
        return editor != null ? new Editor(editor) : null;
    }

    @Override
    public final FileSystems getFileSystem() {
        return this.fileSystem;
    }
}
