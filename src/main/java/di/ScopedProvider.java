/*
 * Caches the first value a delegate provider returns, using double-checked locking on a volatile
 * field. The UNINITIALIZED sentinel marks "not yet fetched", so even a null result is cached. of()
 * returns a delegate that is already a ScopedProvider as it is, so it is never wrapped twice.
 */
package di;

public final class ScopedProvider implements providers.Provider, lazyload.Lazy {
    public static final Object UNINITIALIZED = new Object();
    public volatile TypedProvider delegate;
    public volatile Object instance;

    public static providers.Provider of(TypedProvider delegate) {
        if (((Object) delegate) instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = delegate;
        return scopedProvider;
    }

    @Override
    public Object get() {
        Object t = this.instance;
        Object obj = UNINITIALIZED;
        if (t == obj) {
            synchronized (this) {
                Object t2 = this.instance;
                if (t2 == obj) {
                    t = this.delegate.get();
                    Object obj2 = this.instance;
                    // A recursive call from the delegate on this thread can store an instance
                    // first. A different value there points to a cycle, so the call throws.
                    if (obj2 != obj && obj2 != t) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + t + ". This is likely due to a circular dependency.");
                    }
                    this.instance = t;
                    // Dropping the delegate once the value is stored lets it be collected. Later
                    // calls take the fast path and never read it.
                    this.delegate = null;
                } else {
                    t = t2;
                }
            }
        }
        return t;
    }
}
