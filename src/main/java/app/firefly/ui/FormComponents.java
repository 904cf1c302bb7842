/*
 * Defines two composable UI functions that work through a composer that tracks which parameters
 * changed. showDetailText draws a full-width rounded card with a faint outline border, and its
 * content lambda receives the label, detail and content colour. showDatePickerRow opens a dialog
 * holding month and year text fields plus a second year field, parses and validates them, and
 * hands the parsed values, the validity flags and the callbacks to the dialog content. Each
 * function skips its body when nothing relevant changed and leaves a restart block that calls it
 * again with the same arguments.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.SizeKt;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerImpl;
import app.compose.EqualityPolicy;
import compose.ObservableState;
import app.compose.ScopeUpdateRecord;
import belvadex.BelvaDexDialog;
import foundation.ModifierFactory;
import functions.NoArgFunction;
import functions.OneArgFunction;
import graphics.Color2;
import kotlin.text.StringsKt;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import app.material.AppButton;
import app.material.ColorScheme;
import app.material.LocalColorScheme;
import modifier.ModifierCompanion;
import ranges.IntRangeSpec;
import saveable.RememberedStateFactory;
import shapes.ShapeDefaults;
import tasks.DialogProperties;

import java.util.Calendar;

public abstract class FormComponents {
    public static final void showDetailText(final String detail, final String label, final long containerColor, final long contentColor, final ComposableLambda lambda, Composer composer, final int i) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1644788801);
        // Each parameter has a flag pair spaced three bits apart. detail uses 4 when changed and 2
        // when not, label uses 32/16, containerColor 256/128 and contentColor 2048/1024. The
        // lambda's slot at 8192/16384 comes only from i.
        int dirty = i | (composerImpl.changed(detail) ? 4 : 2) | (composerImpl.changed(label) ? 32 : 16) | (composerImpl.changedLong(containerColor) ? 256 : 128) | (composerImpl.changedLong(contentColor) ? 2048 : 1024);
        // 9362 equals 2+16+128+1024+8192, the pattern where all five slots hold their "unchanged"
        // bit. Any other masked value means some input changed; that result and bit 0 are what
        // shouldExecute decides on.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            // (dirty >> 6) & 14 moves containerColor's pair into the first slot for cardColors:
            // 256 becomes 4 (changed) and 128 becomes 2 (unchanged). The border uses the scheme's
            // outline colour at alpha 0.24.
            AppButton.card(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), ShapeDefaults.rounded(24),
                    AppButton.cardColors(containerColor, 0L, composerImpl, (dirty >> 6) & 14, 14), null,
                    ModifierFactory.border(1, Color2.copyWithAlpha(0.24f, ((ColorScheme) composerImpl.consume(LocalColorScheme.KEY)).outline)),
                    ComposableLambdas.rememberLambda(-591325299, new StatsCardLambda(label, lambda, detail, contentColor), composerImpl),
                    composerImpl, 196614, 8);
        } else {
            // Nothing changed, so the previous output is kept and the body is not rerun.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // The record's block re-invokes this function with the original arguments and i, so
            // only this call is recomposed.
            scopeUpdateRecord.block = new TextRenderAction(detail, label, containerColor, contentColor, lambda, i);
        }
    }

    public static final void showDatePickerRow(NoArgFunction onOpen, NoArgFunction onDismiss, OneArgFunction onYearChange,
                                               OneArgFunction onDayChange, NoArgFunction onConfirm, Composer composer, int i) {
        ComposerImpl composerImpl = composer.startRestartGroup(-668958502);
        // The onDismiss slot is computed only when the caller left bits 4–5 (mask 48) empty;
        // otherwise the caller's bits are kept. onOpen's slot comes from i alone.
        int dirty = ((i & 48) == 0 ? i | (composerImpl.changedInstance(onDismiss) ? 32 : 16) : i) | (composerImpl.changedInstance(onYearChange) ? 256 : 128) | (composerImpl.changedInstance(onDayChange) ? 2048 : 1024) | (composerImpl.changedInstance(onConfirm) ? 16384 : 8192);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            ColorScheme colorScheme = (ColorScheme) composerImpl.consume(LocalColorScheme.KEY);

            // Allocate and remember state across recompositions.
            Object storedYear = composerImpl.rememberedValue();
            EqualityPolicy empty = ComposerEmpty.EMPTY;
            if (storedYear == empty) {
                // Calendar field 1 is YEAR. The value is read only on the first composition, so
                // the default stays fixed while the dialog is open.
                storedYear = Integer.valueOf(Calendar.getInstance().get(1));
                composerImpl.updateRememberedValue(storedYear);
            }
            int currentYear = ((Number) storedYear).intValue();

            // Allocate and remember state across recompositions.
            Object storedMonth = composerImpl.rememberedValue();
            if (storedMonth == empty) {
                // Calendar field 2 is the zero-based MONTH, so adding 1 gives 1–12, the range the
                // validation below accepts.
                storedMonth = Integer.valueOf(Calendar.getInstance().get(2) + 1);
                composerImpl.updateRememberedValue(storedMonth);
            }
            final int currentMonth = ((Number) storedMonth).intValue();

            // Allocate and remember state across recompositions.
            Object[] monthInputs = new Object[0];
            Object monthFactory = composerImpl.rememberedValue();
            if (monthFactory == empty) {
                // The factory is remembered as well, so rememberSaveable receives the same
                // instance each time; it supplies the field's initial text.
                monthFactory = new FormatValueSupplier(currentMonth, 0);
                composerImpl.updateRememberedValue(monthFactory);
            }

            // With an empty inputs array, no key change ever resets the saved text.
            final ObservableState monthText = (ObservableState) RememberedStateFactory.rememberSaveable(monthInputs, (NoArgFunction) monthFactory, composerImpl, 48);
            Object[] yearInputs = new Object[0];
            Object yearFactory = composerImpl.rememberedValue();
            if (yearFactory == empty) {
                yearFactory = new FormatValueSupplier(currentYear, 1);
                composerImpl.updateRememberedValue(yearFactory);
            }

            final ObservableState yearText = (ObservableState) RememberedStateFactory.rememberSaveable(yearInputs, (NoArgFunction) yearFactory, composerImpl, 48);
            Object[] otherYearInputs = new Object[0];
            Object otherYearFactory = composerImpl.rememberedValue();
            if (otherYearFactory == empty) {
                otherYearFactory = new FormatValueSupplier(currentYear, 2);
                composerImpl.updateRememberedValue(otherYearFactory);
            }

            ObservableState otherYearText = (ObservableState) RememberedStateFactory.rememberSaveable(otherYearInputs, (NoArgFunction) otherYearFactory, composerImpl, 48);
            // toIntOrNull returns null for empty or non-numeric text, so partial input counts as
            // invalid instead of throwing.
            Integer month = StringsKt.toIntOrNull((String) monthText.getValue());
            Integer year = StringsKt.toIntOrNull((String) yearText.getValue());
            Integer otherYear = StringsKt.toIntOrNull((String) otherYearText.getValue());
            // For example, month "13" fails the 1..12 range and year "999" fails 1000..9999, while
            // month "7" with year "1500" passes both checks.
            boolean monthYearValid = month != null && new IntRangeSpec(1, 12, 1).contains(month) && year != null && new IntRangeSpec(1000, 9999, 1).contains(year);
            // The second year is validated on its own, independent of the month and the first
            // year.
            boolean otherYearValid = otherYear != null && new IntRangeSpec(1000, 9999, 1).contains(otherYear);

            // The parsed values may be null. They are passed together with their validity flags,
            // so the content can tell bad input from a missing value.
            MessageCardLambda messageCardLambda = new MessageCardLambda(colorScheme, onOpen, onDismiss, onYearChange, year, month, monthYearValid, monthText, yearText, otherYearText, onDayChange, otherYear, otherYearValid, onConfirm);

            // The content lambda is remembered under a fixed key, so the dialog gets the same
            // lambda object on each recomposition.
            BelvaDexDialog.show(onOpen, new DialogProperties(3), ComposableLambdas.rememberLambda(803066097, messageCardLambda, composerImpl), composerImpl, 438, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // The restart block repeats this call with the same callbacks and flags.
            scopeUpdateRecord.block = new LayoutWrapper(onOpen, onDismiss, onYearChange, onDayChange, onConfirm, i, 1);
        }
    }
}
