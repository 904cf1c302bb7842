/*
 * Turns one callback argument into a navigation call or a state update, with the branch chosen by
 * the kind fixed at construction. Integer kinds route to detail, edit, reading or yearly-summary
 * screens through the shared AppNavigator. The string kind opens a collections route filtered by
 * shelf, and any other kind fills a MutableFlagState from the navigator's graph. Every branch
 * returns Unit.
 */
package app.navigation2;

import android.net.Uri;

import androidx.camera.camera2.internal.i_2;

import com.zalnelor.fireflybookdiary.MainActivity;

import app.capture.AppNavigator;
import app.capture.MutableFlagState;
import app.capture.RouteGraph;
import app.core.Unit;
import app.functions.Function1;
import app.paint.PaintFactory;

public final class BookNavigator implements Function1 {
    /**
     * Selects which branch invoke runs and never changes after construction;
     * StatisticsScreenContent, for example, builds kind 3 for its year callback.
     */
    public final int kind;
    public final AppNavigator navController;

    public BookNavigator(AppNavigator appNavigator, int i) {
        this.kind = i;
        this.navController = appNavigator;
    }

    @Override
    public final Object invoke(Object year) {
        Unit unit = Unit.INSTANCE;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        // The argument is cast per branch, so a mismatch throws ClassCastException: kinds 0–4, 6
        // and 7 need an Integer, kind 5 a String and every other kind a MutableFlagState.
        switch (this.kind) {
            case 0:
                int iIntValue = ((Integer) year).intValue();
                PaintFactory.navigateTo("details/", iIntValue, this.navController, null, 6);
                return unit;
            case 1:
                int iIntValue2 = ((Integer) year).intValue();
                PaintFactory.navigateTo("details/", iIntValue2, this.navController, null, 6);
                return unit;
            case 2:
                int iIntValue3 = ((Integer) year).intValue();
                PaintFactory.navigateTo("book_edit/", iIntValue3, this.navController, null, 6);
                return unit;
            case 3:
                int iIntValue4 = ((Integer) year).intValue();
                // Kinds 3 and 6 call navigate directly rather than PaintFactory.navigateTo, and
                // differ only in the ExportPanelLambda argument (13 against 9).
                this.navController.navigate(i_2.e(iIntValue4, "yearly_summary/"), new ExportPanelLambda(13));
                return unit;
            case 4:
                int iIntValue5 = ((Integer) year).intValue();
                PaintFactory.navigateTo("reading/", iIntValue5, this.navController, null, 6);
                return unit;
            case 5:
                String shelf = (String) year;
                shelf.getClass();
                // Uri.encode percent-escapes the shelf name so spaces or '&' cannot break the
                // query, e.g. "Sci Fi" becomes "Sci%20Fi"; the getClass call above throws on a
                // null shelf before the route is built.
                this.navController.navigate(i_2.h("collections?shelf=", Uri.encode(shelf)), new SetFlagAction(24));
                return unit;
            case 6:
                int iIntValue6 = ((Integer) year).intValue();
                this.navController.navigate(i_2.e(iIntValue6, "yearly_summary/"), new ExportPanelLambda(9));
                return unit;
            case 7:
                int iIntValue7 = ((Integer) year).intValue();
                PaintFactory.navigateTo("details/", iIntValue7, this.navController, null, 6);
                return unit;
            default:
                // The fallback sets the document from the navigator's graph, then clears pending
                // and sets the other three flags, whatever they held before.
                MutableFlagState mutableFlagState = (MutableFlagState) year;
                mutableFlagState.getClass();
                int i = RouteGraph.DEFAULT_ID;
                mutableFlagState.setDocument(org.jsoup.helper.j_2.p(this.navController.getGraph()).f);
                mutableFlagState.pending = false;
                mutableFlagState.loaded = true;
                mutableFlagState.visible = true;
                mutableFlagState.ready = true;
                return unit;
        }
    }
}
