/*
 * Holder of one File with equality and hash taken from it. It is never equal to a FileResult
 * holding the same file, because equals tests for FileResultCopy.
 */
package app.export2;

import java.io.File;

public final class FileResultCopy {

    public final File file;

    public FileResultCopy(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof FileResultCopy) && this.file.equals(((FileResultCopy) other).file);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public String toString() {
        return "Result(file=" + this.file + ")";
    }
}
