/*
 * Applies one small action, chosen by the kind given at construction, to the single argument of
 * invoke. Kinds 0, 2 and 27 call f(1, …) on a j0.n, and kinds 1 and 3 call a(0, …); each passes
 * the value of k0.d_2.k(400, 0, null, 6) and returns that call's result. Kind 4 stores a7.j1_2.b
 * into builder.a.c. Every other kind treats the argument as an a7.a1_2, sets its field b to true
 * and returns qg.m0_2.a, with kind 23 doing extra setup first.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;

/**
 * Holds no state but kind, so an instance performs the same action each time it is invoked.
 */
public final class ExportPanelLambda implements kh.l_2 {
    /**
     * Selects the switch case. Values 0 to 28 have their own case; anything else, including
     * negative values, falls to default, which acts like kinds 5 to 22.
     */
    public final int kind;

    public ExportPanelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        qg.m0_2 unit = qg.m0_2.a;
        switch (kind) {
            case 0:
                {
                    j0.n transitionScope = (j0.n) arg;
                    int initMarker = MainActivity.initMarker;
                    // k0.d_2.k is called again on each invocation, with the same four arguments
                    // used in kinds 1, 2, 3 and 27.
                    return transitionScope.f(1, k0.d_2.k(400, 0, null, 6));
                }
            case 1:
                {
                    j0.n transitionScope = (j0.n) arg;
                    int initMarker = MainActivity.initMarker;
                    // Calls a with 0 where kinds 0, 2 and 27 call f with 1; the spec arguments are
                    // identical.
                    return transitionScope.a(0, k0.d_2.k(400, 0, null, 6));
                }
            case 2:
                {
                    j0.n transitionScope = (j0.n) arg;
                    int initMarker = MainActivity.initMarker;
                    // Kind 2 repeats kind 0 exactly, and kind 3 repeats kind 1; they differ only
                    // in the number passed at construction.
                    return transitionScope.f(1, k0.d_2.k(400, 0, null, 6));
                }
            case 3:
                {
                    j0.n transitionScope = (j0.n) arg;
                    int initMarker = MainActivity.initMarker;
                    return transitionScope.a(0, k0.d_2.k(400, 0, null, 6));
                }
            case 4:
                {
                    a7.i_2 builder = (a7.i_2) arg;
                    int initMarker = MainActivity.initMarker;
                    a7.d1_2 value = a7.j1_2.b;
                    // Writes through two field levels, so builder.a must be non-null or this
                    // throws NullPointerException. The shared static a7.j1_2.b is assigned by
                    // reference.
                    builder.a.c = value;
                    return unit;
                }
            case 5:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    // Kinds 5 to 22, 24 to 26, 28 and default all do only this assignment, so
                    // their behaviour here is the same.
                    options.b = true;
                    return unit;
                }
            case 6:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 7:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 8:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 9:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 10:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 11:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 12:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 13:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 14:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 15:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 16:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 17:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 18:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 19:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 20:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 21:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 22:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 23:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    // Kind 23 is the only case that sets more than b. It calls the method b with
                    // "dashboard", then a(-1), and clears f and g.
                    options.b("dashboard");
                    options.a(-1);
                    options.f = false;
                    options.g = false;
                    // The field b is assigned after the calls to the method b and to a, so the
                    // field ends up true whatever those calls left in it.
                    options.b = true;
                    return unit;
                }
            case 24:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 25:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 26:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            case 27:
                {
                    j0.n transitionScope = (j0.n) arg;
                    int initMarker = MainActivity.initMarker;
                    // Kind 27 repeats kinds 0 and 2.
                    return transitionScope.f(1, k0.d_2.k(400, 0, null, 6));
                }
            case 28:
                {
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
            default:
                {
                    // Reached for 29, for every larger kind and for every negative kind.
                    a7.a1_2 options = (a7.a1_2) arg;
                    int initMarker = MainActivity.initMarker;
                    options.b = true;
                    return unit;
                }
        }
    }
}
