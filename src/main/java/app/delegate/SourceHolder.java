/*
 * Immutable single-field holder; Delegate's Set constructor reads its source.
 */
package app.delegate;

import app.inject.InstanceSource;

public final class SourceHolder {
    public final InstanceSource source;

    public SourceHolder(InstanceSource source) {
        this.source = source;
    }
}
