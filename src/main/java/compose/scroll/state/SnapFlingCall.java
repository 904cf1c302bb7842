/*
 * Captures every argument of one CacheListener.snapFling call so that call can run again each time
 * invoke is called with a ComposeHost. The stored values are passed in the same order in which the
 * constructor received them. The two change masks are turned into flags on each call rather than
 * being stored as flags.
 */
package compose.scroll.state;

import androidx.compose.foundation.layout.f2_2;

import androidx.compose.foundation.gestures.snapping.p_2;

import common.UnitResult;

import content.ContentLambda;

import functions.Func1;

import functions.Func2;

import app.gesture.DraggableNode;

import interaction.Mutator;

import nestedscroll.NestedScrollHandler;

import runtime.ComposeHost;
import runtime.RuntimeHelpers;

import ui.ModifierSpec;
import ui.Placement;

public final class SnapFlingCall implements Func2 {
    public final ContentLambda density;
    public final DecayConfig decayAnimation;
    public final DraggableNode flingBehavior;
    /**
     * Raw change mask. It is passed through RuntimeHelpers.changedFlags with bit 0 set on every
     * invoke.
     */
    public final int firstChanged;
    public final Func1 onScroll;
    public final p_2 snapStrategy;
    public final boolean reverse;
    public final int snapOffset;
    public final f2_2 layoutInfo;
    public final float snapThreshold;
    public final NestedScrollHandler nestedScroll;
    public final ModifierSpec scrollScope;
    public final Mutator mutator;
    public final Placement.Anchor snapLayoutInfo;
    /**
     * Raw change mask, converted by RuntimeHelpers.changedFlags on every invoke without change.
     */
    public final int secondChanged;
    public final ScrollableStateImpl state;

    public SnapFlingCall(ModifierSpec modifier, ScrollableStateImpl scrollableStateImpl, f2_2 layoutInfo, DraggableNode draggableNode, boolean z, Mutator mutator, int i, float f, DecayConfig decayAnimation, NestedScrollHandler nestedScroll, Func1 function1, Placement.Anchor snapLayoutInfo, p_2 strategy, ContentLambda contentLambda, int i2, int i3) {
        scrollScope = modifier;
        state = scrollableStateImpl;
        this.layoutInfo = layoutInfo;
        flingBehavior = draggableNode;
        reverse = z;
        this.mutator = mutator;
        snapOffset = i;
        snapThreshold = f;
        this.decayAnimation = decayAnimation;
        this.nestedScroll = nestedScroll;
        onScroll = function1;
        this.snapLayoutInfo = snapLayoutInfo;
        snapStrategy = strategy;
        density = contentLambda;
        firstChanged = i2;
        secondChanged = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, and obj2 is never read.
        ComposeHost composer = (ComposeHost) obj;
        // firstChanged | 1 forces bit 0 before conversion, so 6 becomes 7 while 7 stays 7.
        CacheListener.snapFling(this.scrollScope, this.state, this.layoutInfo, this.flingBehavior, this.reverse, this.mutator, this.snapOffset, this.snapThreshold, this.decayAnimation, this.nestedScroll, this.onScroll, this.snapLayoutInfo, this.snapStrategy, this.density, composer, RuntimeHelpers.changedFlags(this.firstChanged | 1), RuntimeHelpers.changedFlags(this.secondChanged));
        return UnitResult.INSTANCE;
    }
}
