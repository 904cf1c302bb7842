/*
 * Suspension frame for the loader's execute routine. Its fields hold values across suspension, and
 * resuming re-enters execute with this frame.
 */
package app.imageload;

import android.graphics.Bitmap;

import request.ImageConfigHolder;
import request.RequestController;

import continuations.Continuation2;

public final class LoadContinuation extends Continuation2 {
	public Loader loaderRef;
	public ImageConfigHolder cacheKey;
	public Bitmap bitmap;
	public RequestController request;
	public RequestParts cacheEntry;
	public int label;
	public final Loader outer;
	public Object result;
	public LoadContinuation(Loader loader, Continuation2 continuation) {
		super(continuation);
		this.outer = loader;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The top bit of label is set before this frame is passed back into execute as its
		// continuation.
		this.label |= 0x80000000;
		return Loader.execute(this.outer, null, 0, this);
	}
}
