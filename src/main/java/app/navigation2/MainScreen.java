/*
 * Draws the dashboard by reading four g2_2 states, building eighteen navigation callbacks from
 * navState, and forwarding them with the constructor's other fields to
 * DashboardComposables.DashboardScreen. Each callback is a BookNavigator, NavActionCallback,
 * NavigateLambda or ShareRouteAction told apart by an integer kind, and each is reused until m
 * reports navState changed or h() returns n2.u_2.a; the kind 18 callback also checks d(true). The
 * ten fields are set once and g never writes them, so between calls only the g2_2 values and the
 * composer vary.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;

import app.capture.w0_2;

import app.awards.ui.AwardsViewModel;
import app.books.BookFilter;
import app.firefly.ui.BookViewModel;
import app.firefly.ui.DashboardComposables;
import app.message.FireflyMessagesViewModel;

import app.functions.a_2;
import app.functions.l_2;
import app.functions.p_2;
import app.functions.r_2;

import app.compose.g2_2;
import app.compose.v_2;

/** Destination content that renders the dashboard with its remembered navigation callbacks. */
public final class MainScreen implements r_2 {
    /**
     * Passed unchanged as DashboardScreen's first argument; no callback here captures it.
     */
    public final BookViewModel viewModel;
    /**
     * A BookFilter, forwarded unchanged as the second argument.
     */
    public final BookFilter callbacks;
    /**
     * The only input to every callback built in g and the one key checked with m before each is
     * reused.
     */
    public final w0_2 navState;
    /**
     * A FireflyMessagesViewModel, forwarded as the thirteenth argument, with the AwardsViewModel
     * below as the fourteenth.
     */
    public final FireflyMessagesViewModel dialogState;
    public final AwardsViewModel scrollState;
    /**
     * Passed as argument eighteen without being wrapped or cached.
     */
    public final l_2 onBack;
    public final g2_2 proEnabled;
    /**
     * Read through MainActivity.readBooleanState rather than getValue, and sent as argument
     * twenty.
     */
    public final g2_2 hasBillingConnection;
    /**
     * Combined with isPurchasing into one busy flag rather than sent on its own.
     */
    public final g2_2 isLoadingPrice;
    public final g2_2 isPurchasing;

    /**
     * Stores all ten arguments as given, with no checks.
     */
    public MainScreen(BookViewModel bookViewModel, BookFilter bookFilter, w0_2 appNavigator, FireflyMessagesViewModel fireflyMessagesViewModel, AwardsViewModel awardsViewModel, l_2 function1, g2_2 mutableStateValue, g2_2 mutableStateValue2, g2_2 mutableStateValue3, g2_2 mutableStateValue4) {
        this.viewModel = bookViewModel;
        this.callbacks = bookFilter;
        this.navState = appNavigator;
        this.dialogState = fireflyMessagesViewModel;
        this.scrollState = awardsViewModel;
        this.onBack = function1;
        this.proEnabled = mutableStateValue;
        this.hasBillingConnection = mutableStateValue2;
        this.isLoadingPrice = mutableStateValue3;
        this.isPurchasing = mutableStateValue4;
    }

