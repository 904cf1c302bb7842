/*
 * Applies one incoming value to three state slots, with kind deciding how the value is read and
 * what each slot receives. The slot names fit only some kinds: kind 3, for instance, writes a
 * Boolean into idState, and kind 2 writes "COMPLETED" into updater.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;

import app.firefly.ui.BookDetailComposables;

public final class CalendarFormStateUpdater implements kh.l_2 {
    public final int kind;
    public final n2.g2_2 formatState;
    public final n2.g2_2 idState;
    public final n2.g2_2 updater;

    /**
     * kind is stored as given, and any value outside 0 to 3 takes the digit-input branch of
     * invoke.
     */
    public CalendarFormStateUpdater(n2.g2_2 idState, n2.g2_2 formatState, n2.g2_2 updater, int kind) {
        this.kind = kind;
        this.idState = idState;
        this.formatState = formatState;
        this.updater = updater;
    }

    @Override
    public final Object invoke(Object p0) {
        qg.m0_2 unit = qg.m0_2.a;
        n2.g2_2 updater = this.updater;
        n2.g2_2 formatState = this.formatState;
        n2.g2_2 idState = this.idState;
        switch (this.kind) {
            case 0:
                Book it = (Book) p0;
                idState.setValue(it.getId());
                // The format name stored is that of the BookFormat p_2.n0 picks from
                // supportedFormats(it), and updater is reset to false.
                formatState.setValue(((BookFormat) kotlin.collections.p_2.n0(BookFormatUtils.supportedFormats(it))).name());
                updater.setValue(Boolean.FALSE);
                break;
            case 1:
                String text = (String) p0;
                idState.setValue(text);
                formatState.setValue(null);
                updater.setValue(null);
                break;
            case 2:
                long longValue = ((Long) p0).longValue();
                idState.setValue(Long.valueOf(longValue));
                // A Long marks the entry as completed on that value with EXACT precision.
                formatState.setValue(CompletionDatePrecision.EXACT.getRaw());
                updater.setValue("COMPLETED");
                break;
            case 3:
                // formatState is cleared on both true and false; only true also sets updater false
                // and idState true.
                formatState.setValue(null);
                if (((Boolean) p0).booleanValue()) {
                    updater.setValue(Boolean.FALSE);
                    idState.setValue(Boolean.TRUE);
                }
                break;
            default:
                String raw = (String) p0;
                // Accepts only blank input or input made entirely of digits
                if (kotlin.text.o_2.h0(raw) || raw.chars().allMatch(Character::isDigit)) {
                    // Any other input is ignored, so the field keeps its old text. A missing or
                    // unparsable formatState counts as 0 and is raised too. If readPositiveInt
                    // returns 12 while formatState holds "5", then 5 < 12 and formatState becomes
                    // "12"; a value of "20" is left alone, as is any negative value.
                    idState.setValue(raw);
                    int readPositiveInt = BookDetailComposables.readPositiveInt(idState);
                    Integer parsed = kotlin.text.v_2.U((String) formatState.getValue());
                    int current = parsed != null ? parsed : 0;
                    if (current >= 0 && current < readPositiveInt) {
                        formatState.setValue(String.valueOf(readPositiveInt));
                    }
                    updater.setValue(null);
                }
                break;
        }
        return unit;
    }
}
