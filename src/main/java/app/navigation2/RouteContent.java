/*
 * Composes the screen for one navigation destination, chosen by a routeId fixed when the object is
 * built. The method g takes four untyped arguments and casts them to a scope, a saved-state
 * holder, a composer and an Integer. Branches with route arguments then read them from the bundle
 * returned by the saved-state holder's b(). Each branch builds the action objects its screen needs
 * from navigator or host. It keeps the object the composer returns from h() unless a key check
 * returns true or that object is the shared empty marker; in that case it builds a fresh action
 * and passes it to G(). The screen function is then called with host, the parsed arguments and
 * those actions, and every branch returns qg.m0_2.a.
 */
package app.navigation2;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarImageKt;

import app.compose.j2_2;
import app.compose.q4_2;

import app.firefly.ui.BookDiaryComposables;
import ui.BookViewModel;
import app.firefly.ui.CalendarComposables;
import app.firefly.ui.ImportLambda;
import app.firefly.ui.LibraryImportScreens;
import app.firefly.ui.MainScreenActions;
import app.firefly.ui.NotesScreenKt;
import app.firefly.ui.PinSecurity;
import app.firefly.ui.ProfileScreensKt;
import app.firefly.ui.QuoteAddComposables;
import app.firefly.ui.QuotesUi;
import app.firefly.ui.ScreenComposables;
import app.firefly.ui.ShelfUi;
import app.firefly.ui.UriBackupHandler;
import app.firefly.ui.ViewModelLambda;

// Content of a navigation destination; routeId selects which screen is composed.
public final class RouteContent implements kh.r_2 {
    /**
     * Selects the branch in g. Values 0 to 12 each have their own case, and any other value,
     * negatives included, falls to the notes screen in the default branch.
     */
    public final int routeId;
    /**
     * Passed to every screen except the import screen in case 5. There it supplies
     * libraryImportState, is captured by most of the import callbacks and serves as their key.
     */
    public final BookViewModel host;
    /**
     * Captured by the navigation actions built in each branch. Whenever m(navigator) returns true,
     * the action in that block is rebuilt around the current reference.
     */
    public final a7.w0_2 navigator;

    /**
     * Stores the three arguments as given. routeId is not checked here, so an unknown value only
     * shows up when g takes the default branch.
     */
    public RouteContent(BookViewModel host, a7.w0_2 navigator, int routeId) {
        this.routeId = routeId;
        this.host = host;
        this.navigator = navigator;
    }

