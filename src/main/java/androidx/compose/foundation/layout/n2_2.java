/*
 * One Function1 holds six unrelated lambda bodies, and field a picks which one runs; the captured
 * values sit in the untyped fields b to e and are cast back inside invoke. Kind 0 hands each row
 * or column child to w1_2.q with a main-axis position and a cross-axis offset. Kind 1 updates a
 * text field's ScrollerPosition from the cursor rectangle and shifts its child by the scroll
 * offset. Kind 2 records derived-state reads with their nesting depth, kind 3 draws a ring chart
 * of activity durations, and kinds 4 and 5 fill a LazyListScope with a header and items. Each body
 * casts c, d and e to the types that its kind's constructor stored, so a kind and its captured
 * values must match.
 */
package androidx.compose.foundation.layout;

import collection.ObjectIntMap;
import core.Unit;
import drawing.DrawScope;
import drawing.Stroke;
import entities.ActivityEntity;
import app.functions.Function1;
import app.functions.Function2;
import geometry.Rect;
import geometry.Size;
import gestures.Orientation;
import graphics.Color;
import graphics.RadialGradient;
import input.TransformedText;
import internal.ComposableLambda;
import internal.IntRef;
import itemcontent.ItemContent;
import lambdas.KeyLambda;
import lazy.LazyListScope;
import listing.ContentTypeLambda;
import listing.ListSingletons;
import material.Palette;
import app.material.ThemeSpacers;
import runtime.DerivedState;
import app.compose.State;
import screens.CountHeader;
import screens.ListHeader;
import snapshots.StateObject;
import textfield.CursorGeometry;
import app.ui.HorizontalScrollLayout;
import textfield.ScrollerPosition;
import textfield.TextLayoutResultProxy;
import app.ui.premium.CoroutineErrors;
import timeline.StateItemContent;
import unit.LayoutDirection;

import java.util.Iterator;
import java.util.List;

public final class n2_2 implements Function1 {
    // selects which lambda body this instance runs
    public final int a;
    /**
     * Captured objects whose types depend on a: kind 0 keeps the child array, measure policy and
     * position array here; kinds 4 and 5 keep the items, callback and item content or extra state.
     */
    public final Object c;
    public final Object d;
    public final Object e;
    /**
     * Captured int with a per-kind meaning: the cross-axis size for kind 0, the value passed to
     * scrollerPosition.update for kind 1, the nesting base for kind 2, the total that durations
     * are divided by for kind 3, and the header count for kinds 4 and 5.
     */
    public final int b;

    /**
     * The only constructor that can select kinds 1, 2 and 3, because the other three fix a at 5, 0
     * and 4.
     */
    public n2_2(int count, int kind, Object first, Object second, Object third) {
        a = kind;
        c = first;
        d = second;
        e = third;
        b = count;
    }

    /**
     * Fixes kind 5, the default branch; the item list is read from the State each time invoke
     * runs, not when the lambda is built.
     */
    public n2_2(int count, State items, Function1 callback, State extra) {
        a = 5;
        b = count;
        c = items;
        d = callback;
        this.e = extra;
    }

    /**
     * Fixes kind 0; positions must have at least as many entries as placeables, because both are
     * read with the same index.
     */
    public n2_2(androidx.compose.ui.layout.x1_2[] placeables, o2_2 measurePolicy, int crossAxisSize, int[] positions) {
        a = 0;
        c = placeables;
        d = measurePolicy;
        b = crossAxisSize;
        this.e = positions;
    }

    /**
     * Fixes kind 4, which takes a plain List rather than a State.
     */
    public n2_2(int count, List items, Function1 callback, Function2 itemContent) {
        a = 4;
        c = items;
        b = count;
        d = callback;
        this.e = itemContent;
    }

