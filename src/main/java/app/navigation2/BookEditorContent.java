/*
 * Renders a book-detail destination. g takes an entry and a composer, reads the integer "bookId"
 * from the entry's argument bundle, and builds ten callbacks around navController, activity,
 * context and viewModel. It then passes those callbacks, both view models and bookFilter to
 * BookDetailComposables.BookDetailContent. The kind fixed at construction picks one of two
 * near-identical branches, which differ in the variant numbers given to the callback classes and
 * in the trailing boolean and ints of that call. Each callback is stored through the composer and
 * rebuilt only when a key check returns true or nothing is stored yet.
 */
package app.navigation2;

import android.content.Context;
import android.os.BaseBundle;

import com.zalnelor.fireflybookdiary.MainActivity;

import filter.BookFilter;

import app.compose.j2_2;

import app.stats.ui.StatisticsViewModel;

import app.firefly.ui.BookDetailComposables;
import ui.BookViewModel;

/**
 * g reads its second and third arguments as the back-stack entry and the composer. Every field is
 * final, so one instance always renders the same branch with the same collaborators.
 */
public final class BookEditorContent implements kh.r_2 {

    /**
     * Branch selector. The value 0 takes the first branch of g. Every other value, including
     * negative ones, takes the default branch, which passes true instead of false as the last
     * boolean to BookDetailContent.
     */
    public final int kind;
    public final BookViewModel viewModel;
    public final StatisticsViewModel statisticsViewModel;
    public final BookFilter bookFilter;
    public final a7.w0_2 navController;
    public final MainActivity activity;
    public final Context context;

