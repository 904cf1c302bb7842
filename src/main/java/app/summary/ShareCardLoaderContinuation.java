/*
 * Holds the locals of TextSizes.load between suspensions: the fields keep its loop position,
 * sizes, layer lists, iterator and scale. On resume, invokeSuspend stores the result and sets the
 * sign bit of suspendFlags to mark a resumption rather than a fresh call. It then re-enters load
 * with this object.
 */
package app.summary;

import app.render.PosterRenderContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ShareCardLoaderContinuation extends yg.c_2 {
    public int index;
    public int size;
    public int width;
    public int height;
    public Object result;
    public PosterRenderContext collector;
    public List layers;
    public int suspendFlags;
    public List rendered;
    public Collection collected;
    public Iterator iterator;
    public Collection destination;
    public float scale;
    public final TextSizes owner;

    public ShareCardLoaderContinuation(TextSizes textSizes, yg.c_2 continuation) {
        super(continuation);
        this.owner = textSizes;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
