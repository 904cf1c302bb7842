/*
 * Fills r_2's four-argument g for three destinations picked by kind, which the five-argument
 * constructor takes from its caller and the four-argument one fixes at 1. Each branch casts
 * payload, host and extra to the types its kind expects, so an argument that does not fit the
 * chosen kind fails with ClassCastException only once g runs. Callbacks follow one pattern: the
 * object from h() is kept unless m, M or d reports a change or h() returns the sentinel n2.u_2.a,
 * in which case a new one is built and given to G. Each branch ends in one screen function call
 * and returns qg.m0_2.a.
 */
package app.navigation2;

import android.os.BaseBundle;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.BookDao;
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingMessageCode;
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingUiState;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarDialogAction;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSyncCoroutine;

import app.export.ExportCenterComposables;
import app.export.ExportViewModel;
import app.firefly.ui.BookViewModel;
import app.firefly.ui.MainScreenActions;
import app.firefly.ui.ViewModelLambda;
import app.message.FireflyMessageComposables;
import app.message.FireflyMessagesViewModel;
import app.ui3.CardAction;
import app.ui3.ProScreens;

import app.capture.m_2;
import app.capture.w0_2;

import java.util.Objects;

import app.functions.a_2;
import app.functions.l_2;
import app.functions.p_2;
import app.functions.r_2;

import app.compose.g2_2;
import app.compose.q4_2;
import app.compose.v_2;

/**
 * Destination content chosen by {@code kind}: 0 shows the calendar upsell, 1 the messages screen,
 * anything else the export center.
 */
public final class ComposeScreen implements r_2 {
    /**
     * Never reassigned; values other than 0 and 1, negatives included, all land in the default
     * branch, so no range check is made.
     */
    public final int kind;
    /**
     * Holds a MainActivity for kind 0 and the default branch, which use it for
     * CalendarDialogAction and the application context, but an l_2 for kind 1, which passes it
     * straight to MessagesScreen.
     */
    public final Object host;
    /**
     * BookViewModel for kind 0, FireflyMessagesViewModel for kind 1, BookDao otherwise; the
     * default branch also uses it as the key that decides whether ExportViewModel is rebuilt.
     */
    public final Object payload;
    /**
     * Given to every navigation callback built here and checked with m in each branch before a
     * cached callback is reused, so a new w0_2 yields new callbacks.
     */
    public final w0_2 stateHolder;
    /**
     * A g2_2 holding a Boolean in kinds 0 and 1, read again on every call; in the default branch a
     * ShareExportEntitlementState passed unchanged to ExportCenterRoute.
     */
    public final Object extra;

    public ComposeScreen(Object payload, Object extra, w0_2 appNavigator, MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.stateHolder = appNavigator;
        this.host = mainActivity;
    }

    /**
     * Always yields the messages branch; the l_2 becomes host and the g2_2 becomes extra, matching
     * the casts in case 1.
     */
    public ComposeScreen(FireflyMessagesViewModel fireflyMessagesViewModel, w0_2 appNavigator, l_2 function1, g2_2 mutableStateValue) {
        this.kind = 1;
        this.payload = fireflyMessagesViewModel;
        this.stateHolder = appNavigator;
        this.host = function1;
        this.extra = mutableStateValue;
    }

