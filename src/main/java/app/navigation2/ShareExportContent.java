/*
 * Renders one of two share or export destinations, chosen by the kind fixed at construction. Kind
 * 0 reads "bookId" and "quoteId" from the entry's argument bundle, builds a back action and a
 * paywall action around navController, and calls QuoteShareComposables.QuoteStudioScreen. Any
 * other kind ignores the entry; between composer.N and composer.F it builds three actions and
 * calls NotesExportKt.NotesExportScreen. Each action is stored through the composer and rebuilt
 * only when its key check returns true or nothing is stored yet.
 */
package app.navigation2;

import android.os.BaseBundle;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;

import app.export.NotesExportKt;

import app.compose.j2_2;

import ui.BookViewModel;
import app.firefly.ui.QuoteShareComposables;

public final class ShareExportContent implements kh.r_2 {

    public final int kind;
    public final BookViewModel viewModel;
    public final ShareExportEntitlementState entitlementState;
    public final a7.w0_2 navController;

    public ShareExportContent(BookViewModel viewModel, ShareExportEntitlementState entitlementState, a7.w0_2 navController, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.entitlementState = entitlementState;
        this.navController = navController;
    }

    @Override
    public final Object g(Object scope, Object entry, Object composerArg, Object changed) {
        int kind = this.kind;
        j2_2 empty = n2.u_2.a;
        qg.m0_2 unit = qg.m0_2.a;
        a7.w0_2 navController = this.navController;
        switch (kind) {
            case 0:
                {
                    a7.m_2 backStackEntry = (a7.m_2) entry;
                    n2.v_2 composer = (n2.v_2) composerArg;
                    int initMarker = MainActivity.initMarker;
                    BaseBundle args = backStackEntry.b();
                    if (args != null) {
                        int bookId = args.getInt("bookId");
                        // The bundle is fetched a second time and null-checked again. If either
                        // fetch yields null, nothing is rendered and g still returns the unit
                        // value. A missing "quoteId" key reads as 0.
                        BaseBundle quoteArgs = backStackEntry.b();
                        if (quoteArgs != null) {
                            int quoteId = quoteArgs.getInt("quoteId");
                            boolean backChanged = composer.m(navController);
                            Object backValue = composer.h();
                            if (backChanged || backValue == empty) {
                                backValue = new ExportAction(navController, 3);
                                composer.G(backValue);
                            }
                            kh.a_2 onBack = (kh.a_2) backValue;
                            // d(true) and m(navController) are joined with |, so both calls run on
                            // every pass, with the constant true passed to d each time.
                            boolean paywallChanged = composer.d(true) | composer.m(navController);
                            Object paywallValue = composer.h();
                            if (paywallChanged || paywallValue == empty) {
                                paywallValue = new ExportAction(navController, 4);
                                composer.G(paywallValue);
                            }
                            kh.a_2 onPaywallRequested = (kh.a_2) paywallValue;
                            QuoteShareComposables.QuoteStudioScreen(bookId, quoteId, viewModel, this.entitlementState, onBack, onPaywallRequested, composer, 0);
                        }
                    }
                    return unit;
                }
            default:
                {
                    n2.v_2 composer = (n2.v_2) composerArg;
                    int initMarker = MainActivity.initMarker;
                    // N opens a block that F closes just before the return. An exit added between
                    // them would skip F and leave the pair unmatched.
                    composer.N(-1675790319);
                    boolean statisticsChanged = composer.m(navController);
                    Object statisticsValue = composer.h();
                    if (statisticsChanged || statisticsValue == empty) {
                        statisticsValue = new ExportAction(navController, 21);
                        composer.G(statisticsValue);
                    }
                    kh.a_2 onBackToStatistics = (kh.a_2) statisticsValue;
                    boolean cardsChanged = composer.m(navController);
                    Object cardsValue = composer.h();
                    if (cardsChanged || cardsValue == empty) {
                        cardsValue = new ExportAction(navController, 22);
                        composer.G(cardsValue);
                    }
                    kh.a_2 onBackToStatisticsCards = (kh.a_2) cardsValue;
                    boolean paywallChanged = composer.d(true) | composer.m(navController);
                    Object paywallValue = composer.h();
                    if (paywallChanged || paywallValue == empty) {
                        paywallValue = new ExportAction(navController, 23);
                        composer.G(paywallValue);
                    }
                    kh.a_2 onPaywallRequired = (kh.a_2) paywallValue;
                    // Unlike kind 0, this branch needs nothing from the entry, so it renders even
                    // when the entry has no bundle.
                    NotesExportKt.NotesExportScreen(viewModel, this.entitlementState, onBackToStatistics, onBackToStatisticsCards, onPaywallRequired, composer, 0);
                    composer.F();
                    return unit;
                }
        }
    }
}
