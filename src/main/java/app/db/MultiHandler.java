/*
 * Acts as one adapter for many unrelated callback interfaces. Each method casts the single
 * delegate field to the type it needs and forwards the call, so an instance works only through the
 * methods whose cast matches what its constructor stored. The type tag picks the delegate in the
 * int constructor and the branch in the two Retrofit callbacks. Other methods bind SQL arguments,
 * gather jsoup text into a StringBuilder, map indices across two inserted positions, and apply
 * draw transforms.
 */
package app.db;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.view.p_2;
import androidx.core.widget.NestedScrollView;

import animation.FloatSpec;
import animation.SpecProvider;
import animation.SpringSpec;

import collection.MessageActionLambda;

import compose.ColorBackdrop;

import app.core.SharedHolder;

import coroutines.Continuation2;

import datastore.DataStore;

import errors.Preconditions;

import flow.DataFlow;

import format.OffsetBounds;

import app.functions.Function0;
import app.functions.Function2;

import gesture.GestureCallback;

import graphics.DrawCommandSink;
import graphics.DrawPath;
import graphics.PathUtils;

import holder.DefaultState;

import java.util.Arrays;

import kotlin.collections.m_2;

import media.MediaInfo;
import media.MediaProvider;

import org.jsoup.nodes.s_2;
import org.jsoup.nodes.v_2;
import org.jsoup.select.r_2;

import placement.ChannelFactory;

import prefs.TransformStep;

import render.RenderCallback;

import result.Failure;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sqlitesupport.Program;
import sqlitesupport.Query;

import suspension.CancellableTask;

import tasks.ClickHandlerLambda;

import text.OffsetMapping;
import text.TextCallback;

import unit.LayoutDirection;
import unit.LongValue;
import unit.TimeSource;

