/*
 * Wraps several list-style composables as one Function2 over a captured query string and list.
 * Variant 0 shows a header line for a notes search. Variant 1 shows an
 * AwardsComponents.labeledList. Variants 2 and 3 show titledBulletList, and variant 4 and any
 * other value show BulletList. The string serves as the query in variant 0 and is passed as the
 * first argument to the others.
 */
package app.firefly.ui;

import java.util.List;

import com.zalnelor.fireflybookdiary.R;

import app.awards.ui.AwardsComponents;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function2;
import app.lang.Unit;
import app.material.TextComposables;
import app.resources.AppHelpers;
import app.summary.MonthlySummaryScreens;
import app.summary.SummaryComposablesKt;

public final class NotesListContent implements Function2 {
    public final int variant;
    public final String query;
    public final List notes;

    /**
     * This constructor always sets variant 0, the search-header case.
     */
    public NotesListContent(String str, List list) {
        variant = 0;
        query = str;
        notes = list;
    }

    public NotesListContent(String str, int i, int i2, List list) {
        this.variant = i2;
        this.query = str;
        this.notes = list;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;
        String str = this.query;
        Composer composer = (Composer) obj;
        List list = this.notes;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // Only variant 0 checks the changed flags: bit 0 and whether the low two bits
                // equal 2. If the check fails, it skips to the end of the group instead of
                // emitting text.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // When the query passes h0, the search hint is shown. Otherwise the count line
                    // is shown.
                    if (kotlin.text.o_2.h0(str)) {
                        // Each branch uses its own replace-group key, so switching between hint
                        // and count replaces the group instead of reusing the other branch's
                        // slots.
                        composer.startReplaceGroup(1661693434);
                        TextComposables.Text(AppHelpers.stringResource(R.string.notes_search_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1661811296);
                        // The count is the size of the captured list. For example, three matching
                        // notes put 3 into the all_notes_matches_count format.
                        TextComposables.Text(AppHelpers.stringResourceFormatted(R.string.all_notes_matches_count, new Object[]{Integer.valueOf(list.size())}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ((Number) obj2).intValue();
                AwardsComponents.labeledList(str, list, composer, ComposerKt.updateChangedFlags(1));
                return unit;
            case 2:
                ((Number) obj2).intValue();
                MonthlySummaryScreens.titledBulletList(str, list, composer, ComposerKt.updateChangedFlags(1));
                return unit;
            case 3:
                ((Number) obj2).intValue();
                MonthlySummaryScreens.titledBulletList(str, list, composer, ComposerKt.updateChangedFlags(1));
                return unit;
            case 4:
                ((Number) obj2).intValue();
                SummaryComposablesKt.BulletList(str, list, composer, ComposerKt.updateChangedFlags(1));
                return unit;
            default:
                ((Number) obj2).intValue();
                SummaryComposablesKt.BulletList(str, list, composer, ComposerKt.updateChangedFlags(1));
                return unit;
        }
    }
}