    @Override
    public final Object g(Object composeScope, Object savedState, Object composer, Object changedMask) {
        switch (this.kind) {
            case 0:
                v_2 composer2 = (v_2) composer;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                BookViewModel bookViewModel = (BookViewModel) this.payload;
                composer2.N(-1919942145);
                // The q4_2 built from billingUiState is read three times below, once each for
                // price, loading flag and message code.
                q4_2 collectAsState2 = n2.b_2.f(bookViewModel.billingUiState, composer2);
                boolean changed2 = composer2.m(bookViewModel);
                Object rememberedValue2 = composer2.h();
                // A changed bookViewModel forces a new CalendarSyncCoroutine, so the cached one
                // never keeps a reference to an older view model.
                if (changed2 || rememberedValue2 == n2.u_2.a) {
                    rememberedValue2 = new CalendarSyncCoroutine(3, bookViewModel, null);
                    composer2.G(rememberedValue2);
                }
                // Both n2.c1_2 calls take the constant qg.m0_2.a as first argument, so only the
                // cached coroutine and lambda objects differ between calls, and those only when
                // bookViewModel changes.
                n2.c1_2.g(qg.m0_2.a, (p_2) rememberedValue2, composer2);
                boolean changed3 = composer2.m(bookViewModel);
                Object rememberedValue3 = composer2.h();
                if (changed3 || rememberedValue3 == n2.u_2.a) {
                    rememberedValue3 = new ViewModelLambda(bookViewModel, 20);
                    composer2.G(rememberedValue3);
                }
                n2.c1_2.c(qg.m0_2.a, (l_2) rememberedValue3, composer2);
                // Read without caching, so a new value in extra shows up the next time g runs.
                boolean booleanValue = ((Boolean) ((g2_2) this.extra).getValue()).booleanValue();
                String formattedPrice = ((FireflyProBillingUiState) collectAsState2.getValue()).getFormattedPrice();
                boolean isLoading = ((FireflyProBillingUiState) collectAsState2.getValue()).isLoading();
                FireflyProBillingMessageCode messageCode = ((FireflyProBillingUiState) collectAsState2.getValue()).getMessageCode();
                g2_2 mutableStateValue = (g2_2) this.extra;
                // The non-short-circuit | makes all four checks run on every call; with || a true
                // first result would skip the rest of the m calls.
                boolean changedState = composer2.M(mutableStateValue) | composer2.m(this.stateHolder) | composer2.m(bookViewModel) | composer2.m((MainActivity) this.host);
                Object rememberedValue4 = composer2.h();
                if (changedState || rememberedValue4 == n2.u_2.a) {
                    // The action captures all four checked objects; leaving one out of the check
                    // would reuse an action that still holds the old object after it changes.
                    rememberedValue4 = new CalendarDialogAction(20, this.stateHolder, bookViewModel, (MainActivity) this.host, mutableStateValue);
                    composer2.G(rememberedValue4);
                }
                a_2 function0 = (a_2) rememberedValue4;
                boolean changed4 = composer2.m(bookViewModel);
                Object rememberedValue5 = composer2.h();
                if (changed4 || rememberedValue5 == n2.u_2.a) {
                    rememberedValue5 = new MainScreenActions(bookViewModel, 8);
                    composer2.G(rememberedValue5);
                }
                a_2 function02 = (a_2) rememberedValue5;
                boolean changed5 = composer2.m(this.stateHolder);
                Object rememberedValue6 = composer2.h();
                if (changed5 || rememberedValue6 == n2.u_2.a) {
                    rememberedValue6 = new NavAction(this.stateHolder, 2);
                    composer2.G(rememberedValue6);
                }
                a_2 function03 = (a_2) rememberedValue6;
                boolean changed6 = composer2.m(bookViewModel) | composer2.m(this.stateHolder);
                Object rememberedValue7 = composer2.h();
                if (changed6 || rememberedValue7 == n2.u_2.a) {
                    rememberedValue7 = new NavigationAction(bookViewModel, this.stateHolder, 3);
                    composer2.G(rememberedValue7);
                }
                a_2 function04 = (a_2) rememberedValue7;
                boolean changed7 = composer2.m(bookViewModel);
                Object rememberedValue8 = composer2.h();
                if (changed7 || rememberedValue8 == n2.u_2.a) {
                    rememberedValue8 = new MainScreenActions(bookViewModel, 9);
                    composer2.G(rememberedValue8);
                }
                // Arguments go in the order the callbacks were built, after CardAction.CALENDAR,
                // the Boolean from extra and the three billing values, with the literal 6 last.
                ProScreens.showUpsellContent(CardAction.CALENDAR, booleanValue, formattedPrice, isLoading, messageCode, function0, function02, function03, function04, (a_2) rememberedValue8, composer2, 6);
                composer2.F();
                return qg.m0_2.a;
            case 1:
                m_2 savedState3 = (m_2) savedState;
                v_2 composer3 = (v_2) composer;
                int defaultFlag2 = MainActivity.DEFAULT_FLAG;
                // Only a positive "messageId" argument selects a message.
                Long messageId = null;
                // When b() returns null no lookup is made; getLong yields 0 for a missing key, so
                // a bundle without messageId gives null, while 42 becomes Long 42.
                BaseBundle bundle = savedState3.b();
                if (bundle != null) {
                    long rawMessageId = bundle.getLong("messageId");
                    if (rawMessageId > 0) {
                        messageId = Long.valueOf(rawMessageId);
                    }
                }
                boolean booleanValue2 = ((Boolean) ((g2_2) this.extra).getValue()).booleanValue();
                boolean changed = composer3.m(this.stateHolder);
                Object rememberedValue = composer3.h();
                if (changed || rememberedValue == n2.u_2.a) {
                    rememberedValue = new NavRouteAction(this.stateHolder, 15);
                    composer3.G(rememberedValue);
                }
                // The cast of host to l_2 holds for objects from the four-argument constructor;
                // messageId may be null here.
                FireflyMessageComposables.MessagesScreen((FireflyMessagesViewModel) this.payload, booleanValue2, messageId, (a_2) rememberedValue, (l_2) this.host, composer3, 8);
                return qg.m0_2.a;
            default:
                v_2 composer4 = (v_2) composer;
                int defaultFlag3 = MainActivity.DEFAULT_FLAG;
                BookDao bookDao = (BookDao) this.payload;
                // M, not m, checks bookDao, and host is left out of the check, so a different
                // MainActivity with the same dao keeps the first ExportViewModel.
                boolean changed8 = composer4.M(bookDao);
                Object rememberedValue9 = composer4.h();
                if (changed8 || rememberedValue9 == n2.u_2.a) {
                    // requireNonNull throws NullPointerException if getApplicationContext returns
                    // null, before any ExportViewModel is built or stored.
                    rememberedValue9 = new ExportViewModel(bookDao, Objects.requireNonNull(((MainActivity) this.host).getApplicationContext()));
                    composer4.G(rememberedValue9);
                }
                ExportViewModel exportViewModel = (ExportViewModel) rememberedValue9;
                boolean changed9 = composer4.m(this.stateHolder);
                Object rememberedValue10 = composer4.h();
                if (changed9 || rememberedValue10 == n2.u_2.a) {
                    // Kinds 11 to 15 of NavActionCallback all capture only stateHolder and each is
                    // cached separately, so one change rebuilds all five.
                    rememberedValue10 = new NavActionCallback(this.stateHolder, 11);
                    composer4.G(rememberedValue10);
                }
                a_2 function05 = (a_2) rememberedValue10;
                boolean changed10 = composer4.m(this.stateHolder);
                Object rememberedValue11 = composer4.h();
                if (changed10 || rememberedValue11 == n2.u_2.a) {
                    rememberedValue11 = new NavActionCallback(this.stateHolder, 12);
                    composer4.G(rememberedValue11);
                }
                a_2 function06 = (a_2) rememberedValue11;
                boolean changed11 = composer4.m(this.stateHolder);
                Object rememberedValue12 = composer4.h();
                if (changed11 || rememberedValue12 == n2.u_2.a) {
                    rememberedValue12 = new NavActionCallback(this.stateHolder, 13);
                    composer4.G(rememberedValue12);
                }
                a_2 function07 = (a_2) rememberedValue12;
                boolean changed12 = composer4.m(this.stateHolder);
                Object rememberedValue13 = composer4.h();
                if (changed12 || rememberedValue13 == n2.u_2.a) {
                    rememberedValue13 = new NavActionCallback(this.stateHolder, 14);
                    composer4.G(rememberedValue13);
                }
                a_2 function08 = (a_2) rememberedValue13;
                // Only the kind 15 callback adds d(true) to its check, and its argument is the
                // constant true on every call.
                boolean changedBoolean = composer4.d(true) | composer4.m(this.stateHolder);
                Object rememberedValue14 = composer4.h();
                if (changedBoolean || rememberedValue14 == n2.u_2.a) {
                    rememberedValue14 = new NavActionCallback(this.stateHolder, 15);
                    composer4.G(rememberedValue14);
                }
                // extra is cast to ShareExportEntitlementState here, so objects built for this
                // branch must pass one; the final literal is 8.
                ExportCenterComposables.ExportCenterRoute(exportViewModel, (ShareExportEntitlementState) this.extra, function05, function06, function07, function08, (a_2) rememberedValue14, composer4, 8);
                return qg.m0_2.a;
        }
    }
}
