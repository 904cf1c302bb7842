/*
 * Draws one of 30 small UI pieces, chosen by kind, and each piece reads or writes the single
 * n2.g2_2 state held by the instance. Every case casts its arguments to an n2.v_2 composer and an
 * Integer. It then calls composer.E with the low bit of that integer and with whether its two low
 * bits differ from 2. When E returns false, the case calls y and draws nothing. Cases that attach
 * a handler first fetch an object with h. They build a fresh handler and hand it to G when that
 * object is n2.u_2.a, and in some cases also when M reports true for the state. The handler then
 * goes to the drawing call.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import callbacks.StateClickAction;
import app.ui.ValueUpdater;
import app.firefly.ui.BooleanStateSetter;
import app.firefly.ui.ComposableCache;
import app.firefly.ui.ComposableSingletons3;
import app.firefly.ui.FieldInputValidator;
import app.firefly.ui.FlagSetter;
import app.firefly.ui.SelectOptionAction;
import app.firefly.ui.StateResetAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.theme.ColorPalette;

public final class CalendarContentSwitch implements Function2 {
    /**
     * Cases 0 to 28 have their own branches, and any other value goes to the default branch.
     */
    public final int kind;
    /**
     * The type read from this must suit the kind. Cases 0, 4, 5, 16, 17, 18 and the default cast
     * getValue to Boolean, and cases 2, 9 and 25 cast it to String, so a mismatched value throws
     * ClassCastException.
     */
    public final n2.g2_2 state;

    public CalendarContentSwitch(int switchCase, n2.g2_2 state) {
        this.kind = switchCase;
        this.state = state;
    }

    // Each kind renders a different small composable bound to the same state.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                n2.v_2 composer = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Example: changed = 3 passes 1 and true. changed = 2 passes 0 and false, which
                // sends the case to its else branch.
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    boolean value = ((Boolean) this.state.getValue()).booleanValue();
                    n2.g2_2 state = this.state;
                    // Because M(state) is checked, a new ValueUpdater is built whenever M reports
                    // true for state, and not only when h returns n2.u_2.a.
                    boolean stateChanged = composer.M(state);
                    Object h100 = composer.h();
                    if (stateChanged || h100 == n2.u_2.a) {
                        h100 = new ValueUpdater(6, state);
                        composer.G(h100);
                    }
                    // The Boolean read above goes first and the cached or newly built updater
                    // second; the remaining arguments are fixed.
                    androidx.compose.material3.b_2.a(value, (Function1) h100, null, false, null, composer, 0, 124);
                } else {
                    composer.y();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                n2.v_2 composer2 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer2.E(changed & 1, (changed & 3) != 2)) {
                    Object h101 = composer2.h();
                    // This case never calls M, so the StateClickAction of kind 3 is rebuilt only
                    // when h returns n2.u_2.a.
                    if (h101 == n2.u_2.a) {
                        h101 = new StateClickAction(3, this.state);
                        composer2.G(h101);
                    }
                    // The handler is the first argument and ComposableLambdaCache.slotLambda19 the
                    // seventh. Cases that skip M pass 805306374 here, while cases that call M pass
                    // 805306368.
                    u1.h8_2.x((Function0) h101, null, false, null, null, null, ComposableLambdaCache.slotLambda19, composer2, 805306374, 510);
                } else {
                    composer2.y();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                n2.v_2 composer3 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer3.E(changed & 1, (changed & 3) != 2)) {
                    String ocrError = (String) this.state.getValue();
                    // A null String skips the u1.mc_2.b call. Both branches still call N, with
                    // constants that differ by one, and then F, so each path makes its own matched
                    // N and F pair.
                    if (ocrError == null) {
                        composer3.N(-1311600173);
                        composer3.F();
                    } else {
                        composer3.N(-1311600172);
                        // The non-null String is the first argument; the remaining arguments are
                        // fixed values.
                        u1.mc_2.b(ocrError, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                        composer3.F();
                    }
                } else {
                    composer3.y();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                n2.v_2 composer4 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Case 3 follows the M-checked pattern of case 0 but builds a StateClickAction of
                // kind 19 and passes no value read from state.
                if (composer4.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state2 = this.state;
                    boolean stateChanged = composer4.M(state2);
                    Object h102 = composer4.h();
                    if (stateChanged || h102 == n2.u_2.a) {
                        h102 = new StateClickAction(19, state2);
                        composer4.G(h102);
                    }
                    // CalendarSettings.setting10 is the content argument, paired with 805306368 as
                    // in the other M-checked cases.
                    u1.h8_2.x((Function0) h102, null, false, null, null, null, CalendarSettings.setting10, composer4, 805306368, 510);
                } else {
                    composer4.y();
                }
                return Unit.INSTANCE;
            }
            // Cases 4, 5, 16, 17 and 18 are identical. Each reads the Boolean from state and
            // passes it as the last argument to u1.v4_2.a.a, with no handler and nothing cached.
            case 4: {
                n2.v_2 composer5 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer5.E(changed & 1, (changed & 3) != 2)) {
                    u1.v4_2.a.a(0, null, composer5, ((Boolean) this.state.getValue()).booleanValue());
                } else {
                    composer5.y();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                n2.v_2 composer6 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer6.E(changed & 1, (changed & 3) != 2)) {
                    u1.v4_2.a.a(0, null, composer6, ((Boolean) this.state.getValue()).booleanValue());
                } else {
                    composer6.y();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                n2.v_2 composer7 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Case 6 is the only FlagSetter case that also checks M, so its handler of kind 4
                // is rebuilt when M reports true for state3.
                if (composer7.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state3 = this.state;
                    boolean stateChanged = composer7.M(state3);
                    Object h103 = composer7.h();
                    if (stateChanged || h103 == n2.u_2.a) {
                        h103 = new FlagSetter(4, state3);
                        composer7.G(h103);
                    }
                    u1.h8_2.x((Function0) h103, null, false, null, null, null, ComposableSingletons3.N, composer7, 805306368, 510);
                } else {
                    composer7.y();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                n2.v_2 composer8 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Cases 7, 8, 10, 11 and 12 share one shape: a FlagSetter built once per cached
                // slot, with kinds 6, 5, 13, 14 and 22 respectively, each paired with its own
                // ComposableSingletons3 content.
                if (composer8.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state4 = this.state;
                    Object h104 = composer8.h();
                    if (h104 == n2.u_2.a) {
                        h104 = new FlagSetter(6, state4);
                        composer8.G(h104);
                    }
                    u1.h8_2.x((Function0) h104, null, false, null, null, null, ComposableSingletons3.R, composer8, 805306374, 510);
                } else {
                    composer8.y();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                n2.v_2 composer9 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer9.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state5 = this.state;
                    Object h105 = composer9.h();
                    if (h105 == n2.u_2.a) {
                        h105 = new FlagSetter(5, state5);
                        composer9.G(h105);
                    }
                    u1.h8_2.x((Function0) h105, null, false, null, null, null, ComposableSingletons3.U, composer9, 805306374, 510);
                } else {
                    composer9.y();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                n2.v_2 composer10 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // The String from state and a ValueUpdater of kind 25 are the first two arguments
                // to u1.s7_2.a. The shape from b1.e_2.b(18) goes near the end.
                if (composer10.E(changed & 1, (changed & 3) != 2)) {
                    String value2 = (String) this.state.getValue();
                    b1.d_2 shape = b1.e_2.b(18);
                    n2.g2_2 state6 = this.state;
                    Object h106 = composer10.h();
                    // Without an M check, the updater built here stays in place for as long as h
                    // keeps returning it.
                    if (h106 == n2.u_2.a) {
                        h106 = new ValueUpdater(25, state6);
                        composer10.G(h106);
                    }
                    // Unlike case 25, this call passes a shape, and its last mask differs: 6160316
                    // against 8257468.
                    u1.s7_2.a(value2, (Function1) h106, null, false, false, null, ComposableSingletons3.W, null, null, null, null, false, null, null, null, true, 0, 0, shape, null, composer10, 1572912, 12582912, 6160316);
                } else {
                    composer10.y();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                n2.v_2 composer11 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer11.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state7 = this.state;
                    Object h107 = composer11.h();
                    if (h107 == n2.u_2.a) {
                        h107 = new FlagSetter(13, state7);
                        composer11.G(h107);
                    }
                    u1.h8_2.x((Function0) h107, null, false, null, null, null, ComposableSingletons3.g, composer11, 805306374, 510);
                } else {
                    composer11.y();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                n2.v_2 composer12 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer12.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state8 = this.state;
                    Object h108 = composer12.h();
                    if (h108 == n2.u_2.a) {
                        h108 = new FlagSetter(14, state8);
                        composer12.G(h108);
                    }
                    u1.h8_2.x((Function0) h108, null, false, null, null, null, ComposableSingletons3.i, composer12, 805306374, 510);
                } else {
                    composer12.y();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                n2.v_2 composer13 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer13.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state9 = this.state;
                    Object h109 = composer13.h();
                    if (h109 == n2.u_2.a) {
                        h109 = new FlagSetter(22, state9);
                        composer13.G(h109);
                    }
                    u1.h8_2.x((Function0) h109, null, false, null, null, null, ComposableSingletons3.l0, composer13, 805306374, 510);
                } else {
                    composer13.y();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                n2.v_2 composer14 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Cases 13, 14 and 15 build StateResetAction handlers of kinds 7, 12 and 8. Each
                // is rebuilt when M reports true for the state or when h returns n2.u_2.a.
                if (composer14.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state10 = this.state;
                    boolean stateChanged = composer14.M(state10);
                    Object h110 = composer14.h();
                    if (stateChanged || h110 == n2.u_2.a) {
                        h110 = new StateResetAction(7, state10);
                        composer14.G(h110);
                    }
                    u1.h8_2.x((Function0) h110, null, false, null, null, null, ComposableSingletons3.p1, composer14, 805306368, 510);
                } else {
                    composer14.y();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                n2.v_2 composer15 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer15.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state11 = this.state;
                    boolean stateChanged = composer15.M(state11);
                    Object h111 = composer15.h();
                    if (stateChanged || h111 == n2.u_2.a) {
                        h111 = new StateResetAction(12, state11);
                        composer15.G(h111);
                    }
                    u1.h8_2.x((Function0) h111, null, false, null, null, null, ComposableSingletons3.m1, composer15, 805306368, 510);
                } else {
                    composer15.y();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                n2.v_2 composer16 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer16.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state12 = this.state;
                    boolean stateChanged = composer16.M(state12);
                    Object h112 = composer16.h();
                    if (stateChanged || h112 == n2.u_2.a) {
                        h112 = new StateResetAction(8, state12);
                        composer16.G(h112);
                    }
                    u1.h8_2.x((Function0) h112, null, false, null, null, null, ComposableSingletons3.u1, composer16, 805306368, 510);
                } else {
                    composer16.y();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                n2.v_2 composer17 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer17.E(changed & 1, (changed & 3) != 2)) {
                    u1.v4_2.a.a(0, null, composer17, ((Boolean) this.state.getValue()).booleanValue());
                } else {
                    composer17.y();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                n2.v_2 composer18 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer18.E(changed & 1, (changed & 3) != 2)) {
                    u1.v4_2.a.a(0, null, composer18, ((Boolean) this.state.getValue()).booleanValue());
                } else {
                    composer18.y();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                n2.v_2 composer19 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer19.E(changed & 1, (changed & 3) != 2)) {
                    u1.v4_2.a.a(0, null, composer19, ((Boolean) this.state.getValue()).booleanValue());
                } else {
                    composer19.y();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                n2.v_2 composer20 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Cases 19 and 20 build StateResetAction handlers of kinds 19 and 22 only when h
                // returns n2.u_2.a, with no M check.
                if (composer20.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state13 = this.state;
                    Object h113 = composer20.h();
                    if (h113 == n2.u_2.a) {
                        h113 = new StateResetAction(19, state13);
                        composer20.G(h113);
                    }
                    u1.h8_2.x((Function0) h113, null, false, null, null, null, ComposableSingletons3.D1, composer20, 805306374, 510);
                } else {
                    composer20.y();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                n2.v_2 composer21 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer21.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state14 = this.state;
                    Object h114 = composer21.h();
                    if (h114 == n2.u_2.a) {
                        h114 = new StateResetAction(22, state14);
                        composer21.G(h114);
                    }
                    u1.h8_2.x((Function0) h114, null, false, null, null, null, ComposableSingletons3.H1, composer21, 805306374, 510);
                } else {
                    composer21.y();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                n2.v_2 composer22 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Case 21 rebuilds its StateResetAction of kind 2 on an M change, and its content
                // is ComposableSingletons3.A0.
                if (composer22.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state15 = this.state;
                    boolean stateChanged = composer22.M(state15);
                    Object h115 = composer22.h();
                    if (stateChanged || h115 == n2.u_2.a) {
                        h115 = new StateResetAction(2, state15);
                        composer22.G(h115);
                    }
                    u1.h8_2.x((Function0) h115, null, false, null, null, null, ComposableSingletons3.A0, composer22, 805306368, 510);
                } else {
                    composer22.y();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                n2.v_2 composer23 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Case 22 is the M-checked BooleanStateSetter case, with kind 4. Cases 24 and 27
                // use kinds 8 and 16 without M.
                if (composer23.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state16 = this.state;
                    boolean stateChanged = composer23.M(state16);
                    Object h116 = composer23.h();
                    if (stateChanged || h116 == n2.u_2.a) {
                        h116 = new BooleanStateSetter(4, state16);
                        composer23.G(h116);
                    }
                    u1.h8_2.x((Function0) h116, null, false, null, null, null, ComposableSingletons3.E0, composer23, 805306368, 510);
                } else {
                    composer23.y();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                n2.v_2 composer24 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Case 23 hands this.state straight to the StateResetAction of kind 0 instead of
                // copying it into a local first. The caching follows the same rule as the other
                // cases that skip M.
                if (composer24.E(changed & 1, (changed & 3) != 2)) {
                    Object h117 = composer24.h();
                    if (h117 == n2.u_2.a) {
                        h117 = new StateResetAction(0, this.state);
                        composer24.G(h117);
                    }
                    u1.h8_2.x((Function0) h117, null, false, null, null, null, ComposableSingletons3.M0, composer24, 805306374, 510);
                } else {
                    composer24.y();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                n2.v_2 composer25 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer25.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state17 = this.state;
                    Object h118 = composer25.h();
                    if (h118 == n2.u_2.a) {
                        h118 = new BooleanStateSetter(8, state17);
                        composer25.G(h118);
                    }
                    u1.h8_2.x((Function0) h118, null, false, null, null, null, ComposableSingletons3.T0, composer25, 805306374, 510);
                } else {
                    composer25.y();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                n2.v_2 composer26 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer26.E(changed & 1, (changed & 3) != 2)) {
                    // Same layout as case 9, but the String from state goes with a
                    // FieldInputValidator of kind 15, and the shape argument is null.
                    String value3 = (String) this.state.getValue();
                    n2.g2_2 state18 = this.state;
                    Object h119 = composer26.h();
                    if (h119 == n2.u_2.a) {
                        h119 = new FieldInputValidator(15, state18);
                        composer26.G(h119);
                    }
                    u1.s7_2.a(value3, (Function1) h119, null, false, false, null, ComposableSingletons3.V0, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer26, 1572912, 12582912, 8257468);
                } else {
                    composer26.y();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                n2.v_2 composer27 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Case 26 alone draws through u1.o5_2.a rather than u1.h8_2.x. It passes its
                // handler first and ColorPalette.gold and ColorPalette.surfaceDark as the fourth
                // and fifth arguments.
                if (composer27.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state19 = this.state;
                    boolean stateChanged = composer27.M(state19);
                    Object h120 = composer27.h();
                    if (stateChanged || h120 == n2.u_2.a) {
                        h120 = new BooleanStateSetter(11, state19);
                        composer27.G(h120);
                    }
                    u1.o5_2.a((Function0) h120, null, null, ColorPalette.gold, ColorPalette.surfaceDark, null, ComposableSingletons3.t2, composer27, 12582912, 102);
                } else {
                    composer27.y();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                n2.v_2 composer28 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer28.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state20 = this.state;
                    Object h121 = composer28.h();
                    if (h121 == n2.u_2.a) {
                        h121 = new BooleanStateSetter(16, state20);
                        composer28.G(h121);
                    }
                    u1.h8_2.x((Function0) h121, null, false, null, null, null, ComposableSingletons3.W2, composer28, 805306374, 510);
                } else {
                    composer28.y();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                n2.v_2 composer29 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Case 28 builds a SelectOptionAction of kind 7 once per cached slot and pairs it
                // with ComposableCache.lambda32 as content.
                if (composer29.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 state21 = this.state;
                    Object h122 = composer29.h();
                    if (h122 == n2.u_2.a) {
                        h122 = new SelectOptionAction(7, state21);
                        composer29.G(h122);
                    }
                    u1.h8_2.x((Function0) h122, null, false, null, null, null, ComposableCache.lambda32, composer29, 805306374, 510);
                } else {
                    composer29.y();
                }
                return Unit.INSTANCE;
            }
            default: {
                n2.v_2 composer30 = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // The default case attaches no handler. The Boolean in state picks the first
                // argument, and the label is resolved from R.string.action_add.
                if (composer30.E(changed & 1, (changed & 3) != 2)) {
                    // true selects android.support.v4.media.session.h_2.w() and false selects
                    // qd.f_2.y(). The string resource is looked up through a.a_2.A with the
                    // current composer.
                    u1.r5_2.b(((Boolean) this.state.getValue()).booleanValue() ? android.support.v4.media.session.h_2.w()
                            : qd.f_2.y(), a.a_2.A(com.zalnelor.fireflybookdiary.R.string.action_add, composer30), null, 0L,
                            composer30, 0, 12);
                } else {
                    composer30.y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
