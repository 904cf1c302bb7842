/*
 * Shows a dialog titled with the month's full standalone name in the default locale, first letter
 * upper-cased, with onConfirm and onDismiss wired into two button slots and onDismiss also passed
 * as the first argument. Afterwards a ScreenLambda holding the same arguments is attached to the
 * returned scope, if there is one.
 */
package app.summary;

import app.export.ScreenLambda;
import app.stats.ui.SummaryScreenContent;
import app.ui3.TextContent;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod;
import java.time.format.TextStyle;
import java.util.Locale;

public abstract class MonthHeaderKt {
    public static final void MonthDialog(ReadingSummaryPeriod.Month month, kh.a_2 onConfirm, kh.a_2 onDismiss, n2.v_2 composer, int i) {
        n2.a0_2 composerImpl = composer.s(607786836);
        // Per-argument bits: month gives 4 or 2, onConfirm 32 or 16, onDismiss 256 or 128. With i
        // = 0 and all three giving the lower value, dirty is 146 and dirty & 0x93 equals 146, so
        // the second argument to E is false; month giving 4 yields 148, masked to 144, making it
        // true.
        int dirty = i | (composerImpl.M(month) ? 4 : 2) | (composerImpl.m(onConfirm) ? 32 : 16) | (composerImpl.m(onDismiss) ? 256 : 128);
        if (composerImpl.E(dirty & 1, (dirty & 0x93) != 146)) {
            Locale locale = Locale.getDefault();
            String displayName = month.asYearMonth().getMonth().getDisplayName(TextStyle.FULL_STANDALONE, locale);
            // Capitalize the first letter of the month name for the title.
            if (displayName.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char firstChar = displayName.charAt(0);
                sb.append(Character.isLowerCase(firstChar) ? mh.a_2.q0(firstChar, locale) : String.valueOf(firstChar));
                sb.append(displayName.substring(1));
                displayName = sb.toString();
            }
            // dirty >> 6 & 0xe moves the onDismiss bits 128 and 256 down to 2 and 4.
            u1.h8_2.a(onDismiss, w2.p_2.d(624688652, new SummaryScreenContent(1, onConfirm), composerImpl), null, w2.p_2.d(-205964982, new SummaryScreenContent(2, onDismiss), composerImpl), SummaryScreenComposables.LambdaChartContent, SummaryScreenComposables.LambdaChartLegend, w2.p_2.d(-1451945433, new TextContent(displayName, 4, (byte) 0), composerImpl), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, dirty >> 6 & 0xe | 0x1b6c30, 0, 16260);
        } else {
            composerImpl.y();
        }
        n2.i3_2 scopeUpdateScope = composerImpl.W();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ScreenLambda(i, 13, month, onConfirm, onDismiss);
        }
    }
}