public class MultiHandler implements Query, SpecProvider, RenderCallback, DataStore, ColorBackdrop, ClickHandlerLambda,
        r_2, TextCallback, GestureCallback, Callback, OffsetMapping, p_2,
        androidx.camera.core.impl.utils.futures.c_2 {
    public final int type;
    /**
     * A delegate of the wrong runtime type raises ClassCastException at the first method that
     * casts it.
     */
    public Object delegate;

    /**
     * Type 13 leaves the delegate null, type 15 gets a MediaProvider built around this instance,
     * and any other type gets a new DefaultState.
     */
    public MultiHandler(int type) {
        this.type = type;
        switch (type) {
            case 13:
                delegate = null;
                return;
            case 15:
                delegate = new MediaProvider(this);
                return;
            default:
                delegate = new DefaultState();
                return;
        }
    }

    public MultiHandler(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Makes a type 2 instance whose get returns this one SpringSpec, built from the given damping
     * ratio and stiffness plus a fixed third argument of 0.01.
     */
    public MultiHandler(float dampingRatio, float stiffness) {
        type = 2;
        delegate = new SpringSpec(dampingRatio, stiffness, 0.01F);
    }

    /**
     * Makes a type 17 instance holding a long list seeded with a copy of jArr; for null it holds a
     * new list created with argument 16.
     */
    public MultiHandler(long[] jArr) {
        this.type = 17;
        MessageActionLambda list;
        if (jArr != null) {
            long[] copy = Arrays.copyOf(jArr, jArr.length);
            list = new MessageActionLambda(copy.length);
            int size = list.size;
            // A negative size goes to Preconditions.fail, and throw null runs only if fail
            // returns.
            if (size < 0) {
                Preconditions.fail("");
                throw null;
            }
            // Appends the copied values at the end of the list, growing its storage when needed.
            if (copy.length != 0) {
                int required = copy.length + size;
                long[] values = list.values;
                // Storage grows to the larger of the required count and 1.5 times the old length:
                // an old length of 10 needing 12 becomes 15, while needing 20 becomes 20.
                if (values.length < required) {
                    list.values = Arrays.copyOf(values, Math.max(required, values.length * 3 / 2));
                }
                long[] grown = list.values;
                int currentSize = list.size;
                if (size != currentSize) {
                    m_2.H(grown, grown, copy.length + size, size, currentSize);
                }
                m_2.H(copy, grown, size, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new MessageActionLambda(16);
        }
        this.delegate = list;
    }

    /**
     * Type 11 calls completeExceptionally on the delegate; every other type resumes a
     * CancellableTask with the throwable wrapped in Failure.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        switch (type) {
            case 11:
                {
                    ((retrofit2.g_2) delegate).completeExceptionally(th);
                    return;
                }
            default:
                ((CancellableTask) delegate).resumeWith(new Failure(th));
                return;
        }
    }

    /**
     * Unpacks the Function0 delegate's LongValue, with x in the high 32 bits and y in the low 32,
     * and adds each part to the time source's x or y. It aligns each sum with alignOffset against
     * the matching halves of j2 and j and repacks the results the same way, masking the low half
     * so a negative y leaves x intact. Only x follows layout direction; y always passes true.
     */
    @Override
    public long computeOffset(TimeSource visibilityTimeSource, long j, LayoutDirection layoutDirection, long j2) {
        long offset = ((LongValue) ((Function0) delegate).invoke()).value;
        return (long) ChannelFactory.alignOffset(visibilityTimeSource.x + (int) (offset >> 32), (int) (j2 >> 32), (int) (j >> 32), layoutDirection == LayoutDirection.Ltr) << 32
                | ChannelFactory.alignOffset(visibilityTimeSource.y + (int) (offset & 0xffffffffL), (int) (j2 & 0xffffffffL), (int) (j & 0xffffffffL), true)
                & 0xffffffffL;
    }

    @Override
    public void a0(Throwable th) {
    }

    /**
     * The update function is wrapped in a TransformStep before it reaches the delegate DataStore.
     */
    @Override
    public Object fetch(Function2 function2, Continuation2 continuation2) {
        return ((DataStore) delegate).fetch(new TransformStep(function2, null, 0), continuation2);
    }

    public void onResultReceived(int i, MediaInfo mediaInfo, String str, Bundle bundle) {
    }

    @Override
    public String getSql() {
        return ((QueryStatement) delegate).sql;
    }

    /**
     * Type 11 passes the response to the delegate's complete; other types resume the
     * CancellableTask with the response itself as a success value.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (type) {
            case 11:
                {
                    ((retrofit2.g_2) delegate).complete(response);
                    return;
                }
            default:
                ((CancellableTask) delegate).resumeWith(response);
                return;
        }
    }

    public void applyCommand(DrawPath path) {
        ((SharedHolder) delegate).getConfig().applyPath(path);
    }

    public void drawRect(float f, float f2, float f3, float f4, int i) {
        ((SharedHolder) delegate).getConfig().drawRect(f, f2, f3, f4, i);
    }

    /**
     * With a StringBuilder delegate, a v_2 node's G() text is appended as is. It goes through
     * f_2.a instead, with v_2.J of the builder, when n.P of its a field is false and the node is
     * not a d_2.
     */
    @Override
    public void g(s_2 node, int i) {
        StringBuilder sbLength = (StringBuilder) delegate;
        if (node instanceof v_2) {
            v_2 textNode = (v_2) node;
            String text = textNode.G();
            if (!org.jsoup.nodes.n.P(textNode.a) && !(textNode instanceof org.jsoup.nodes.d_2)) {
                org.jsoup.internal.f_2.a(text, sbLength, v_2.J(sbLength));
                return;
            }
            sbLength.append(text);
            return;
        }
        if (node instanceof org.jsoup.nodes.n) {
            org.jsoup.nodes.n element = (org.jsoup.nodes.n) node;
            // An n node adds one space only if the builder is non-empty, v_2.J on it is false, and
            // either d.d is set or q("br") holds.
            if (sbLength.length() > 0 && (element.d.d || element.q("br")) && !v_2.J(sbLength)) {
                sbLength.append(' ');
            }
        }
    }

    @Override
    public FloatSpec get(int i) {
        return (SpringSpec) delegate;
    }

    @Override
    public DataFlow getData() {
        return ((DataStore) delegate).getData();
    }

    /**
     * Indices below firstBreak stay the same, those below secondBreak lose one, those up to
     * length+1 lose two, and larger ones clamp to length. With breaks 3 and 6 and length 10, 5
     * gives 4, 9 gives 7 and 12 gives 10.
     */
    @Override
    public int toOriginalIndex(int i) {
        OffsetBounds bounds = (OffsetBounds) delegate;
        if (i <= bounds.firstBreak - 1) {
            return i;
        }
        if (i <= bounds.secondBreak - 1) {
            return i - 1;
        }
        int length = bounds.length;
        if (i <= length + 1) {
            return i - 2;
        }
        return length;
    }

    public MediaInfo getMediaItem(int i) {
        return null;
    }

    /**
     * For an n node with d.d set, appends one space when the node from r() is a v_2, or an n whose
     * d.e is false, unless v_2.J on the builder is true.
     */
    @Override
    public void j(s_2 node, int i) {
        StringBuilder sbLength = (StringBuilder) delegate;
        if (node instanceof org.jsoup.nodes.n) {
            org.jsoup.nodes.n element = (org.jsoup.nodes.n) node;
            s_2 next = node.r();
            if (element.d.d && (next instanceof v_2 || next instanceof org.jsoup.nodes.n && !((org.jsoup.nodes.n) next).d.e)
                    && !v_2.J(sbLength)) {
                sbLength.append(' ');
            }
        }
    }

    /**
     * Replays recorded arguments: bindingTypes[i] picks the array holding argument i (1 long, 2
     * double, 3 text, 4 blob, 5 null), and other codes bind nothing. The loop starts at 1 because
     * SQLite parameters are 1-based.
     */
    @Override
    public void bindTo(Program program) {
        QueryStatement statement = (QueryStatement) delegate;
        int length = statement.bindingTypes.length;
        for (int i = 1; i < length; i++) {
            int bindingType = statement.bindingTypes[i];
            if (bindingType == 1) {
                program.bindLong(i, statement.longBindings[i]);
            } else if (bindingType == 2) {
                program.bindDouble(i, statement.doubleBindings[i]);
            } else if (bindingType == 3) {
                String str = statement.textBindings[i];
                // A text or blob slot marked as set must be non-null, or getClass throws
                // NullPointerException; bindBlob takes the bytes before the index.
                str.getClass();
                program.bindString(i, str);
            } else if (bindingType == 4) {
                byte[] bArr = statement.blobBindings[i];
                bArr.getClass();
                program.bindBlob(bArr, i);
            } else if (bindingType == 5) {
                program.bindNull(i);
            }
        }
    }

    /**
     * Works as the inverse of toOriginalIndex: with the same bounds 3, 6 and 10, index 4 becomes
     * 5, 7 becomes 9, and anything past 10 clamps to 12.
     */
    @Override
    public int toShiftedIndex(int i) {
        OffsetBounds bounds = (OffsetBounds) delegate;
        if (i < bounds.firstBreak) {
            return i;
        }
        if (i < bounds.secondBreak) {
            return i + 1;
        }
        int length = bounds.length;
        if (i <= length) {
            return i + 2;
        }
        length += 2;
        return length;
    }

    public MediaInfo getMediaMetadata(int i) {
        return null;
    }

    /**
     * The flags come first here but go second to getPackageInfo; an unknown package raises
     * NameNotFoundException.
     */
    public PackageInfo getPackageInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return ((Context) delegate).getPackageManager().getPackageInfo(str, i);
    }

    /**
     * Shrinks the holder's packed size by the left plus right and top plus bottom insets, then
     * moves the origin by (f, f2). A 100x50 size with insets 10, 5, 20, 15 becomes 70x30 and is
     * translated by (10, 5).
     */
    public void resizeBounds(float f, float f2, float f3, float f4) {
        SharedHolder sharedHolder = (SharedHolder) delegate;
        DrawCommandSink config = sharedHolder.getConfig();
        float width = Float.intBitsToFloat((int) (sharedHolder.getSize() >> 32)) - (f3 + f);
        float height = Float.intBitsToFloat((int) (sharedHolder.getSize() & 0xffffffffL)) - (f4 + f2);
        long widthBits = Float.floatToRawIntBits(width);
        // Width and height are packed into one long as raw float bits.
        long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
        // The not-greater-or-equal form also reports NaN dimensions.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F)
                || !(Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0.0F)) {
            PathUtils.reportInvalid("Width and height must be greater than or equal to zero");
        }
        sharedHolder.setSize(size);
        config.translate(f, f2);
    }

    @Override
    public void onSuccess(Object obj) {
        ((androidx.camera.core.processing.j_2) delegate).run();
    }

    public boolean performAction(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Rotates by f about the pivot whose float bits are packed in j. It translates to the pivot,
     * rotates, then translates back, so the pivot stays fixed.
     */
    public void scaleAround(float f, long j) {
        DrawCommandSink config = ((SharedHolder) delegate).getConfig();
        int xBits = (int) (j >> 32);
        float fIntBitsToFloat = Float.intBitsToFloat(xBits);
        int yBits = (int) (j & 0xffffffffL);
        config.translate(fIntBitsToFloat, Float.intBitsToFloat(yBits));
        config.rotate(f);
        config.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    /**
     * Scales by (f, f2) about the packed pivot j, in the same translate, transform, translate-back
     * order.
     */
    public void rotateAround(float f, float f2, long j) {
        DrawCommandSink config = ((SharedHolder) delegate).getConfig();
        int xBits = (int) (j >> 32);
        float fIntBitsToFloat = Float.intBitsToFloat(xBits);
        int yBits = (int) (j & 0xffffffffL);
        config.translate(fIntBitsToFloat, Float.intBitsToFloat(yBits));
        config.scale(f, f2);
        config.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    public void abortScroll() {
        ((NestedScrollView) delegate).d.abortAnimation();
    }

    public void translate(float f, float f2) {
        ((SharedHolder) delegate).getConfig().translate(f, f2);
    }
}