    @Override
    public final Object invoke(Object o) {
        switch (a) {
            case 0:
                {
                    androidx.compose.ui.layout.x1_2[] placeables = (androidx.compose.ui.layout.x1_2[]) c;
                    o2_2 measurePolicy = (o2_2) d;
                    int[] positions = (int[]) this.e;
                    androidx.compose.ui.layout.w1_2 scope = (androidx.compose.ui.layout.w1_2) o;
                    int index = 0;
                    for (androidx.compose.ui.layout.x1_2 placeable : placeables) {
                        int next = index + 1;
                        Object parentData = placeable.l();
                        boolean isRowColumnData = parentData instanceof l2_2;
                        l0_2 alignment = null;
                        l2_2 rowColumnData;
                        // A child without l2_2 parent data, or with a null alignment in it, falls
                        // back to the measure policy's alignment.
                        if (isRowColumnData) {
                            rowColumnData = (l2_2) parentData;
                        } else {
                            rowColumnData = null;
                        }
                        if (rowColumnData != null) {
                            alignment = rowColumnData.c;
                        }
                        int crossAxisSize = b;
                        // The offset splits the free cross-axis space, crossAxisSize minus
                        // placeable.b: a size of 100 and a b of 40 leave 60 for the alignment. A
                        // per-child alignment is always given Ltr here.
                        int offset = alignment != null ? alignment.g(crossAxisSize - placeable.b, LayoutDirection.Ltr)
                                : measurePolicy.b.a(0, crossAxisSize - placeable.b);
                        androidx.compose.ui.layout.w1_2.q(scope, placeable, positions[index], offset);
                        index = next;
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    HorizontalScrollLayout layout = (HorizontalScrollLayout) c;
                    androidx.compose.ui.layout.b0_2 measureScope = (androidx.compose.ui.layout.f1_2) d;
                    androidx.compose.ui.layout.x1_2 placeable = (androidx.compose.ui.layout.x1_2) this.e;
                    androidx.compose.ui.layout.w1_2 scope = (androidx.compose.ui.layout.w1_2) o;
                    int cursorOffset = layout.cursorOffset;
                    ScrollerPosition scrollerPosition = layout.scrollerPosition;
                    TransformedText transformedText = layout.transformedText;
                    // The provider may return null, and then a null layout value goes into the
                    // cursor calculation.
                    TextLayoutResultProxy proxy = (TextLayoutResultProxy) layout.textLayoutResultProvider.invoke();
                    Rect cursorRect = CursorGeometry.cursorRectInScroller(scope, cursorOffset, transformedText,
                            proxy != null ? proxy.value : null,
                            measureScope.getLayoutDirection() == LayoutDirection.Rtl, placeable.a);
                    Orientation orientation = Orientation.Horizontal;
                    int width = placeable.a;
                    // The scroller must be updated before its offset is read on the next line;
                    // otherwise the child would be moved by the previous frame's value.
                    scrollerPosition.update(orientation, cursorRect, b, width);
                    // The offset is negated and rounded, so a scroll of 12.6 gives an x of -13; y
                    // stays 0 because the orientation is horizontal.
                    androidx.compose.ui.layout.w1_2.w(scope, placeable,
                            Math.round(-scrollerPosition.offset.getFloatValue()), 0);
                    break;
                }
            case 2:
                {
                    DerivedState derivedState = (DerivedState) c;
                    IntRef nestingLevel = (IntRef) d;
                    ObjectIntMap dependencies = (ObjectIntMap) this.e;
                    Unit result;
                    // The comparison is by identity: only the derived state itself counts as a
                    // self-read.
                    if (o != derivedState) {
                        if (o instanceof StateObject) {
                            // The depth is relative to b. With nestingLevel.element at 5 and b at
                            // 3, level is 2; an existing entry of 1 is kept, and a missing key
                            // stores 2.
                            int level = nestingLevel.element - b;
                            int index = dependencies.findKeyIndex(o);
                            dependencies.put(o, Math.min(level, index >= 0 ? dependencies.values[index] : Integer.MAX_VALUE));
                        }
                        result = Unit.INSTANCE;
                    } else {
                        // The result stays null on this path, so invoke returns null instead of
                        // Unit.
                        CoroutineErrors.illegalState("A derived state calculation cannot read itself");
                        result = null;
                    }
                    return result;
                }
            case 3:
                {
                    List entries = (List) c;
                    List colors = (List) d;
                    Palette palette = (Palette) this.e;
                    DrawScope drawScope = (DrawScope) o;
                    float strokeWidth = drawScope.toPx(16);
                    // The stroke is centred on the arc path, so subtracting its width keeps the
                    // ring inside the canvas. For a 200 by 300 size and a stroke of 16, diameter
                    // is 184.
                    float diameter = Size.minDimension(drawScope.getSize()) - strokeWidth;
                    // The size long packs width in the high 32 bits and height in the low 32 bits;
                    // the example above gives left 8 and top 58.
                    float left = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - diameter) / 2.0F;
                    float top = (Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - diameter) / 2.0F;
                    long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    int activeCount;
                    // Only entries with a positive duration count toward activeCount, which
                    // decides whether the gap is applied.
                    if (entries.isEmpty()) {
                        activeCount = 0;
                    } else {
                        Iterator iterator = entries.iterator();
                        activeCount = 0;
                        while (iterator.hasNext()) {
                            if (((ActivityEntity) iterator.next()).durationSeconds > 0 && ++activeCount < 0) {
                                android.support.v4.media.session.h_2.R();
                                throw null;
                            }
                        }
                    }
                    // leave a gap between arcs only when more than one segment is drawn
                    float gap = activeCount > 1 ? 3.0F : 0.0F;
                    Color[] gradientColors = new Color[2];
                    long innerColor = Color.copyWithAlpha(0.12F, ((Color) kotlin.collections.p_2.n0(colors)).value);
                    gradientColors[0] = new Color(innerColor);
                    long outerColor = Color.TRANSPARENT;
                    gradientColors[1] = new Color(outerColor);
                    List gradientStops = android.support.v4.media.session.h_2.J(gradientColors);
                    RadialGradient gradient = new RadialGradient(gradientStops, 9205357640488583168L, Float.POSITIVE_INFINITY);
                    float centerX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0F;
                    float centerY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 2.0F;
                    long centerXBits = Float.floatToRawIntBits(centerX);
                    // The circle's radius is diameter / 2 + strokeWidth, so it reaches strokeWidth
                    // / 2 beyond the ring's outer edge.
                    DrawScope.drawCircleDefault(drawScope, gradient, diameter / 2.0F + strokeWidth,
                            Float.floatToRawIntBits(centerY) & 0xffffffffL | centerXBits << 32, 120);
                    // A full 360-degree track is drawn at 35% alpha under the coloured segments.
                    DrawScope.drawArcDefault(drawScope, Color.copyWithAlpha(0.35F, palette.ringColor), 0.0F, 360.0F, false, topLeft,
                            (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL,
                            new Stroke(strokeWidth, 0.0F, 0, 0, 26), 832);
                    Iterator iterator = entries.iterator();
                    // Drawing starts at -90 degrees, the top of the circle, and goes clockwise.
                    float startAngle = -90.0F;
                    int position = 0;
                    while (iterator.hasNext()) {
                        Object entry = iterator.next();
                        int next = position + 1;
                        // position counts every entry, including the skipped ones, so colours stay
                        // tied to list order.
                        if (position < 0) {
                            android.support.v4.media.session.h_2.S();
                            throw null;
                        }
                        int duration = ((ActivityEntity) entry).durationSeconds;
                        if (duration < 0) {
                            duration = 0;
                        }
                        // With b at 3600 and a duration of 900 seconds, sweep is 90 degrees.
                        float sweep = duration * 360.0F / b;
                        if (!(sweep <= 0.0F)) {
                            float reduced = sweep - gap;
                            float minimum = 0.4F * sweep;
                            // The gap is taken from the drawn arc but never below 40% of the
                            // sweep: a sweep of 4 with a gap of 3 draws 1.6, not 1.
                            float drawnSweep = reduced < minimum ? minimum : reduced;
                            DrawScope.drawArcDefault(drawScope, ((Color) colors.get(position % colors.size())).value, startAngle, drawnSweep, false, topLeft,
                                    (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL,
                                    new Stroke(strokeWidth, 0.0F, 1, 0, 26), 832);
                            // startAngle advances by the full sweep, not the drawn one, so the gap
                            // shows as blank space after each arc.
                            startAngle += sweep;
                        }
                        position = next;
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    List items = (List) c;
                    Function1 callback = (Function1) d;
                    Function2 itemContent = (Function2) this.e;
                    LazyListScope listScope = (LazyListScope) o;
                    ListHeader header = new ListHeader(b, callback);
                    // The header item is always first, followed by the separator, whether or not
                    // the list is empty.
                    LazyListScope.itemDefault(listScope, null, new ComposableLambda(header, true, 1135272364), 3);
                    LazyListScope.itemDefault(listScope, null, ListSingletons.separator, 3);
                    // An empty list gets a single placeholder item instead of an items call.
                    if (items.isEmpty()) {
                        LazyListScope.itemDefault(listScope, null, ListSingletons.emptyContent, 3);
                    } else {
                        ThemeSpacers keySource = new ThemeSpacers(13);
                        int size = items.size();
                        KeyLambda keys = new KeyLambda(16, keySource, items);
                        ContentTypeLambda contentTypes = new ContentTypeLambda(items, 1);
                        ItemContent content = new ItemContent(1, items, itemContent);
                        // Keys, content types and content all read the same list, so they stay
                        // aligned by index.
                        listScope.items(size, keys, contentTypes, new ComposableLambda(content, true, -632812321));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    State items = (State) c;
                    Function1 callback = (Function1) d;
                    State extra = (State) this.e;
                    LazyListScope listScope = (LazyListScope) o;
                    int count;
                    CountHeader header = new CountHeader(count = b, items, 1);
                    LazyListScope.itemDefault(listScope, null, new ComposableLambda(header, true, 2127202088), 3);
                    // The state is read here, while the scope is being filled; a later change
                    // reaches the list only when invoke runs again.
                    List value = (List) items.getValue();
                    int size = value.size();
                    ContentTypeLambda contentTypes = new ContentTypeLambda(value, 3);
                    StateItemContent content = new StateItemContent(value, count, callback, extra);
                    // This branch passes no key lambda, unlike kind 4.
                    listScope.items(size, null, contentTypes, new ComposableLambda(content, true, -632812321));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
