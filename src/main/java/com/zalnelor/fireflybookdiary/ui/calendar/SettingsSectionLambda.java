/*
 * Implements kh.p_2 as a two-argument invoke that switches on a case index fixed at construction
 * and builds one of thirty branches, each of which passes the stored kh.a_2 callback on, either
 * directly or through a nested instance. Several branches create a further SettingsSectionLambda
 * with another index and the same callback and wrap it with w2.p_2.d, so one instance leads to
 * another: 2 leads to 3, 4 to 5, 17 to 15, 22 to 21, 24 to 23 and 28 to 29. Most branches first
 * check the Integer second argument with the first argument's E method and call y when that check
 * fails. Every branch returns qg.m0_2.a.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.R;

import app.calendar.Components;

import app.firefly.ui.BookScreens;
import app.firefly.ui.CalendarComposables2;
import app.firefly.ui.ComposableCache;
import app.firefly.ui.ComposableSingletons3;
import app.firefly.ui.HelpTopicsScreen;

import app.material.ad_2;
import app.material.h8_2;
import app.material.zc_2;

/**
 * One class serves many call sites, and the case index selects the behaviour. Adding a branch
 * means giving it a new index and keeping the existing numbers stable, because other branches
 * build instances by number.
 */
public final class SettingsSectionLambda implements kh.p_2 {
    /**
     * Selects the switch branch in invoke. Any value outside 0 to 28, including 29 and negative
     * values, reaches the default branch.
     */
    public final int caseIndex;
    /**
     * Handed unchanged to every branch and to every nested instance that a branch creates. Only
     * case 28 checks it for null.
     */
    public final kh.a_2 callback;

