package http.core;

import java.io.Closeable;

/**
 * A closeable resource.
 */
public interface CloseableResource extends Closeable {
}
