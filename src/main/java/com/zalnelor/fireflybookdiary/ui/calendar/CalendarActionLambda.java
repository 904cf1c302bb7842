/*
 * Packs several unrelated callbacks into one two-argument function, with variant choosing what
 * invoke does. Each dedicated constructor fixes a variant (0, 3, 4 or 5) and scatters its
 * arguments over ten untyped slots in its own order. The general constructor takes variant as an
 * argument, and it is the only way to reach cases 1 and 2. invoke casts the slots back in the same
 * per-variant order, so a constructor and its case must change together. Every path returns
 * qg.m0_2.a.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.Context;

import app.awards.ui.AwardsUiState;
import app.awards.ui.RaffleScreensKt;
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState;
import screens.BookViewModel;
import app.firefly.ui.ComposableSingletons3;
import app.firefly.ui.DashboardComposables;
import app.firefly.ui.EditProfileSave;
import app.firefly.ui.LibraryImportScreens;
import app.firefly.ui.ReadingStatus2;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.material.h8_2;

public final class CalendarActionLambda implements kh.p_2 {
    /**
     * 0 month header, 1 recommendation request, 2 profile save, 3 library import, 4 raffle form,
     * any other value raffle screen.
     */
    public final int variant;
    /**
     * Slot fields carry different types per variant. A slot filled by the wrong constructor fails
     * with ClassCastException inside invoke, not at construction.
     */
    public final Object first;
    public final Object seventh;
    public final Object eighth;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object ninth;
    public final Object tenth;
    public final Object sixth;
    /**
     * Variant 4. The first three change callbacks go to seventh–ninth, the last two to fourth and
     * fifth, onConfirm to sixth and onDismiss to tenth.
     */
    public CalendarActionLambda(final AwardsUiState state, final String firstValue, final String secondValue, final kh.l_2 onFirstChange, final kh.l_2 onSecondChange, final kh.l_2 onThirdChange, final kh.l_2 onFourthChange, final kh.l_2 onFifthChange, final kh.a_2 onConfirm, final kh.a_2 onDismiss, final int changed) {
        this.variant = 0x4;
        this.first = state;
        this.second = firstValue;
        this.third = secondValue;
        this.seventh = onFirstChange;
        this.eighth = onSecondChange;
        this.ninth = onThirdChange;
        this.fourth = onFourthChange;
        this.fifth = onFifthChange;
        this.sixth = onConfirm;
        this.tenth = onDismiss;
    }
    /**
     * Variant 5. onFourthChange goes to second, the five actions to third–sixth and tenth, and the
     * first three change callbacks to seventh–ninth.
     */
    public CalendarActionLambda(final AwardsUiState state, final kh.l_2 onFirstChange, final kh.l_2 onSecondChange, final kh.l_2 onThirdChange, final kh.l_2 onFourthChange, final kh.a_2 onFirstAction, final kh.a_2 onSecondAction, final kh.a_2 onThirdAction, final kh.a_2 onFourthAction, final kh.a_2 onFifthAction, final int changed) {
        this.variant = 0x5;
        this.first = state;
        this.seventh = onFirstChange;
        this.eighth = onSecondChange;
        this.ninth = onThirdChange;
        this.second = onFourthChange;
        this.third = onFirstAction;
        this.fourth = onSecondAction;
        this.fifth = onThirdAction;
        this.sixth = onFourthAction;
        this.tenth = onFifthAction;
    }
    /**
     * Fills the slots in declaration order. eighth is typed n2.g2_2 because cases 1 and 2 both
     * cast it to that type.
     */
    public CalendarActionLambda(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final Object sixth, final Object seventh, final n2.g2_2 eighth, final Object ninth, final Object tenth, final int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
    }
    /**
     * Variant 0. calendar goes to tenth and onThirdSelect to ninth, the reverse of their argument
     * order; case 0 reads them back the same way.
     */
    public CalendarActionLambda(final Set set, final LinkedHashMap entries, final Map map, final Map secondMap, final Map thirdMap, final b3.s_2 modifier, final kh.l_2 onFirstSelect, final kh.l_2 onSecondSelect, final Calendar calendar, final kh.l_2 onThirdSelect, final int changed) {
        this.variant = 0;
        this.first = set;
        this.second = entries;
        this.third = map;
        this.fourth = secondMap;
        this.fifth = thirdMap;
        this.sixth = modifier;
        this.seventh = onFirstSelect;
        this.eighth = onSecondSelect;
        this.tenth = calendar;
        this.ninth = onThirdSelect;
    }
    /**
     * Variant 3. The pair callbacks go to second and third, and modifier to sixth, so case 3 must
     * not read those slots as plain callbacks.
     */
    public CalendarActionLambda(final LibraryImportState state, final kh.l_2 onFirstChange, final kh.l_2 onSecondChange, final kh.p_2 onFirstPairChange, final kh.p_2 onSecondPairChange, final kh.a_2 onFirstAction, final kh.a_2 onSecondAction, final kh.a_2 onThirdAction, final kh.a_2 onFourthAction, final b3.s_2 modifier, final int changed) {
        this.variant = 0x3;
        this.first = state;
        this.seventh = onFirstChange;
        this.eighth = onSecondChange;
        this.second = onFirstPairChange;
        this.third = onSecondPairChange;
        this.fourth = onFirstAction;
        this.fifth = onSecondAction;
        this.ninth = onThirdAction;
        this.tenth = onFourthAction;
        this.sixth = modifier;
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final Set set = (Set)this.first;
                final LinkedHashMap entries = (LinkedHashMap)this.second;
                final b3.s_2 modifier = (b3.s_2)this.sixth;
                final kh.l_2 onFirstSelect = (kh.l_2)this.seventh;
                final kh.l_2 onSecondSelect = (kh.l_2)this.eighth;
                final Calendar calendar = (Calendar)this.tenth;
                final kh.l_2 onThirdSelect = (kh.l_2)this.ninth;
                final n2.v_2 composer = (n2.v_2)o;
                ((Integer)o2).getClass();
                final int flags = n2.b_2.t(806879233);
                // The three maps come straight from slots third, fourth and fifth, in that order.
                CalendarMonthHeader.renderHeader(set, entries, (Map)this.third, (Map)this.fourth, (Map)this.fifth, modifier, onFirstSelect, onSecondSelect, calendar, onThirdSelect, composer, flags);
                break;
            }
            case 1: {
                final BookViewModel viewModel = (BookViewModel)this.first;
                final ServerBookRecommendation recommendation = (ServerBookRecommendation)this.second;
                final n2.g2_2 firstState = (n2.g2_2)this.third;
                final Context context = (Context)this.fourth;
                final String firstText = (String)this.fifth;
                final String secondText = (String)this.sixth;
                final kh.l_2 onResult = (kh.l_2)this.seventh;
                final n2.g2_2 secondState = (n2.g2_2)this.eighth;
                final String thirdText = (String)this.ninth;
                final String fourthText = (String)this.tenth;
                final Long completedAt = (Long)o;
                // Only precision is null-checked here; completedAt passes through and may be null.
                final CompletionDatePrecision precision = (CompletionDatePrecision)o2;
                precision.getClass();
                // The status is fixed to COMPLETED, whatever the caller chose, and goes with the
                // chosen time and its precision.
                DashboardComposables.requestRecommendation(viewModel, recommendation, firstState, context, firstText, secondText, onResult, secondState, thirdText, fourthText, ReadingStatus2.COMPLETED, completedAt, precision);
                break;
            }
            case 2: {
                final n2.g2_2 firstState = (n2.g2_2)this.first;
                final n2.g2_2 secondState = (n2.g2_2)this.second;
                final String firstText = (String)this.third;
                final String secondText = (String)this.fourth;
                final BookViewModel viewModel = (BookViewModel)this.fifth;
                final n2.g2_2 thirdState = (n2.g2_2)this.sixth;
                final n2.g2_2 fourthState = (n2.g2_2)this.seventh;
                final n2.g2_2 fifthState = (n2.g2_2)this.eighth;
                final kh.a_2 onSaved = (kh.a_2)this.ninth;
                final n2.g2_2 sixthState = (n2.g2_2)this.tenth;
                final n2.v_2 composer2 = (n2.v_2)o;
                final int intValue = (Integer)o2;
                // The second argument to E is true unless the low two bits of the flags equal 2.
                // When E returns false, the body is skipped and y() is called instead.
                if (composer2.E(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // The non-short-circuit | runs every M and m call even after one reports a
                    // change. changed is true if any listed input differs.
                    final boolean changed = composer2.M(firstState) | composer2.M(secondState) | composer2.M(firstText) | composer2.M(secondText) | composer2.m(viewModel) | composer2.M(thirdState) | composer2.M(fourthState) | composer2.M(fifthState) | composer2.M(onSaved);
                    Object remembered = composer2.h();
                    // A new EditProfileSave is built and stored with G only when an input changed
                    // or h() returned n2.u_2.a. Otherwise the earlier instance is reused.
                    if (changed || remembered == n2.u_2.a) {
                        final EditProfileSave editProfileSave = new EditProfileSave(firstText, secondText, viewModel, onSaved, firstState, secondState, sixthState, thirdState, fourthState, fifthState);
                        composer2.G(editProfileSave);
                        remembered = editProfileSave;
                    }
                    // The remembered action is passed to h8_2.b as its first argument, so the same
                    // instance is used across calls until an input changes.
                    h8_2.b((kh.a_2)remembered, androidx.compose.foundation.layout.k_2.s(androidx.compose.foundation.layout.k_2.x(androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f), 0x10, 0xC)), false, null, null, null, null, null, ComposableSingletons3.composable230, composer2, 0x30000000, 0x1FC);
                }
                else {
                    composer2.y();
                }
                return qg.m0_2.a;
            }
            case 3: {
                final LibraryImportState state = (LibraryImportState)this.first;
                final kh.l_2 onFirstChange = (kh.l_2)this.seventh;
                final kh.l_2 onSecondChange = (kh.l_2)this.eighth;
                final kh.p_2 onFirstPairChange = (kh.p_2)this.second;
                final kh.p_2 onSecondPairChange = (kh.p_2)this.third;
                final kh.a_2 onFirstAction = (kh.a_2)this.fourth;
                final kh.a_2 onSecondAction = (kh.a_2)this.fifth;
                final kh.a_2 onThirdAction = (kh.a_2)this.ninth;
                final kh.a_2 onFourthAction = (kh.a_2)this.tenth;
                final b3.s_2 modifier = (b3.s_2)this.sixth;
                final n2.v_2 composer3 = (n2.v_2)o;
                ((Integer)o2).getClass();
                // Variants 3, 4 and the default all derive their flags from the constant 1, not
                // from o2.
                final int flags = n2.b_2.t(0x1);
                LibraryImportScreens.libraryImportScreen(state, onFirstChange, onSecondChange, onFirstPairChange, onSecondPairChange, onFirstAction, onSecondAction, onThirdAction, onFourthAction, modifier, composer3, flags);
                break;
            }
            case 4: {
                final AwardsUiState state = (AwardsUiState)this.first;
                final String firstValue = (String)this.second;
                final String secondValue = (String)this.third;
                final kh.l_2 onFirstChange = (kh.l_2)this.seventh;
                final kh.l_2 onSecondChange = (kh.l_2)this.eighth;
                final kh.l_2 onThirdChange = (kh.l_2)this.ninth;
                final kh.l_2 onFourthChange = (kh.l_2)this.fourth;
                final kh.l_2 onFifthChange = (kh.l_2)this.fifth;
                final kh.a_2 onConfirm = (kh.a_2)this.sixth;
                final kh.a_2 onDismiss = (kh.a_2)this.tenth;
                final n2.v_2 composer4 = (n2.v_2)o;
                ((Integer)o2).getClass();
                final int flags = n2.b_2.t(0x1);
                RaffleScreensKt.RaffleFormScreen(state, firstValue, secondValue, onFirstChange, onSecondChange, onThirdChange, onFourthChange, onFifthChange, onConfirm, onDismiss, composer4, flags);
                break;
            }
            // Any variant outside 0–4 lands here. A mismatched variant therefore fails on these
            // casts rather than being ignored.
            default: {
                final AwardsUiState state = (AwardsUiState)this.first;
                final kh.l_2 onFirstChange = (kh.l_2)this.seventh;
                final kh.l_2 onSecondChange = (kh.l_2)this.eighth;
                final kh.l_2 onThirdChange = (kh.l_2)this.ninth;
                final kh.l_2 onFourthChange = (kh.l_2)this.second;
                final kh.a_2 onFirstAction = (kh.a_2)this.third;
                final kh.a_2 onSecondAction = (kh.a_2)this.fourth;
                final kh.a_2 onThirdAction = (kh.a_2)this.fifth;
                final kh.a_2 onFourthAction = (kh.a_2)this.sixth;
                final kh.a_2 onFifthAction = (kh.a_2)this.tenth;
                final n2.v_2 composer5 = (n2.v_2)o;
                ((Integer)o2).getClass();
                final int flags = n2.b_2.t(0x1);
                RaffleScreensKt.RaffleScreen(state, onFirstChange, onSecondChange, onThirdChange, onFourthChange, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, composer5, flags);
                break;
            }
        }
        return qg.m0_2.a;
    }
}
