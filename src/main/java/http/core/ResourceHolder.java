package http.core;

/**
 * Defines a holder typed by a closeable resource.
 */
public interface ResourceHolder<T extends CloseableResource> {
}
