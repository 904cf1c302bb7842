/*
 * Draws a month calendar card. It picks the Calendar to show, builds a capitalised month-and-year
 * title and the month's day cells, then passes these, the day data maps and the callbacks to
 * CalendarGridContent inside a bordered, full-width h8_2.c container. Values kept between passes
 * (a fallback Calendar, two formatters, the cells and today's date string) are read with h(). They
 * are created and stored with G() only when the slot holds the n2.u_2.a marker or, for the cells,
 * when the month key changes. A CalendarActionLambda built from the same arguments is then
 * attached to the scope returned by W().
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.calendar.CalendarComposables;
import app.theme.ColorPalette;
import app.material.h8_2;

public abstract class CalendarMonthHeader {
    public static final void renderHeader(Set set, LinkedHashMap map, Map colors, Map map2, Map map3, b3.s_2 modifier,
            kh.l_2 onDaySelected, kh.l_2 onMonthChange, Calendar calendar, kh.l_2 onHeaderTap, n2.v_2 $composer,
            int $changed) {
        // Starts as the passed calendar and is replaced by the remembered fallback only when the
        // caller passes null.
        Calendar calendarRemember = calendar;
        b3.s_2 usedModifier;
        // Both getClass() calls throw NullPointerException on a null set or onDaySelected before
        // any drawing happens.
        set.getClass();
        onDaySelected.getClass();
        n2.a0_2 composerStartRestartGroup = $composer.s(1725164173);
        // Each checked argument adds one of two bit values depending on what m() returns for it,
        // and 196608 is always ORed in.
        int $dirty = $changed | (composerStartRestartGroup.m(set) ? 4 : 2) | (composerStartRestartGroup.m(map) ? 32 : 16)
                | (composerStartRestartGroup.m(colors) ? 256 : 128) | (composerStartRestartGroup.m(map2) ? 2048 : 1024)
                | (composerStartRestartGroup.m(map3) ? 16384 : 8192) | 196608
                | (composerStartRestartGroup.m(onMonthChange) ? 8388608 : 4194304)
                | (composerStartRestartGroup.m(calendar) ? 67108864 : 33554432);
        // Drawing happens only when E accepts these flags; otherwise y() is called and the
        // caller's modifier is the one handed to the scope callback.
        if (composerStartRestartGroup.E($dirty & 1, (0x12492493 & $dirty) != 306783378)) {
            Object objRememberedValue = composerStartRestartGroup.h();
            n2.j2_2 empty = n2.u_2.a;
            if (objRememberedValue == empty) {
                // The fallback holds the Calendar from the pass that first filled this slot and is
                // read back through getValue().
                objRememberedValue = n2.b_2.m(Calendar.getInstance());
                composerStartRestartGroup.G(objRememberedValue);
            }
            n2.g2_2 mutableState = (n2.g2_2) objRememberedValue;
            if (calendar == null) {
                calendarRemember = (Calendar) mutableState.getValue();
            }
            Object objRememberedValue2 = composerStartRestartGroup.h();
            if (objRememberedValue2 == empty) {
                // The pattern 'LLLL' asks for the standalone month name, which some locales return
                // in lower case, hence the capitalisation below.
                objRememberedValue2 = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
                composerStartRestartGroup.G(objRememberedValue2);
            }
            String strFormat = ((SimpleDateFormat) objRememberedValue2).format(calendarRemember.getTime());
            strFormat.getClass();
            // Capitalize the first letter of the month name
            if (strFormat.length() > 0) {
                char firstChar = strFormat.charAt(0);
                StringBuilder sb = new StringBuilder();
                sb.append(firstChar);
                String firstLetter = sb.toString();
                firstLetter.getClass();
                String upperCase = firstLetter.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                strFormat = upperCase + strFormat.substring(1);
            }
            // Field 1 is YEAR and field 2 is the zero-based MONTH, so the key is Y*100+M. It is
            // unique per month because M stays below 12, and j() reports whether this key differs
            // from the stored one.
            int yearKey = calendarRemember.get(1) * 100;
            boolean monthChanged = composerStartRestartGroup.j(calendarRemember.get(2) + yearKey);
            Object objRememberedValue3 = composerStartRestartGroup.h();
            // Cells are rebuilt when the month key changed or nothing is stored yet; moving to
            // another day within the same month reuses them.
            if (monthChanged || objRememberedValue3 == empty) {
                objRememberedValue3 = CalendarComposables.buildMonthCells(calendarRemember);
                composerStartRestartGroup.G(objRememberedValue3);
            }
            List list = (List) objRememberedValue3;
            Object objRememberedValue4 = composerStartRestartGroup.h();
            if (objRememberedValue4 == empty) {
                // Today's date as yyyy-MM-dd is formatted only while the slot is empty and is then
                // passed to CalendarGridContent as str.
                objRememberedValue4 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                composerStartRestartGroup.G(objRememberedValue4);
            }
            String str = (String) objRememberedValue4;
            b1.d_2 cardShape = b1.e_2.b(12);
            Context context = (Context) composerStartRestartGroup.x(AndroidCompositionLocals_androidKt.b);
            b3.r_2 modifierCompanion = b3.r_2.a;
            b3.s_2 modifierFillWidth = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F);
            b1.d_2 buttonShape = b1.e_2.b(30);
            u1.v0_2 buttonColors = h8_2.y(((u1.t1_2) composerStartRestartGroup.x(u1.u1_2.a)).p, 0L, composerStartRestartGroup, 0, 14);
            m0.s_2 border = z.d_2.a(1, i3.q_2.c(0.26F, ColorPalette.gold));
            h8_2.c(modifierFillWidth, buttonShape, buttonColors, h8_2.z(62, 8), border,
                    w2.p_2.d(441081087,
                    new CalendarGridContent(calendarRemember, calendar, onHeaderTap, mutableState, strFormat, context, list, str,
                    colors, map, map2, map3, set, onMonthChange, onDaySelected, cardShape), composerStartRestartGroup),
                    composerStartRestartGroup, 196608, 0);
            usedModifier = modifierCompanion;
        } else {
            composerStartRestartGroup.y();
            usedModifier = modifier;
        }
        // Runs on both branches. When W() returns a scope, its field d receives a
        // CalendarActionLambda carrying the original $changed rather than $dirty.
        n2.i3_2 scope = composerStartRestartGroup.W();
        if (scope != null) {
            scope.d = new CalendarActionLambda(set, map, colors, map2, map3, usedModifier, onDaySelected, onMonthChange, calendar, onHeaderTap, $changed);
        }
    }
}
