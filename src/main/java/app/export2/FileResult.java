/*
 * Holder of one File whose equality and hash come from that File. equals returns true at once for
 * the same instance, and false for null or any other type.
 */
package app.export2;

import java.io.File;

public final class FileResult {

    /**
     * Must be non-null, since equals and hashCode call methods on it.
     */
    public final File file;

    public FileResult(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof FileResult) && this.file.equals(((FileResult) other).file);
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
