/*
 * Re-issues one of four composable calls with arguments captured at construction, whenever it is
 * invoked with a composer. Kind 0 calls `CalendarContent` and kinds 1 and 2 call `lazyColumn` and
 * `lazyRow`. Kind 3, the default branch, calls `AppButton.button`. The fields are shared by
 * position across kinds, so a field's name fits only some kinds, and each branch casts it to
 * whatever its target expects. Every branch passes `changed | 1` through `updateChangedFlags` and
 * forwards `defaults` untouched.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;
import app.gesture.FlingBehavior;
import app.material.AppButton;
import app.material.ButtonColors;
import app.material.ButtonElevation;
import core.Unit;
import filters.BookFilter;
import ui.Modifier;

public final class ComposeCallWrapper implements Function2 {
    public final int kind;
    /**
     * Holds a `BookViewModel` for kind 0 and a `Modifier` for kinds 1 to 3.
     */
    public final Object modifier;
    /**
     * Holds a `BookFilter` for kind 0, a `ListState` for kinds 1 and 2, and a button shape for
     * kind 3.
     */
    public final Object arrangement;
    /**
     * Holds a `Function1` for kind 0, content padding for kinds 1 and 2, and `ButtonElevation` for
     * kind 3.
     */
    public final Object callbackA;
    /**
     * Holds a `Function0` for kind 0, the arrangement for kinds 1 and 2, and the click action for
     * kind 3.
     */
    public final Object callbackB;
    /**
     * Holds a `Function0` for kind 0, the alignment for kinds 1 and 2, and the border for kind 3.
     */
    public final Object callbackC;
    /**
     * Holds a `Function0` for kind 0, the `FlingBehavior` for kinds 1 and 2, and content padding
     * for kind 3.
     */
    public final Object callbackD;
    public final boolean enabled;
    /**
     * Holds the `String` label for kind 0, the overscroll effect for kinds 1 and 2, and the
     * `Function3` content for kind 3.
     */
    public final Object label;
    /**
     * Holds the click `Function1` for kind 0, the item content for kinds 1 and 2, and
     * `ButtonColors` for kind 3.
     */
    public final Object onClick;
    public final int changed;
    public final int defaults;

    public ComposeCallWrapper(BookViewModel bookViewModel, BookFilter bookFilter, Function1 onClick, Function1 callbackA, Function0 callbackB,
                              Function0 callbackC, Function0 callbackD, String label, boolean enabled, int changed, int defaults) {
        this.kind = 0;
        this.modifier = bookViewModel;
        this.arrangement = bookFilter;
        this.onClick = onClick;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.callbackD = callbackD;
        this.label = label;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Callers must pass kind 1 or 2. Kind 0 or 3 would cast these fields to the types of another
     * call and throw `ClassCastException`.
     */
    public ComposeCallWrapper(Modifier modifier, lazy.ListState listState, androidx.compose.foundation.layout.f2_2 contentPadding, Object arrangementArg, Object alignmentArg, FlingBehavior flingBehavior,
                              boolean enabled, foundation.OverscrollEffect overscrollEffect, Function1 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.arrangement = listState;
        this.callbackA = contentPadding;
        this.callbackB = arrangementArg;
        this.callbackC = alignmentArg;
        this.callbackD = flingBehavior;
        this.enabled = enabled;
        this.label = overscrollEffect;
        this.onClick = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 3, which reaches the default branch of `invoke`.
     */
    public ComposeCallWrapper(Function0 clickAction, Modifier modifier, boolean enabled, graphics.BaseShape shape, ButtonColors colors, ButtonElevation elevation,
                              foundation.BorderStroke border, androidx.compose.foundation.layout.f2_2 contentPadding, Function3 content, int changed, int defaults) {
        this.kind = 3;
        this.callbackB = clickAction;
        this.modifier = modifier;
        this.enabled = enabled;
        this.arrangement = shape;
        this.onClick = colors;
        this.callbackA = elevation;
        this.callbackC = border;
        this.callbackD = contentPadding;
        this.label = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Only bit 0 is forced on before the flags are converted; for example, `changed`
                // 0x30 becomes 0x31. The incoming flags argument is only unboxed, never used.
                int screenFlags = ComposerKt.updateChangedFlags(changed | 1);
                CalendarScreensKt.CalendarContent((BookViewModel) modifier, (BookFilter) arrangement, (Function1) onClick, (Function1) callbackA,
                        (Function0) callbackB, (Function0) callbackC, (Function0) callbackD, (String) label, enabled, composer, screenFlags, defaults);
                return Unit.INSTANCE;
            case 1:
                Composer columnComposer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int columnChanged = changed | 1;
                int columnFlags = ComposerKt.updateChangedFlags(columnChanged);
                // Here `callbackB` must be an `i_2` and `callbackC` a horizontal alignment. The
                // row branch below expects an `f_2` and a vertical alignment in the same fields.
                lazy.CardKt.lazyColumn((Modifier) modifier, (lazy.ListState) arrangement, (androidx.compose.foundation.layout.f2_2) callbackA,
                        (androidx.compose.foundation.layout.i_2) callbackB, (ui.Alignment.Horizontal) callbackC, (FlingBehavior) callbackD, enabled,
                        (foundation.OverscrollEffect) label, (Function1) onClick, columnComposer, columnFlags, defaults);
                return Unit.INSTANCE;
            case 2:
                Composer rowComposer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int rowChanged = changed | 1;
                int rowFlags = ComposerKt.updateChangedFlags(rowChanged);
                lazy.CardKt.lazyRow((Modifier) modifier, (lazy.ListState) arrangement, (androidx.compose.foundation.layout.f2_2) callbackA,
                        (androidx.compose.foundation.layout.f_2) callbackB, (ui.Alignment.Vertical) callbackC, (FlingBehavior) callbackD, enabled,
                        (foundation.OverscrollEffect) label, (Function1) onClick, rowComposer, rowFlags, defaults);
                return Unit.INSTANCE;
            default:
                Composer buttonComposer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int buttonFlags = ComposerKt.updateChangedFlags(changed | 1);
                // The argument order differs from the field order: `callbackB` goes first as the
                // click action, and `onClick` supplies the colours.
                AppButton.button((Function0) callbackB, (Modifier) modifier, enabled, (graphics.BaseShape) arrangement, (ButtonColors) onClick,
                        (ButtonElevation) callbackA, (foundation.BorderStroke) callbackC, (androidx.compose.foundation.layout.f2_2) callbackD,
                        (Function3) label, buttonComposer, buttonFlags, defaults);
                return Unit.INSTANCE;
        }
    }
}