    public BookEditorContent(BookViewModel viewModel, StatisticsViewModel statisticsViewModel, BookFilter bookFilter, a7.w0_2 navController, MainActivity activity, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.statisticsViewModel = statisticsViewModel;
        this.bookFilter = bookFilter;
        this.navController = navController;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Object g(Object scope, Object entry, Object composerArg, Object changed) {
        int kind = this.kind;
        qg.m0_2 unit = qg.m0_2.a;
        // This is the object composer.h() is compared against to detect that nothing is stored.
        // The comparison uses ==, so only this exact instance counts as empty.
        j2_2 empty = n2.u_2.a;
        Context context = this.context;
        MainActivity activity = this.activity;
        a7.w0_2 navController = this.navController;
        switch (kind) {
            case 0:
                {
                    a7.m_2 backStackEntry = (a7.m_2) entry;
                    n2.v_2 composer = (n2.v_2) composerArg;
                    int initMarker = MainActivity.initMarker;
                    // If the entry has no argument bundle, the whole branch is skipped: no
                    // callback is built or stored and BookDetailContent is not called, yet g still
                    // returns the unit value.
                    BaseBundle args = backStackEntry.b();
                    if (args != null) {
                        // BaseBundle.getInt yields 0 when the key is absent, so a bundle without
                        // "bookId" renders book id 0 instead of failing.
                        int bookId = args.getInt("bookId");
                        boolean backChanged = composer.m(navController);
                        Object backValue = composer.h();
                        // Every callback below follows this rule. If m(navController) returns
                        // true, or h returns the empty sentinel, a new NavigatorLambda with
                        // variant 5 is built and handed to G; otherwise the object h returned is
                        // cast and reused. Example: on a first pass h gives the sentinel, so the
                        // lambda is created and stored; on a later pass where m returns false and
                        // h returns that lambda, no new object is made.
                        if (backChanged || backValue == empty) {
                            backValue = new NavigatorLambda(navController, 5);
                            composer.G(backValue);
                        }
                        kh.a_2 onBack = (kh.a_2) backValue;
                        boolean quotesChanged = composer.m(navController);
                        Object quotesValue = composer.h();
                        if (quotesChanged || quotesValue == empty) {
                            quotesValue = new ThemedTextLambda(navController, 25);
                            composer.G(quotesValue);
                        }
                        kh.l_2 onNavigateToQuotes = (kh.l_2) quotesValue;
                        boolean statsChanged = composer.m(navController);
                        Object statsValue = composer.h();
                        if (statsChanged || statsValue == empty) {
                            statsValue = new ThemedTextLambda(navController, 26);
                            composer.G(statsValue);
                        }
                        kh.l_2 onNavigateToStats = (kh.l_2) statsValue;
                        // Keyed on two objects. The non-short-circuit | makes both m calls run on
                        // every pass, whereas || would skip m(context) whenever m(activity)
                        // returned true.
                        boolean principlesChanged = composer.m(activity) | composer.m(context);
                        Object principlesValue = composer.h();
                        if (principlesChanged || principlesValue == empty) {
                            principlesValue = new StatisticsCardsKt(activity, context, 1);
                            composer.G(principlesValue);
                        }
                        kh.l_2 onSharePrinciples = (kh.l_2) principlesValue;
                        BookViewModel viewModel = this.viewModel;
                        // The two share-quote callbacks are the only ones keyed on viewModel as
                        // well as navController, matching the two objects SelectionHelpers is
                        // built from.
                        boolean moodChanged = composer.m(viewModel) | composer.m(navController);
                        Object moodValue = composer.h();
                        if (moodChanged || moodValue == empty) {
                            moodValue = new SelectionHelpers(viewModel, navController, 2);
                            composer.G(moodValue);
                        }
                        kh.l_2 onShareQuoteWithMood = (kh.l_2) moodValue;
                        boolean signatureChanged = composer.m(viewModel) | composer.m(navController);
                        Object signatureValue = composer.h();
                        if (signatureChanged || signatureValue == empty) {
                            signatureValue = new SelectionHelpers(viewModel, navController, 3);
                            composer.G(signatureValue);
                        }
                        kh.l_2 onShareQuoteWithSignature = (kh.l_2) signatureValue;
                        boolean imageChanged = composer.m(navController);
                        Object imageValue = composer.h();
                        if (imageChanged || imageValue == empty) {
                            imageValue = new ThemedTextLambda(navController, 27);
                            composer.G(imageValue);
                        }
                        kh.l_2 onAttachImageToQuote = (kh.l_2) imageValue;
                        boolean autosaveChanged = composer.m(navController);
                        Object autosaveValue = composer.h();
                        if (autosaveChanged || autosaveValue == empty) {
                            autosaveValue = new NavigatorCallbackLambda(navController, 7);
                            composer.G(autosaveValue);
                        }
                        // Cast to kh.p_2 rather than kh.l_2 like its neighbours, so
                        // NavigatorCallbackLambda has to implement kh.p_2 or this cast throws.
                        kh.p_2 onDetailEditAutosave = (kh.p_2) autosaveValue;
                        boolean disappearedChanged = composer.m(navController);
                        Object disappearedValue = composer.h();
                        if (disappearedChanged || disappearedValue == empty) {
                            disappearedValue = new ThemedTextLambda(navController, 28);
                            composer.G(disappearedValue);
                        }
                        kh.l_2 onShowMarkDisappeared = (kh.l_2) disappearedValue;
                        boolean readChanged = composer.m(navController);
                        Object readValue = composer.h();
                        if (readChanged || readValue == empty) {
                            readValue = new ThemedTextLambda(navController, 29);
                            composer.G(readValue);
                        }
                        kh.l_2 onShowMarkRead = (kh.l_2) readValue;
                        // Passes false as the flag after onShowMarkRead, then the composer and the
                        // ints 4608, 0, 16384. The default branch passes true with 4608, 24576, 0,
                        // so the flag and the trailing ints change together between the branches.
                        BookDetailComposables.BookDetailContent(bookId, viewModel, this.statisticsViewModel, bookFilter, onBack, onNavigateToQuotes, onNavigateToStats, onSharePrinciples, onShareQuoteWithMood, onShareQuoteWithSignature, onAttachImageToQuote, onDetailEditAutosave, onShowMarkDisappeared, onShowMarkRead, false, composer, 4608, 0,
                                16384);
                    }
                    return unit;
                }
            // Same sequence as case 0, with other variants. ExportAction 19 replaces
            // NavigatorLambda 5 for onBack, and ThemedTextLambda 19 to 23 replace 25 to 29.
            // StatisticsCardsKt uses 0 instead of 1, SelectionHelpers uses 0 and 1 instead of 2
            // and 3, and NavigatorCallbackLambda uses 4 instead of 7.
            default:
                {
                    a7.m_2 backStackEntry = (a7.m_2) entry;
                    n2.v_2 composer = (n2.v_2) composerArg;
                    int initMarker = MainActivity.initMarker;
                    BaseBundle args = backStackEntry.b();
                    if (args != null) {
                        int bookId = args.getInt("bookId");
                        boolean backChanged = composer.m(navController);
                        Object backValue = composer.h();
                        if (backChanged || backValue == empty) {
                            backValue = new ExportAction(navController, 19);
                            composer.G(backValue);
                        }
                        kh.a_2 onBack = (kh.a_2) backValue;
                        boolean quotesChanged = composer.m(navController);
                        Object quotesValue = composer.h();
                        if (quotesChanged || quotesValue == empty) {
                            quotesValue = new ThemedTextLambda(navController, 19);
                            composer.G(quotesValue);
                        }
                        kh.l_2 onNavigateToQuotes = (kh.l_2) quotesValue;
                        boolean statsChanged = composer.m(navController);
                        Object statsValue = composer.h();
                        if (statsChanged || statsValue == empty) {
                            statsValue = new ThemedTextLambda(navController, 20);
                            composer.G(statsValue);
                        }
                        kh.l_2 onNavigateToStats = (kh.l_2) statsValue;
                        boolean principlesChanged = composer.m(activity) | composer.m(context);
                        Object principlesValue = composer.h();
                        if (principlesChanged || principlesValue == empty) {
                            principlesValue = new StatisticsCardsKt(activity, context, 0);
                            composer.G(principlesValue);
                        }
                        kh.l_2 onSharePrinciples = (kh.l_2) principlesValue;
                        BookViewModel viewModel = this.viewModel;
                        boolean moodChanged = composer.m(viewModel) | composer.m(navController);
                        Object moodValue = composer.h();
                        if (moodChanged || moodValue == empty) {
                            moodValue = new SelectionHelpers(viewModel, navController, 0);
                            composer.G(moodValue);
                        }
                        kh.l_2 onShareQuoteWithMood = (kh.l_2) moodValue;
                        boolean signatureChanged = composer.m(viewModel) | composer.m(navController);
                        Object signatureValue = composer.h();
                        if (signatureChanged || signatureValue == empty) {
                            signatureValue = new SelectionHelpers(viewModel, navController, 1);
                            composer.G(signatureValue);
                        }
                        kh.l_2 onShareQuoteWithSignature = (kh.l_2) signatureValue;
                        boolean imageChanged = composer.m(navController);
                        Object imageValue = composer.h();
                        if (imageChanged || imageValue == empty) {
                            imageValue = new ThemedTextLambda(navController, 21);
                            composer.G(imageValue);
                        }
                        kh.l_2 onAttachImageToQuote = (kh.l_2) imageValue;
                        boolean autosaveChanged = composer.m(navController);
                        Object autosaveValue = composer.h();
                        if (autosaveChanged || autosaveValue == empty) {
                            autosaveValue = new NavigatorCallbackLambda(navController, 4);
                            composer.G(autosaveValue);
                        }
                        kh.p_2 onDetailEditAutosave = (kh.p_2) autosaveValue;
                        boolean disappearedChanged = composer.m(navController);
                        Object disappearedValue = composer.h();
                        if (disappearedChanged || disappearedValue == empty) {
                            disappearedValue = new ThemedTextLambda(navController, 22);
                            composer.G(disappearedValue);
                        }
                        kh.l_2 onShowMarkDisappeared = (kh.l_2) disappearedValue;
                        boolean readChanged = composer.m(navController);
                        Object readValue = composer.h();
                        if (readChanged || readValue == empty) {
                            readValue = new ThemedTextLambda(navController, 23);
                            composer.G(readValue);
                        }
                        kh.l_2 onShowMarkRead = (kh.l_2) readValue;
                        BookDetailComposables.BookDetailContent(bookId, viewModel, this.statisticsViewModel, bookFilter, onBack, onNavigateToQuotes, onNavigateToStats, onSharePrinciples, onShareQuoteWithMood, onShareQuoteWithSignature, onAttachImageToQuote, onDetailEditAutosave, onShowMarkDisappeared, onShowMarkRead, true, composer, 4608, 24576,
                                0);
                    }
                    return unit;
                }
        }
    }
}
