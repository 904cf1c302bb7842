/*
 * A two-argument composable lambda over a list of shelf sections and a book-click callback.
 * Variant 0 draws either an empty-shelf message or a horizontal lazy row whose items come from a
 * remembered ListLoader. Every other variant hands both captured values to
 * MultiSelectRefs.SmartSectionsContent with flags from updateChangedFlags(1).
 */
package app.firefly.ui;

import java.util.List;

import com.zalnelor.fireflybookdiary.R;
import core.UnitValue;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import lists.LazyRows;
import app.material.TextComposables;
import modifiers.ModifierCompanion;
import modifiers.UiModifier;
import app.resources.AppHelpers;
import runtime.ComposerApi;
import app.compose.ComposerEmpty;
import runtime.RuntimeHelpers;

public final class ShelfLambda implements TwoArgFunction {
    public final int variant;
    public final List $sections;
    public final OneArgFunction $onBookClick;

    public ShelfLambda(int i, int variant, List list, OneArgFunction onBookClick) {
        this.variant = variant;
        this.$sections = list;
        this.$onBookClick = onBookClick;
    }

    public ShelfLambda(List list, OneArgFunction onBookClick) {
        this.variant = 0;
        this.$sections = list;
        this.$onBookClick = onBookClick;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        OneArgFunction onBookClick = this.$onBookClick;
        List slots = this.$sections;
        switch (variant) {
            case 0:
                {
                    ComposerApi $composer = (ComposerApi) composer;
                    int $changed = (Integer) number;
                    // When shouldExecute refuses, skipToGroupEnd still has to run so that the
                    // composer's position matches the content that was skipped.
                    if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between an empty and a non-empty list replaces the old content
                        // instead of reusing its slots.
                        if (slots.isEmpty()) {
                            $composer.startReplaceGroup(964968051);
                            TextComposables.text(AppHelpers.stringResource(R.string.smart_library_shelf_add_books_empty,
                                    $composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                            $composer.endReplaceGroup();
                        } else {
                            $composer.startReplaceGroup(965127329);
                            UiModifier modifier = androidx.compose.foundation.layout.s2_2.i(androidx.compose.foundation.layout.s2_2.e(ModifierCompanion.INSTANCE,
                                    1.0F), 0.0F, 360, 1);
                            androidx.compose.foundation.layout.h_2 horizontalArrangement = androidx.compose.foundation.layout.j_2.g(8);
                            // The ListLoader that builds the row items is rebuilt only when the
                            // list instance or the callback changes, so recomposing with the same
                            // list keeps the remembered loader.
                            boolean invalid = $composer.changedInstance(slots) | $composer.changed(onBookClick);
                            Object it = $composer.rememberedValue();
                            if (invalid || it == ComposerEmpty.MARKER) {
                                it = new ListLoader(0, slots, onBookClick);
                                $composer.updateRememberedValue(it);
                            }
                            LazyRows.lazyRow(modifier, null, null, horizontalArrangement, null, null, false, null, (OneArgFunction) it, $composer, 24582, 494);
                            $composer.endReplaceGroup();
                        }
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 1 and every higher variant behave identically.
            case 1:
                {
                    ComposerApi $composer = (ComposerApi) composer;
                    MultiSelectRefs.SmartSectionsContent(slots, onBookClick, $composer, RuntimeHelpers.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    ComposerApi $composer = (ComposerApi) composer;
                    MultiSelectRefs.SmartSectionsContent(slots, onBookClick, $composer, RuntimeHelpers.updateChangedFlags(1));
                    return unit;
                }
        }
    }
}