    @Override
    public final Object g(Object composeScope, Object savedState, Object composer, Object changedMask) {
        v_2 composer2 = (v_2) composer;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        // Read on every call with no caching, so a new g2_2 value reaches the dashboard on the
        // next call.
        boolean booleanValue = ((Boolean) this.proEnabled.getValue()).booleanValue();
        boolean readBooleanState = MainActivity.readBooleanState(this.hasBillingConnection);
        // || gives true if either is true, e.g. false and true gives true, and skips reading
        // isPurchasing when isLoadingPrice is already true.
        boolean booleanValue2 = ((Boolean) this.isLoadingPrice.getValue()).booleanValue() || ((Boolean) this.isPurchasing.getValue()).booleanValue();
        boolean changed = composer2.m(this.navState);
        Object rememberedValue = composer2.h();
        // A cached BookNavigator is kept until navState changes; rebuilding on that change stops a
        // callback from keeping an older w0_2.
        if (changed || rememberedValue == n2.u_2.a) {
            rememberedValue = new BookNavigator(this.navState, 4);
            composer2.G(rememberedValue);
        }
        l_2 function1 = (l_2) rememberedValue;
        boolean changed2 = composer2.m(this.navState);
        Object rememberedValue2 = composer2.h();
        if (changed2 || rememberedValue2 == n2.u_2.a) {
            rememberedValue2 = new BookNavigator(this.navState, 7);
            composer2.G(rememberedValue2);
        }
        l_2 function12 = (l_2) rememberedValue2;
        boolean changed3 = composer2.m(this.navState);
        Object rememberedValue3 = composer2.h();
        if (changed3 || rememberedValue3 == n2.u_2.a) {
            // Kinds 23 to 29 make seven separate NavActionCallback objects, each with its own
            // check though all depend only on navState.
            rememberedValue3 = new NavActionCallback(this.navState, 23);
            composer2.G(rememberedValue3);
        }
        a_2 function0 = (a_2) rememberedValue3;
        boolean changed4 = composer2.m(this.navState);
        Object rememberedValue4 = composer2.h();
        if (changed4 || rememberedValue4 == n2.u_2.a) {
            rememberedValue4 = new NavActionCallback(this.navState, 24);
            composer2.G(rememberedValue4);
        }
        a_2 function02 = (a_2) rememberedValue4;
        boolean changed5 = composer2.m(this.navState);
        Object rememberedValue5 = composer2.h();
        if (changed5 || rememberedValue5 == n2.u_2.a) {
            rememberedValue5 = new NavActionCallback(this.navState, 25);
            composer2.G(rememberedValue5);
        }
        a_2 function03 = (a_2) rememberedValue5;
        boolean changed6 = composer2.m(this.navState);
        Object rememberedValue6 = composer2.h();
        if (changed6 || rememberedValue6 == n2.u_2.a) {
            rememberedValue6 = new NavActionCallback(this.navState, 26);
            composer2.G(rememberedValue6);
        }
        a_2 function04 = (a_2) rememberedValue6;
        boolean changed7 = composer2.m(this.navState);
        Object rememberedValue7 = composer2.h();
        if (changed7 || rememberedValue7 == n2.u_2.a) {
            rememberedValue7 = new NavActionCallback(this.navState, 27);
            composer2.G(rememberedValue7);
        }
        a_2 function05 = (a_2) rememberedValue7;
        boolean changed8 = composer2.m(this.navState);
        Object rememberedValue8 = composer2.h();
        if (changed8 || rememberedValue8 == n2.u_2.a) {
            rememberedValue8 = new NavActionCallback(this.navState, 28);
            composer2.G(rememberedValue8);
        }
        a_2 function06 = (a_2) rememberedValue8;
        boolean changed9 = composer2.m(this.navState);
        Object rememberedValue9 = composer2.h();
        if (changed9 || rememberedValue9 == n2.u_2.a) {
            rememberedValue9 = new NavActionCallback(this.navState, 29);
            composer2.G(rememberedValue9);
        }
        a_2 function07 = (a_2) rememberedValue9;
        boolean changed10 = composer2.m(this.navState);
        Object rememberedValue10 = composer2.h();
        if (changed10 || rememberedValue10 == n2.u_2.a) {
            // NavigateLambda kind 0 is the only object of its class built here.
            rememberedValue10 = new NavigateLambda(this.navState, 0);
            composer2.G(rememberedValue10);
        }
        a_2 function08 = (a_2) rememberedValue10;
        // The only check that also calls d(true); with | both calls always run.
        boolean changedBoolean = composer2.m(this.navState) | composer2.d(true);
        Object rememberedValue11 = composer2.h();
        if (changedBoolean || rememberedValue11 == n2.u_2.a) {
            rememberedValue11 = new NavActionCallback(this.navState, 18);
            composer2.G(rememberedValue11);
        }
        a_2 function09 = (a_2) rememberedValue11;
        boolean changed11 = composer2.m(this.navState);
        Object rememberedValue12 = composer2.h();
        if (changed11 || rememberedValue12 == n2.u_2.a) {
            rememberedValue12 = new NavActionCallback(this.navState, 19);
            composer2.G(rememberedValue12);
        }
        a_2 function010 = (a_2) rememberedValue12;
        boolean changed12 = composer2.m(this.navState);
        Object rememberedValue13 = composer2.h();
        if (changed12 || rememberedValue13 == n2.u_2.a) {
            rememberedValue13 = new BookNavigator(this.navState, 5);
            composer2.G(rememberedValue13);
        }
        l_2 function13 = (l_2) rememberedValue13;
        boolean changed13 = composer2.m(this.navState);
        Object rememberedValue14 = composer2.h();
        if (changed13 || rememberedValue14 == n2.u_2.a) {
            // ShareRouteAction is cast to p_2, the only callback here not typed a_2 or l_2.
            rememberedValue14 = new ShareRouteAction(this.navState, 10);
            composer2.G(rememberedValue14);
        }
        p_2 function2 = (p_2) rememberedValue14;
        boolean changed14 = composer2.m(this.navState);
        Object rememberedValue15 = composer2.h();
        if (changed14 || rememberedValue15 == n2.u_2.a) {
            rememberedValue15 = new BookNavigator(this.navState, 6);
            composer2.G(rememberedValue15);
        }
        l_2 function14 = (l_2) rememberedValue15;
        boolean changed15 = composer2.m(this.navState);
        Object rememberedValue16 = composer2.h();
        if (changed15 || rememberedValue16 == n2.u_2.a) {
            rememberedValue16 = new NavActionCallback(this.navState, 20);
            composer2.G(rememberedValue16);
        }
        a_2 function011 = (a_2) rememberedValue16;
        boolean changed16 = composer2.m(this.navState);
        Object rememberedValue17 = composer2.h();
        if (changed16 || rememberedValue17 == n2.u_2.a) {
            rememberedValue17 = new NavActionCallback(this.navState, 21);
            composer2.G(rememberedValue17);
        }
        a_2 function012 = (a_2) rememberedValue17;
        boolean changed17 = composer2.m(this.navState);
        Object rememberedValue18 = composer2.h();
        if (changed17 || rememberedValue18 == n2.u_2.a) {
            // Kinds 20 to 22 resume the NavActionCallback series; 18 and 19 were built earlier,
            // before the BookNavigator and ShareRouteAction ones.
            rememberedValue18 = new NavActionCallback(this.navState, 22);
            composer2.G(rememberedValue18);
        }
        // Most callbacks share type a_2, so swapping two still compiles; order is held only by
        // DashboardScreen's parameter list, with literal true at positions 21 and 24, the busy
        // flag at 25 and 64 last.
        DashboardComposables.DashboardScreen(this.viewModel, this.callbacks, function1, function12, function0, function02, function03, function04, function05, function06, function07, function08, this.dialogState, this.scrollState, booleanValue, function09, function010, this.onBack, function13, readBooleanState, true, function2, function14, true, booleanValue2, function011, function012, (a_2) rememberedValue18, composer2, 64);
        return qg.m0_2.a;
    }
}