    /**
     * Runs the branch for routeId and returns qg.m0_2.a on every path. In each branch, changed is
     * only dereferenced through getClass, so a null Integer throws NullPointerException before
     * anything is composed. A scope, savedState or composer of another type fails its cast with
     * ClassCastException. Branches that read route arguments call savedState1.b() afresh for each
     * key and null-check each result on its own.
     */
    @Override
    public final Object g(Object scope, Object savedState, Object composer, Object changed) {
        int routeId = this.routeId;
        // Shared by all branches, but only case 10 assigns it, inside two nested null checks;
        // every other branch leaves it null.
        Long sessionId = null;
        // Case 0 falls back to this when b() returns null, so month then reaches
        // CalendarShareSheet as null, the same way year does.
        Integer noMonth = null;
        BookViewModel host = this.host;
        qg.m0_2 unit = qg.m0_2.a;
        // When h() returns this object, the block builds a new action even if every key check
        // returned false.
        j2_2 empty = n2.u_2.a;
        a7.w0_2 navigator = this.navigator;
        switch (routeId) {
            // Calendar share sheet for a given year and month, with two NavigateAction callbacks
            // keyed on navigator.
            case 0: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                // These getClass calls throw NullPointerException when scope or savedState1 is
                // null, before any argument is read.
                composeScope.getClass();
                savedState1.getClass();
                BaseBundle bundle = savedState1.b();
                // year is null only when b() returns null. A non-null bundle without a "year" key
                // gives 0 through getInt, not null.
                Integer year = bundle != null ? Integer.valueOf(bundle.getInt("year")) : null;
                BaseBundle bundle1 = savedState1.b();
                // Same rule as year. For example, a bundle holding only "year" sends a month of 0,
                // not null, to the share sheet.
                Integer month = bundle1 != null ? Integer.valueOf(bundle1.getInt("month")) : noMonth;
                // Every action block uses the same steps. The object from h() is kept unless the
                // key check returned true or the object equals empty; otherwise a new action with
                // the given number is built and handed to G(). h() takes no key, so what it
                // returns can depend only on the composer and the order of calls. Keep these
                // blocks in the same order and do not skip one conditionally.
                boolean shouldUpdate = composer1.m(navigator);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new NavigateAction(navigator, 9);
                    composer1.G(slot1);
                }
                kh.a_2 callback = (kh.a_2)slot1;
                // Uses | rather than || so that d(true) and m(navigator) are both called every
                // time; with || the m call would be skipped whenever d(true) returned true.
                boolean shouldUpdate1 = composer1.d(true) | composer1.m(navigator);
                Object slot2 = composer1.h();
                if(shouldUpdate1 || slot2 == empty) {
                    slot2 = new NavigateAction(navigator, 10);
                    composer1.G(slot2);
                }
                kh.a_2 callback2 = (kh.a_2)slot2;
                // Passes the first action, then the second, in that order. The trailing 0 and 8
                // are passed as given.
                CalendarImageKt.CalendarShareSheet(this.host, year, month, false, callback, callback2, composer1, 0, 8);
                return unit;
            }
            // Share sheet with no year or month. v9.b_2.k receives the scope, saved state,
            // composer and navigator, and its boolean replaces m(navigator) as the key check for
            // the first NavRouteAction.
            case 1: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                boolean shouldUpdate = v9.b_2.k(composeScope, savedState1, composer1, navigator);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new NavRouteAction(navigator, 21);
                    composer1.G(slot1);
                }
                kh.a_2 callback = (kh.a_2)slot1;
                boolean shouldUpdate1 = composer1.d(true) | composer1.m(navigator);
                Object slot2 = composer1.h();
                if(shouldUpdate1 || slot2 == empty) {
                    slot2 = new NavRouteAction(navigator, 22);
                    composer1.G(slot2);
                }
                kh.a_2 callback2 = (kh.a_2)slot2;
                // Same call shape as case 0, but year and month are null and the last int is 14
                // instead of 8.
                CalendarImageKt.CalendarShareSheet(this.host, null, null, false, callback, callback2, composer1, 0, 14);
                return unit;
            }
            // Share sheet with a single action. Only NavRouteAction 16 is built; the second action
            // argument is null and the last int is 46.
            case 2: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                boolean shouldUpdate = v9.b_2.k(composeScope, savedState1, composer1, navigator);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new NavRouteAction(navigator, 16);
                    composer1.G(slot1);
                }
                kh.a_2 callback = (kh.a_2)slot1;
                CalendarImageKt.CalendarShareSheet(this.host, null, null, false, callback, null, composer1, 0, 46);
                return unit;
            }
            // Redeem-code screen with one NavAction built on navigator; its key check comes from
            // v9.b_2.k.
            case 3: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                boolean shouldUpdate = v9.b_2.k(composeScope, savedState1, composer1, navigator);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new NavAction(navigator, 27);
                    composer1.G(slot1);
                }
                ScreenComposables.RedeemCodeScreen(host, (kh.a_2)slot1, composer1, 0);
                return unit;
            }
            // Shelf grid with an optional shelf name, taken from the "shelf" string argument.
            case 4: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                composeScope.getClass();
                savedState1.getClass();
                BaseBundle bundle = savedState1.b();
                String encoded;
                String decoded;
                String shelfName;
                // Any step can end the chain with shelfName set to null: a null bundle, no "shelf"
                // key, a null decode, or a null or empty final string. For example, "Sci%20Fi" is
                // decoded by Uri.decode to "Sci Fi", passed through o_2.z0 and converted to a
                // String; if that string has length 0, the grid gets null, not an empty name.
                if(bundle == null || (encoded = bundle.getString("shelf")) == null || (decoded = Uri.decode(encoded)) == null || (shelfName = kotlin.text.o_2.z0(decoded).toString()) == null || shelfName.length() <= 0) {
                    shelfName = null;
                }
                // The first action is a NavRouteAction. The four after it are DetailRouteAction
                // objects numbered 9 to 12, each in its own block keyed only on navigator and cast
                // to kh.l_2 rather than kh.a_2.
                boolean shouldUpdate = composer1.m(navigator);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new NavRouteAction(navigator, 29);
                    composer1.G(slot1);
                }
                kh.a_2 callback = (kh.a_2)slot1;
                boolean shouldUpdate1 = composer1.m(navigator);
                Object slot2 = composer1.h();
                if(shouldUpdate1 || slot2 == empty) {
                    slot2 = new DetailRouteAction(navigator, 9);
                    composer1.G(slot2);
                }
                kh.l_2 callback2 = (kh.l_2)slot2;
                boolean shouldUpdate2 = composer1.m(navigator);
                Object slot3 = composer1.h();
                if(shouldUpdate2 || slot3 == empty) {
                    slot3 = new DetailRouteAction(navigator, 10);
                    composer1.G(slot3);
                }
                kh.l_2 callback3 = (kh.l_2)slot3;
                boolean shouldUpdate3 = composer1.m(navigator);
                Object slot4 = composer1.h();
                if(shouldUpdate3 || slot4 == empty) {
                    slot4 = new DetailRouteAction(navigator, 11);
                    composer1.G(slot4);
                }
                kh.l_2 callback4 = (kh.l_2)slot4;
                boolean shouldUpdate4 = composer1.m(navigator);
                Object slot5 = composer1.h();
                if(shouldUpdate4 || slot5 == empty) {
                    slot5 = new DetailRouteAction(navigator, 12);
                    composer1.G(slot5);
                }
                kh.l_2 callback5 = (kh.l_2)slot5;
                // Host and the shelf name come first, then the five actions in the order they were
                // built.
                ShelfUi.ShelfGrid(this.host, shelfName, callback, callback2, callback3, callback4, callback5, composer1, 0);
                return unit;
            }
            // Library import screen. Unlike the other branches, it reads observable state and a
            // Context, and it keys most of its actions on host rather than navigator.
            case 5: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                composeScope.getClass();
                savedState1.getClass();
                // n2.b_2.f is given host.libraryImportState and the composer. Its q4_2 result is
                // read with getValue each time this branch runs, and the value is cast to
                // LibraryImportState.
                q4_2 state = n2.b_2.f(host.libraryImportState, composer1);
                // The composer's x returns this value for AndroidCompositionLocals_androidKt.b,
                // and it is cast to Context. The UriBackupHandler captures it and also uses it as
                // one of its keys.
                Context context = (Context)composer1.x(AndroidCompositionLocals_androidKt.b);
                LibraryImportState importState = (LibraryImportState)state.getValue();
                // Keyed on host and context with |, so both m calls always run and either one
                // returning true rebuilds the handler.
                boolean shouldUpdate = composer1.m(host) | composer1.m(context);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new UriBackupHandler(host, context, 4);
                    composer1.G(slot1);
                }
                kh.l_2 callback = (kh.l_2)slot1;
                // The next four actions capture host alone and are keyed only on m(host):
                // ViewModelLambda 17, ImportLambda 3 and 4, and MainScreenActions 3. The two
                // ImportLambda objects are cast to kh.p_2.
                boolean shouldUpdate1 = composer1.m(host);
                Object slot2 = composer1.h();
                if(shouldUpdate1 || slot2 == empty) {
                    slot2 = new ViewModelLambda(host, 17);
                    composer1.G(slot2);
                }
                kh.l_2 callback2 = (kh.l_2)slot2;
                boolean shouldUpdate2 = composer1.m(host);
                Object slot3 = composer1.h();
                if(shouldUpdate2 || slot3 == empty) {
                    slot3 = new ImportLambda(host, 3);
                    composer1.G(slot3);
                }
                kh.p_2 callback3 = (kh.p_2)slot3;
                boolean shouldUpdate3 = composer1.m(host);
                Object slot4 = composer1.h();
                if(shouldUpdate3 || slot4 == empty) {
                    slot4 = new ImportLambda(host, 4);
                    composer1.G(slot4);
                }
                kh.p_2 callback4 = (kh.p_2)slot4;
                boolean shouldUpdate4 = composer1.m(host);
                Object slot5 = composer1.h();
                if(shouldUpdate4 || slot5 == empty) {
                    slot5 = new MainScreenActions(host, 3);
                    composer1.G(slot5);
                }
                kh.a_2 callback5 = (kh.a_2)slot5;
                // NavigationAction captures both host and navigator, so both are keys. Numbers 0
                // and 1 give two separate actions of the same class.
                boolean shouldUpdate5 = composer1.m(host) | composer1.m(navigator);
                Object slot6 = composer1.h();
                if(shouldUpdate5 || slot6 == empty) {
                    slot6 = new NavigationAction(host, navigator, 0);
                    composer1.G(slot6);
                }
                kh.a_2 callback6 = (kh.a_2)slot6;
                boolean shouldUpdate6 = composer1.m(host) | composer1.m(navigator);
                Object slot7 = composer1.h();
                if(shouldUpdate6 || slot7 == empty) {
                    slot7 = new NavigationAction(host, navigator, 1);
                    composer1.G(slot7);
                }
                kh.a_2 callback7 = (kh.a_2)slot7;
                boolean shouldUpdate7 = composer1.m(host);
                Object slot8 = composer1.h();
                if(shouldUpdate7 || slot8 == empty) {
                    slot8 = new MainScreenActions(host, 4);
                    composer1.G(slot8);
                }
                // After importState come seven actions in build order, then MainScreenActions 4 as
                // the eighth, then a null argument and the trailing 0.
                LibraryImportScreens.libraryImportScreen(importState, callback, callback2, callback3, callback4, callback5, callback6, callback7, (kh.a_2)slot8, null, composer1, 0);
                return unit;
            }
            // Profile edit form with one NavRouteAction. Its key check comes from v9.b_2.k, as in
            // case 1.
            case 6: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                boolean shouldUpdate = v9.b_2.k(composeScope, savedState1, composer1, navigator);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new NavRouteAction(navigator, 18);
                    composer1.G(slot1);
                }
                ProfileScreensKt.editProfileForm(host, (kh.a_2)slot1, composer1, 0);
                return unit;
            }
            // PIN screen with one NavAction built on navigator; its key check also comes from
            // v9.b_2.k.
            case 7: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                boolean shouldUpdate = v9.b_2.k(composeScope, savedState1, composer1, navigator);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new NavAction(navigator, 12);
                    composer1.G(slot1);
                }
                PinSecurity.PinScreen(host, (kh.a_2)slot1, composer1, 0);
                return unit;
            }
            // Book detail screen from the calendar composables. When b() returns null, nothing is
            // composed and the branch still returns qg.m0_2.a.
            case 8: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                composeScope.getClass();
                savedState1.getClass();
                BaseBundle bundle = savedState1.b();
                if(bundle != null) {
                    // getInt returns 0 when "bookId" is missing from a non-null bundle, so the
                    // screen then receives book id 0 instead of being skipped.
                    int bookId = bundle.getInt("bookId");
                    boolean shouldUpdate = composer1.m(navigator);
                    Object slot1 = composer1.h();
                    if(shouldUpdate || slot1 == empty) {
                        slot1 = new NavigateAction(navigator, 5);
                        composer1.G(slot1);
                    }
                    CalendarComposables.BookDetailScreen(bookId, host, (kh.a_2)slot1, composer1, 0);
                }
                return unit;
            }
            // A second book detail screen with three actions: NavigateAction 6, ShareRouteAction 0
            // cast to kh.p_2, and DetailRouteAction 4 cast to kh.l_2. As in case 8, a null bundle
            // composes nothing.
            case 9: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                composeScope.getClass();
                savedState1.getClass();
                BaseBundle bundle = savedState1.b();
                if(bundle != null) {
                    int bookId = bundle.getInt("bookId");
                    boolean shouldUpdate = composer1.m(navigator);
                    Object slot1 = composer1.h();
                    if(shouldUpdate || slot1 == empty) {
                        slot1 = new NavigateAction(navigator, 6);
                        composer1.G(slot1);
                    }
                    kh.a_2 callback = (kh.a_2)slot1;
                    boolean shouldUpdate1 = composer1.m(navigator);
                    Object slot2 = composer1.h();
                    if(shouldUpdate1 || slot2 == empty) {
                        slot2 = new ShareRouteAction(navigator, 0);
                        composer1.G(slot2);
                    }
                    kh.p_2 callback2 = (kh.p_2)slot2;
                    boolean shouldUpdate2 = composer1.m(navigator);
                    Object slot3 = composer1.h();
                    if(shouldUpdate2 || slot3 == empty) {
                        slot3 = new DetailRouteAction(navigator, 4);
                        composer1.G(slot3);
                    }
                    kh.l_2 callback3 = (kh.l_2)slot3;
                    // Book id comes first, then host, then the three actions in build order.
                    BookDiaryComposables.renderBookDetail(bookId, this.host, callback, callback2, callback3, composer1, 0);
                }
                return unit;
            }
            // Quote entry screen for a book, with an optional session id and a launchOcr flag. The
            // three values come from three separate calls to b(), each null-checked on its own.
            case 10: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                composeScope.getClass();
                savedState1.getClass();
                BaseBundle bundle = savedState1.b();
                if(bundle != null) {
                    int bookId = bundle.getInt("bookId");
                    BaseBundle bundle1 = savedState1.b();
                    if(bundle1 != null) {
                        // A missing "sessionId" string leaves sessionId null. Otherwise the string
                        // goes to kotlin.text.v_2.V, and whatever Long it returns, null included,
                        // is passed on.
                        String sessionIdText = bundle1.getString("sessionId");
                        if(sessionIdText != null) {
                            sessionId = kotlin.text.v_2.V(sessionIdText);
                        }
                    }
                    BaseBundle bundle2 = savedState1.b();
                    // getBoolean gives false when "launchOcr" is absent, and a null bundle also
                    // yields false.
                    boolean launchOcr = bundle2 != null ? bundle2.getBoolean("launchOcr") : false;
                    boolean shouldUpdate = composer1.m(navigator);
                    Object slot1 = composer1.h();
                    if(shouldUpdate || slot1 == empty) {
                        slot1 = new NavigateAction(navigator, 0);
                        composer1.G(slot1);
                    }
                    kh.a_2 callback = (kh.a_2)slot1;
                    // bookId and launchOcr are primitives with defaults; sessionId is the only
                    // argument here that may be null.
                    QuoteAddComposables.quoteAddScreen(bookId, this.host, sessionId, launchOcr, callback, composer1, 0);
                }
                return unit;
            }
            // All-quotes screen with the boolean argument false and trailing ints 0 and 16. The
            // first action's key check comes from v9.b_2.k.
            case 11: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                boolean shouldUpdate = v9.b_2.k(composeScope, savedState1, composer1, navigator);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new NavRouteAction(navigator, 6);
                    composer1.G(slot1);
                }
                kh.a_2 callback = (kh.a_2)slot1;
                boolean shouldUpdate1 = composer1.m(navigator);
                Object slot2 = composer1.h();
                if(shouldUpdate1 || slot2 == empty) {
                    slot2 = new DetailRouteAction(navigator, 7);
                    composer1.G(slot2);
                }
                kh.l_2 callback2 = (kh.l_2)slot2;
                boolean shouldUpdate2 = composer1.m(navigator);
                Object slot3 = composer1.h();
                if(shouldUpdate2 || slot3 == empty) {
                    slot3 = new ShareRouteAction(navigator, 1);
                    composer1.G(slot3);
                }
                // The ShareRouteAction is cast to kh.p_2 and passed third, after the two
                // navigation actions.
                QuotesUi.AllQuotesScreen(this.host, callback, callback2, (kh.p_2)slot3, false, composer1, 0, 16);
                return unit;
            }
            // Same AllQuotesScreen call, but with true and with 24576 and 0 as the trailing ints.
            // It is the only branch wrapped in N and F.
            case 12: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                composeScope.getClass();
                savedState1.getClass();
                // N is called with a fixed int before this branch's first h(), and F after the
                // screen call, so the pair brackets every action block and the screen. Any early
                // return added between them would skip F.
                composer1.N(-1156146720);
                boolean shouldUpdate = composer1.m(navigator);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new NavRouteAction(navigator, 20);
                    composer1.G(slot1);
                }
                kh.a_2 callback = (kh.a_2)slot1;
                boolean shouldUpdate1 = composer1.m(navigator);
                Object slot2 = composer1.h();
                if(shouldUpdate1 || slot2 == empty) {
                    slot2 = new DetailRouteAction(navigator, 8);
                    composer1.G(slot2);
                }
                kh.l_2 callback2 = (kh.l_2)slot2;
                boolean shouldUpdate2 = composer1.m(navigator);
                Object slot3 = composer1.h();
                if(shouldUpdate2 || slot3 == empty) {
                    slot3 = new ShareRouteAction(navigator, 2);
                    composer1.G(slot3);
                }
                // The action numbers differ from case 11: NavRouteAction 20, DetailRouteAction 8
                // and ShareRouteAction 2.
                QuotesUi.AllQuotesScreen(this.host, callback, callback2, (kh.p_2)slot3, true, composer1, 24576, 0);
                composer1.F();
                return unit;
            }
            // Notes screen for any routeId not matched above. Its actions are NavAction 5,
            // DetailRouteAction 15 and NavAction 6, and only the first is keyed through v9.b_2.k.
            default: {
                j0.l_2 composeScope = (j0.l_2)scope;
                a7.m_2 savedState1 = (a7.m_2)savedState;
                n2.v_2 composer1 = (n2.v_2)composer;
                ((Integer)changed).getClass();
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                boolean shouldUpdate = v9.b_2.k(composeScope, savedState1, composer1, navigator);
                Object slot1 = composer1.h();
                if(shouldUpdate || slot1 == empty) {
                    slot1 = new NavAction(navigator, 5);
                    composer1.G(slot1);
                }
                kh.a_2 callback = (kh.a_2)slot1;
                boolean shouldUpdate1 = composer1.m(navigator);
                Object slot2 = composer1.h();
                if(shouldUpdate1 || slot2 == empty) {
                    slot2 = new DetailRouteAction(navigator, 15);
                    composer1.G(slot2);
                }
                kh.l_2 callback1 = (kh.l_2)slot2;
                boolean shouldUpdate2 = composer1.m(navigator);
                Object slot3 = composer1.h();
                if(shouldUpdate2 || slot3 == empty) {
                    slot3 = new NavAction(navigator, 6);
                    composer1.G(slot3);
                }
                // The two NavAction objects are the first and last actions, with the
                // DetailRouteAction, typed kh.l_2, between them.
                NotesScreenKt.NotesScreen(this.host, callback, callback1, (kh.a_2)slot3, composer1, 0);
                return unit;
            }
        }
    }
}
