/*
 * Draws an awards list screen from a list of awards, a title string and a selection callback, in
 * one of two modes fixed by the constructor chosen. Mode 0 hands all three values to
 * AwardsArchiveKt.calendarSelector. Mode 1 draws the list itself. An empty list shows a single
 * text line from the awards_archive_empty resource. A non-empty list becomes a width-limited lazy
 * column whose item builder is stored in the composer's remembered slot. That builder is rebuilt
 * only when the list, title or callback changes, or when the slot is still empty.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.selection.j0_2;
import core.Unit;
import app.functions.Function1;
import functions.Function2;
import app.resources.AppHelpers;
import lazylist.LazyListLayouts;
import app.material.TextComposables;
import modifier.Modifier;
import modifier.ModifierCompanion;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import runtime.RecomposeFlags;

import java.util.List;

/**
 * invoke takes the composer as its first argument and an Integer of changed flags as its second,
 * and returns Unit in both modes.
 */
public final class AwardsList implements Function2 {
    public final int variant;
    public final List awards;
    public final Function1 onSelect;
    public final String title;

    /**
     * Selects mode 0; the trailing int is not kept.
     */
    public AwardsList(List list, String str, Function1 function1, int i) {
        this.variant = 0;
        this.awards = list;
        this.title = str;
        this.onSelect = function1;
    }

    /**
     * Selects mode 1, which draws the list in place.
     */
    public AwardsList(List list, String str, Function1 function1) {
        this.variant = 1;
        this.awards = list;
        this.title = str;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onSelect;
        String str = this.title;
        // A variant other than 0 falls through to the list-drawing default branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // Mode 0 passes the constant 1 through updateChangedFlags instead of reusing the
                // incoming flags.
                int updateChangedFlags = RecomposeFlags.updateChangedFlags(1);
                AwardsArchiveKt.calendarSelector(this.awards, str, function1, composer, updateChangedFlags);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;

                // The first argument is bit 0 of the flags, the second is true unless the low two
                // bits equal 2; for example 2 gives (0, false) and 3 gives (1, true).
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    List awards = this.awards;
                    Function1 onSelect = this.onSelect;

                    // An empty list takes its own replaceable group and only shows the empty-state
                    // text, so no lazy column is built.
                    if (awards.isEmpty()) {
                        composer2.startReplaceableGroup(40346262);
                        TextComposables.Text(
                                AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.awards_archive_empty, composer2),
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer2,
                                0,
                                0,
                                262142
                        );
                        composer2.endReplaceableGroup();
                    } else {
                        composer2.startReplaceableGroup(40541376);
                        // Limits the column width through widthIn, with 0f and 460 as the bounds
                        // passed on.
                        Modifier modifier = SizeKt.widthIn(
                                ModifierCompanion.Instance,
                                0f,
                                460,
                                1
                        );

                        Arrangement.HorizontalOrVertical vertical =
                                Arrangement.spacedBy(10);

                        // The non-short-circuit | makes all three changed calls run even after one
                        // of them returns true.
                        boolean changed = composer2.changedInstance(awards)
                                | (composer2.changed(str)
                                | composer2.changed(onSelect));
                        Object lambdaObj = composer2.rememberedValue();
                        // Builds a fresh item builder when any input changed or when the
                        // remembered slot still holds the Empty sentinel, as it does on the first
                        // pass.
                        if (changed || lambdaObj == ComposerEmpty.Empty) {
                            // The new j0_2, made from the list, title, callback and 15, is stored
                            // so later passes with unchanged inputs reuse it.
                            lambdaObj = new j0_2(awards, str, onSelect, 15);
                            composer2.updateRememberedValue(lambdaObj);
                        }
                        LazyListLayouts.lazyColumn(
                                modifier,
                                null,
                                null,
                                vertical,
                                null,
                                null,
                                false,
                                null,
                                (Function1) lambdaObj,
                                composer2,
                                24582,
                                494
                        );
                        composer2.endReplaceableGroup();
                    }
                } else {
                    // When shouldExecute returns false, nothing is drawn and the composer skips to
                    // the group end.
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