    /**
     * The index is taken from the second int argument, i2, not from the first.
     */
    public SettingsSectionLambda(int i, int i2, kh.a_2 callback) {
        this.caseIndex = i2;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The fields are copied into locals once, so every branch reads the same index and
        // callback for the whole call.
        int index = this.caseIndex;
        // Only the branches at indices 26 and 27 use this value, as the base that s2_2.e receives
        // together with 1.0f.
        b3.r_2 modifierCompanion = b3.r_2.a;
        kh.a_2 callback = this.callback;
        boolean z = false;
        // Returned by every branch, so callers get the same object whatever the index.
        qg.m0_2 unit = qg.m0_2.a;
        switch (index) {
            // Indices 0, 7 and 25 skip the bit check and pass n2.b_2.t(1) instead of the incoming
            // int. Casting p1 to Integer and calling getClass still throws if p1 is null or not an
            // Integer.
            case 0:
                n2.v_2 composer = (n2.v_2) p0;
                ((Integer) p1).getClass();
                CalendarScreenKt2.calendarContent(callback, composer, n2.b_2.t(1));
                return unit;
            case 1:
                composer = (n2.v_2) p0;
                int intValue = (Integer) p1;
                // E receives the low bit of the int and whether its low two bits differ from
                // binary 10. An int of 3 gives (1, true), 2 gives (0, false) and 0 gives (0,
                // true). The same test guards every branch except 0, 7 and 25.
                if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                    Components.headerActionButton(callback, composer, 0);
                } else {
                    // Taken when E returns false. Nothing is built on this path, and unit is still
                    // returned.
                    composer.y();
                }
                return unit;
            case 2:
                composer = (n2.v_2) p0;
                intValue = (Integer) p1;
                if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                    // The nested instance with index 3 receives the same callback. Case 3 then
                    // passes that callback to h8_2.j together with
                    // CalendarTopBarContent.navigationIcon, so the callback reaches the screen
                    // through this wrapper rather than directly.
                    w2.c_2 navigationIcon = w2.p_2.d(756630029, new SettingsSectionLambda(3, callback), composer);
                    float defaultHeight = ad_2.a;
                    n2.r4_2 colorSchemeLocal = u1.u1_2.a;
                    // The colour source is looked up three times through the same key, u1.u1_2.a.
                    // Field n becomes the first argument to ad_2.c, and field o is passed twice,
                    // in the third and fourth positions.
                    long containerColor = ((u1.t1_2) composer.x(colorSchemeLocal)).n;
                    long titleColor = ((u1.t1_2) composer.x(colorSchemeLocal)).o;
                    zc_2 colors = ad_2.c(containerColor, 0L, ((u1.t1_2) composer.x(colorSchemeLocal)).o, titleColor, composer, 50);
                    // The title comes from CalendarTopBarContent.title, and the wrapped nested
                    // instance built above is passed as the third argument.
                    u1.y_2.c(CalendarTopBarContent.title, null, navigationIcon, null, 0.0F, null, colors, composer, 390, 186);
                } else {
                    composer.y();
                }
                return unit;
            case 3:
                composer = (n2.v_2) p0;
                intValue = (Integer) p1;
                if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                    h8_2.j(callback, null, false, null, null, CalendarTopBarContent.navigationIcon, composer, 1572864, 62);
                } else {
                    composer.y();
                }
                return unit;
            case 4:
                composer = (n2.v_2) p0;
                intValue = (Integer) p1;
                if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                    // Both texts are fetched by resource id through a.a_2.A, using the same first
                    // argument. The trailing content is a nested instance with index 5, which
                    // passes the callback to h8_2.j with aboutActionIcon.
                    Components.heroHeader(a.a_2.A(R.string.profile_about, composer), null, a.a_2.A(R.string.about_pro_subtitle, composer), true, 0, w2.p_2.d(-370591849, new SettingsSectionLambda(5, callback), composer), null, composer, 199680, 82);
                } else {
                    composer.y();
                }
                return unit;
            case 5:
                composer = (n2.v_2) p0;
                intValue = (Integer) p1;
                if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                    h8_2.j(callback, null, false, null, null, ComposableSingletons3.aboutActionIcon, composer, 1572864, 62);
                } else {
                    composer.y();
                }
                return unit;
            case 6:
                composer = (n2.v_2) p0;
                intValue = (Integer) p1;
                if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                    h8_2.j(callback, null, false, null, null, ComposableSingletons3.iconButtonContent, composer, 1572864, 62);
                } else {
                    composer.y();
                }
                return unit;
            case 7:
                // Same pattern as case 0, but it calls BookScreens.bookScreen. The local named
                // action is the same callback under another name.
                n2.v_2 composer2 = (n2.v_2) p0;
                ((Integer) p1).getClass();
                int t = n2.b_2.t(1);
                kh.a_2 action = callback;
                BookScreens.bookScreen(action, composer2, t);
                return unit;
            case 8:
                // Cases 8, 9, 11, 12, 14, 16, 18 and 19 differ only in the content object that
                // h8_2.x receives. Each passes the callback first and uses the same trailing int
                // pair, 805306368 and 510.
                n2.v_2 composer3 = (n2.v_2) p0;
                int intValue2 = (Integer) p1;
                if (composer3.E(intValue2 & 1, (intValue2 & 3) != 2)) {
                    h8_2.x(callback, null, false, null, null, null, ComposableSingletons3.composable70, composer3, 805306368, 510);
                } else {
                    composer3.y();
                }
                return unit;
            case 9:
                n2.v_2 composer4 = (n2.v_2) p0;
                int intValue3 = (Integer) p1;
                if (composer4.E(intValue3 & 1, (intValue3 & 3) != 2)) {
                    h8_2.x(callback, null, false, null, null, null, CalendarComposables2.buttonContent, composer4, 805306368, 510);
                } else {
                    composer4.y();
                }
                return unit;
            case 10:
                // Cases 3, 5, 6, 10, 13, 15, 20, 21 and 23 share this shape: h8_2.j with the
                // callback first, a content object sixth, and the trailing int pair 1572864 and
                // 62.
                n2.v_2 composer5 = (n2.v_2) p0;
                int intValue4 = (Integer) p1;
                if (composer5.E(intValue4 & 1, (intValue4 & 3) != 2)) {
                    h8_2.j(callback, null, false, null, null, CalendarComposables2.iconContent, composer5, 1572864, 62);
                } else {
                    composer5.y();
                }
                return unit;
            case 11:
                n2.v_2 composer6 = (n2.v_2) p0;
                int intValue5 = (Integer) p1;
                if (composer6.E(intValue5 & 1, (intValue5 & 3) != 2)) {
                    h8_2.x(callback, null, false, null, null, null, ComposableSingletons3.composable75, composer6, 805306368, 510);
                } else {
                    composer6.y();
                }
                return unit;
            case 12:
                n2.v_2 composer7 = (n2.v_2) p0;
                int intValue6 = (Integer) p1;
                if (composer7.E(intValue6 & 1, (intValue6 & 3) != 2)) {
                    h8_2.x(callback, null, false, null, null, null, ComposableSingletons3.composable184, composer7, 805306368, 510);
                } else {
                    composer7.y();
                }
                return unit;
            case 13:
                n2.v_2 composer8 = (n2.v_2) p0;
                int intValue7 = (Integer) p1;
                if (composer8.E(intValue7 & 1, (intValue7 & 3) != 2)) {
                    h8_2.j(callback, null, false, null, null, ComposableSingletons3.composable188, composer8, 1572864, 62);
                } else {
                    composer8.y();
                }
                return unit;
            case 14:
                n2.v_2 composer9 = (n2.v_2) p0;
                int intValue8 = (Integer) p1;
                if (composer9.E(intValue8 & 1, (intValue8 & 3) != 2)) {
                    h8_2.x(callback, null, false, null, null, null, ComposableSingletons3.composable220, composer9, 805306368, 510);
                } else {
                    composer9.y();
                }
                return unit;
            case 15:
                n2.v_2 composer10 = (n2.v_2) p0;
                int intValue9 = (Integer) p1;
                if (composer10.E(intValue9 & 1, (intValue9 & 3) != 2)) {
                    h8_2.j(callback, null, false, null, null, ComposableSingletons3.composable199, composer10, 1572864, 62);
                } else {
                    composer10.y();
                }
                return unit;
            case 16:
                n2.v_2 composer11 = (n2.v_2) p0;
                int intValue10 = (Integer) p1;
                if (composer11.E(intValue10 & 1, (intValue10 & 3) != 2)) {
                    h8_2.x(callback, null, false, null, null, null, ComposableSingletons3.composable217, composer11, 805306368, 510);
                } else {
                    composer11.y();
                }
                return unit;
            case 17:
                n2.v_2 composer12 = (n2.v_2) p0;
                int intValue11 = (Integer) p1;
                if (composer12.E(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // Unlike cases 4, 24 and 28, which pass 0, this branch passes a drawable
                    // resource id in the fifth position. Its trailing value is 66 instead of 82.
                    // The nested instance has index 15, which reaches h8_2.j with composable199.
                    Components.heroHeader(a.a_2.A(R.string.more_collections, composer12), null, a.a_2.A(R.string.collections_pro_subtitle, composer12), true, R.drawable.ic_firefly_shelf_firefly, w2.p_2.d(1114368773, new SettingsSectionLambda(15, callback), composer12), null, composer12, 199680, 66);
                } else {
                    composer12.y();
                }
                return unit;
            case 18:
                n2.v_2 composer13 = (n2.v_2) p0;
                int intValue12 = (Integer) p1;
                if (composer13.E(intValue12 & 1, (intValue12 & 3) != 2)) {
                    h8_2.x(callback, null, false, null, null, null, ComposableCache.buttonContent, composer13, 805306368, 510);
                } else {
                    composer13.y();
                }
                return unit;
            case 19:
                n2.v_2 composer14 = (n2.v_2) p0;
                int intValue13 = (Integer) p1;
                if (composer14.E(intValue13 & 1, (intValue13 & 3) != 2)) {
                    h8_2.x(callback, null, false, null, null, null, ComposableCache.altButtonContent, composer14, 805306368, 510);
                } else {
                    composer14.y();
                }
                return unit;
            case 20:
                n2.v_2 composer15 = (n2.v_2) p0;
                int intValue14 = (Integer) p1;
                if (composer15.E(intValue14 & 1, (intValue14 & 3) != 2)) {
                    h8_2.j(callback, null, false, null, null, ComposableSingletons3.composable224, composer15, 1572864, 62);
                } else {
                    composer15.y();
                }
                return unit;
            case 21:
                n2.v_2 composer16 = (n2.v_2) p0;
                int intValue15 = (Integer) p1;
                if (composer16.E(intValue15 & 1, (intValue15 & 3) != 2)) {
                    h8_2.j(callback, null, false, null, null, ComposableSingletons3.composable228, composer16, 1572864, 62);
                } else {
                    composer16.y();
                }
                return unit;
            case 22:
                n2.v_2 composer17 = (n2.v_2) p0;
                int intValue16 = (Integer) p1;
                if (composer17.E(intValue16 & 1, (intValue16 & 3) != 2)) {
                    // This is the only heroHeader call that supplies a seventh argument,
                    // composable229, and it uses different trailing values, 1772544 and 18. Its
                    // nested instance, index 21, passes the callback to h8_2.j with composable228.
                    Components.heroHeader(a.a_2.A(R.string.edit_profile_title, composer17), null, a.a_2.A(R.string.edit_profile_hero_subtitle, composer17), true, 0, w2.p_2.d(-747127114, new SettingsSectionLambda(21, callback), composer17), ComposableSingletons3.composable229, composer17, 1772544, 18);
                } else {
                    composer17.y();
                }
                return unit;
            case 23:
                n2.v_2 composer18 = (n2.v_2) p0;
                int intValue17 = (Integer) p1;
                if (composer18.E(intValue17 & 1, (intValue17 & 3) != 2)) {
                    h8_2.j(callback, null, false, null, null, ComposableSingletons3.composable235, composer18, 1572864, 62);
                } else {
                    composer18.y();
                }
                return unit;
            case 24:
                n2.v_2 composer19 = (n2.v_2) p0;
                int intValue18 = (Integer) p1;
                if (composer19.E(intValue18 & 1, (intValue18 & 3) != 2)) {
                    // Same layout as case 4, with help texts. The nested instance with index 23
                    // passes the callback to h8_2.j with composable235.
                    Components.heroHeader(a.a_2.A(R.string.help_screen_title, composer19), null, a.a_2.A(R.string.help_pro_subtitle, composer19), true, 0, w2.p_2.d(-1807825433, new SettingsSectionLambda(23, callback), composer19), null, composer19, 199680, 82);
                } else {
                    composer19.y();
                }
                return unit;
            case 25:
                n2.v_2 composer20 = (n2.v_2) p0;
                ((Integer) p1).getClass();
                // Like cases 0 and 7, this branch ignores the incoming int beyond the Integer cast
                // and always passes n2.b_2.t(1).
                HelpTopicsScreen.showHelpTopics(callback, composer20, n2.b_2.t(1));
                return unit;
            case 26:
                n2.v_2 composer21 = (n2.v_2) p0;
                int intValue19 = (Integer) p1;
                if (composer21.E(intValue19 & 1, (intValue19 & 3) != 2)) {
                    // Unlike the h8_2.j and h8_2.x branches, this one passes a modifier built from
                    // modifierCompanion and 1.0f in the second position and b1.e_2.b(18) in the
                    // fourth. Case 27 repeats this with h8_2.b, which takes one extra null
                    // argument before the content.
                    h8_2.n(callback, androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f), false, b1.e_2.b(18), null, null, null, ComposableSingletons3.composable242, composer21, 805306416, 500);
                } else {
                    composer21.y();
                }
                return unit;
            case 27:
                n2.v_2 composer22 = (n2.v_2) p0;
                int intValue20 = (Integer) p1;
                if (composer22.E(intValue20 & 1, (intValue20 & 3) != 2)) {
                    h8_2.b(callback, androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f), false, b1.e_2.b(18), null, null, null, null, ComposableSingletons3.composable236, composer22, 805306416, 500);
                } else {
                    composer22.y();
                }
                return unit;
            // This is the only branch that tolerates a null callback. Without this check, a null
            // would be wrapped into the nested instance and handed on.
            case 28:
                n2.v_2 composer23 = (n2.v_2) p0;
                int intValue21 = (Integer) p1;
                if (composer23.E(intValue21 & 1, (intValue21 & 3) != 2)) {
                    String stringResource = a.a_2.A(R.string.nav_library, composer23);
                    String stringResource2 = a.a_2.A(R.string.library_pro_subtitle, composer23);
                    w2.c_2 headerAction;
                    // Both paths call N and then F, with keys that differ by one. On the non-null
                    // path, the nested instance is created between those two calls. Keep that
                    // order if either path is changed.
                    if (callback == null) {
                        composer23.N(1392919993);
                        composer23.F();
                        headerAction = null;
                    } else {
                        composer23.N(1392919994);
                        headerAction = w2.p_2.d(-1559412529, new SettingsSectionLambda(29, callback), composer23);
                        composer23.F();
                    }
                    // headerAction is null when the callback is null, so heroHeader receives no
                    // trailing content in that case. The trailing value here is 3072, not the
                    // 199680 used by the other heroHeader calls.
                    Components.heroHeader(stringResource, null, stringResource2, true, 0, headerAction, null, composer23, 3072, 82);
                } else {
                    composer23.y();
                }
                return unit;
            // Also reached by the nested instance with index 29 that case 28 builds. For that
            // index, it behaves exactly like case 1 and draws headerActionButton with the same
            // callback.
            default:
                n2.v_2 composer24 = (n2.v_2) p0;
                int intValue22 = (Integer) p1;
                if (composer24.E(intValue22 & 1, (intValue22 & 3) != 2)) {
                    Components.headerActionButton(callback, composer24, 0);
                } else {
                    composer24.y();
                }
                return unit;
        }
    }

    /**
     * This is the constructor used for the nested instances. It stores its int directly as the
     * case index, so the number given here must match a case label, or the instance falls to the
     * default branch.
     */
    public SettingsSectionLambda(int i, kh.a_2 callback) {
        this.caseIndex = i;
        this.callback = callback;
    }
}
