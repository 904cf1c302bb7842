/*
 * Single-argument callback that turns the value it is given into a route for the navigator, with
 * index picking the route. Most indices take an Integer id and pass a route prefix such as
 * details/, book_edit/ or reading/, along with the id and the navigator, to
 * graphics.PaintFactory.normalizeRadius. A few indices build the route themselves and call
 * navigator.m or a7.w0_2.n. Index 14 instead searches appNavigator.g for an entry, passes the
 * scanned code to it, and then calls navigator.o(). The argument must be an Integer, a String or a
 * BookStatus, as each case expects, or the cast throws.
 */
package app.navigation2;

import android.net.Uri;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.firefly.ui.BookStatus;

public final class DetailRouteAction implements Function1 {
    public final int index;

    public final a7.w0_2 navigator;

    public DetailRouteAction(a7.w0_2 appNavigator, int i) {
        this.index = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Indices 0, 2, 6, 7, 8, 13, 15, 16, 17 and 23 all send the id under details/ this
                // way, as does the default (29 and above, or negative). The other normalizeRadius
                // cases differ only in the prefix.
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 1:
                graphics.PaintFactory.normalizeRadius("book_edit/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 2:
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 3:
                graphics.PaintFactory.normalizeRadius("book_edit/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 4:
                graphics.PaintFactory.normalizeRadius("quote_add/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 5:
                // Unlike the normalizeRadius cases, indices 5 and 12 pass the id and prefix to
                // i_2.e and give its result to navigator.m with an options object:
                // NavOptionsAction 26 for yearly_summary/ and RouteOptionsAction 17 for details/.
                this.navigator.m(androidx.camera.camera2.internal.i_2.e(((Integer) obj).intValue(), "yearly_summary/"), new NavOptionsAction(26));
                return Unit.INSTANCE;
            case 6:
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 7:
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 8:
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 9:
                // Uri.encode is applied to the shelf name before it is joined to the query prefix.
                // A name like Sci Fi becomes Sci%20Fi, and characters such as & or = are escaped,
                // so they cannot split the query.
                this.navigator.m(androidx.camera.camera2.internal.i_2.h("collections?shelf=", Uri.encode((String) obj)), new ScreenOptionsAction(12));
                return Unit.INSTANCE;
            case 10:
                // Here the encoded name is appended directly, and a7.w0_2.n gets null and 6, the
                // same trailing arguments used for smart_collection/.
                a7.w0_2.n(this.navigator, "collection/" + Uri.encode((String) obj), null, 6);
                return Unit.INSTANCE;
            case 11:
                // The path segment is the enum constant's name(), so it matches the constant
                // exactly and changes if a BookStatus constant is renamed.
                a7.w0_2.n(this.navigator, "smart_collection/" + ((BookStatus) obj).name(), null, 6);
                return Unit.INSTANCE;
            case 12:
                this.navigator.m(androidx.camera.camera2.internal.i_2.e(((Integer) obj).intValue(), "details/"), new RouteOptionsAction(17));
                return Unit.INSTANCE;
            case 13:
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 14: {
                String code = (String) obj;
                a7.w0_2 appNavigator = this.navigator;
                // Walk the back stack from the top, skipping the current entry, to the first entry that is not a graph.
                Iterator iterator = kotlin.collections.p_2.F0(appNavigator.g).iterator();
                // The first element is discarded before the search. On an empty list nothing is
                // skipped, the loop below finds nothing, and previous stays null.
                if (iterator.hasNext()) {
                    iterator.next();
                }
                Object previous = null;
                for (Iterator entries = ((rh.a_2) rh.l_2.u0(iterator)).iterator(); entries.hasNext();) {
                    Object entry = entries.next();
                    // The chosen entry is the first remaining one whose b is not an a7.r0_2. The
                    // loop breaks there, so later matches are ignored.
                    if (!(((a7.m_2) entry).b instanceof a7.r0_2)) {
                        previous = entry;
                        break;
                    }
                }
                a7.m_2 savedState = (a7.m_2) previous;
                // If no entry matches, or its f() returns null, the code is not passed anywhere,
                // but o() below still runs.
                if (savedState != null) {
                    androidx.lifecycle.u0_2 handle = savedState.f();
                    if (handle != null) {
                        handle.c(code, "scanned_isbn");
                    }
                }
                // The search and the call to c both finish before o() is invoked on the navigator,
                // and o() runs on every path through this case.
                appNavigator.o();
                return Unit.INSTANCE;
            }
            case 15:
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 16:
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 17:
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 18:
                graphics.PaintFactory.normalizeRadius("reading/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 19:
                graphics.PaintFactory.normalizeRadius("reading/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 20:
                graphics.PaintFactory.normalizeRadius("book_edit/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 21:
                graphics.PaintFactory.normalizeRadius("book_quotes/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 22:
                graphics.PaintFactory.normalizeRadius("book_notes/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 23:
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 24:
                graphics.PaintFactory.normalizeRadius("quote_add/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 25:
                graphics.PaintFactory.normalizeRadius("reading/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 26:
                graphics.PaintFactory.normalizeRadius("book_edit/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 27:
                graphics.PaintFactory.normalizeRadius("book_quotes/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            case 28:
                graphics.PaintFactory.normalizeRadius("book_notes/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
            default:
                graphics.PaintFactory.normalizeRadius("details/", ((Integer) obj).intValue(), this.navigator, null, 6);
                return Unit.INSTANCE;
        }
    }
}
