package app.config;

/**
 * Simple mutable int holder.
 */
public final class Counter {
    /**
     * Plain field with no locking or volatile, so callers handle cross-thread visibility.
     */
    public int count;
}
