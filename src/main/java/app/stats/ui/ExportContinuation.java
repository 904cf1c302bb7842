/*
 * Resumes a suspended BitmapFetcher.load. invokeSuspend saves the delivered value in lastResult,
 * sets the sign bit of stateFlags, then calls owner.load again with null and this same frame.
 */
package app.stats.ui;

import coroutines.SuspendFrame;
import poster.PosterRenderContext;

public final class ExportContinuation extends SuspendFrame {

    public PosterRenderContext result;

    public final BitmapFetcher owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.lastResult = value;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }

    public Object lastResult;

    public int stateFlags;

    public ExportContinuation(BitmapFetcher owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }
}
