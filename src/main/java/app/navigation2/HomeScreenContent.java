/*
 * Draws the home screen's outer card as a three-argument composable callback. invoke receives
 * padding, a Composer and an int of change flags. It zeroes the padding on tablets and places an
 * AppCard filled with the current color scheme's background. Every dependency captured by the
 * constructor is handed, unchanged, to a MainScreenContent lambda that draws the card's content,
 * so this class only holds those values and decides the outer layout. All fields are final and set
 * once.
 */
package app.navigation2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.a3_2;
import androidx.compose.foundation.layout.b3_2;
import androidx.compose.foundation.layout.f2_2;
import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.s2_2;
import androidx.compose.foundation.layout.u2_2;
import androidx.compose.foundation.layout.z1_2;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.BookDao;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;

import app.awards.ui.AwardsViewModel;
import app.books.BookFilter;
import app.capture.AppNavigator;
import app.compose.Composer;
import app.compose.MutableStateValue;
import app.compose.State;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.firefly.ui.BookViewModel;
import app.functions.Function1;
import app.functions.Function3;
import app.material.AppCard;
import app.material.ColorScheme;
import app.material.HostState;
import app.material.LocalColorScheme;
import app.message.FireflyMessagesViewModel;
import app.runtime.ComposableLambdas;
import app.stats.ui.StatisticsViewModel;
import app.timeline.TimelineViewModel;
import app.ui.Modifier;
import app.ui.ModifierCompanion;

import java.util.WeakHashMap;

public final class HomeScreenContent implements Function3 {
    /**
     * When true, invoke replaces the incoming padding with an h2_2 built from four zeros before
     * building the modifier chain.
     */
    public final boolean isTablet;
    public final AppNavigator navController;
    public final MutableStateValue keyboardState;
    public final MutableStateValue scrollState;
    public final MutableStateValue dialogState;
    /**
     * userSession, folderLoader, dateRange and billingController hold, in that order, the
     * BookViewModel, AwardsViewModel, StatisticsViewModel and TimelineViewModel arguments; invoke
     * only forwards them.
     */
    public final BookViewModel userSession;
    public final BookFilter statsRepository;
    public final FireflyMessagesViewModel noteRepository;
    public final AwardsViewModel folderLoader;
    public final Function1 settingsState;
    public final CoroutineScope sessionManager;
    public final HostState windowInsets;
    public final StatisticsViewModel dateRange;
    public final MainActivity activity;
    public final Context context;
    public final ShareExportEntitlementState shareEntitlement;
    public final TimelineViewModel billingController;
    public final State snackbarHost;
    public final boolean showIntro;
    public final BookDao bookDao;
    public final boolean isWideLayout;
    public final SharedPreferences preferences;
    public final boolean isBackgroundEnabled;
    public final boolean isDarkTheme;
    public final MutableStateValue pagerState;
    public final MutableStateValue listState;

    /**
     * The five trailing booleans map in order to isTablet, showIntro, isWideLayout,
     * isBackgroundEnabled and isDarkTheme. MainScreenContent takes them as showIntro,
     * isWideLayout, isBackgroundEnabled, isTablet, isDarkTheme, so swapping positions in either
     * call silently mixes flags that share a type.
     */
    public HomeScreenContent(AppNavigator navController, Context context, SharedPreferences preferences, MainActivity mainActivity, BookDao bookDao, ShareExportEntitlementState shareExportEntitlementState, BookViewModel bookViewModel, AwardsViewModel awardsViewModel, Function1 settingsState, MutableStateValue keyboardState, MutableStateValue scrollState, MutableStateValue dialogState, MutableStateValue pagerState, MutableStateValue listState, State snackbarHost, FireflyMessagesViewModel noteRepository, BookFilter statsRepository, HostState windowInsets, StatisticsViewModel statisticsViewModel, CoroutineScope sessionManager, TimelineViewModel billingController, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        this.isTablet = z;
        this.navController = navController;
        this.keyboardState = keyboardState;
        this.scrollState = scrollState;
        this.dialogState = dialogState;
        this.userSession = bookViewModel;
        this.statsRepository = statsRepository;
        this.noteRepository = noteRepository;
        this.folderLoader = awardsViewModel;
        this.settingsState = settingsState;
        this.sessionManager = sessionManager;
        this.windowInsets = windowInsets;
        this.dateRange = statisticsViewModel;
        this.activity = mainActivity;
        this.context = context;
        this.shareEntitlement = shareExportEntitlementState;
        this.billingController = billingController;
        this.snackbarHost = snackbarHost;
        this.showIntro = z2;
        this.bookDao = bookDao;
        this.isWideLayout = z3;
        this.preferences = preferences;
        this.isBackgroundEnabled = z4;
        this.isDarkTheme = z5;
        this.pagerState = pagerState;
        this.listState = listState;
    }

    @Override // app.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments are cast to padding, Composer and an int flag word; a caller passing other
        // types gets a ClassCastException.
        f2_2 padding = (f2_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        // When neither the 2 nor the 4 bit is set, the caller supplied no change state for
        // padding, so it is computed here: 4 if the composer reports padding changed, else 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        // For flags of 2, 2 & 0x13 is 2, not 18, so the second argument is true; flags of 18 pass
        // false, and shouldExecute then also sees the low bit.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            boolean isTablet = this.isTablet;
            // Tablets draw without the scaffold's inner padding.
            if (isTablet) {
                float f = 0;
                padding = new h2_2(f, f, f, f);
            }
            // The chain starts from ModifierCompanion.INSTANCE, adds the cutoutInsets link, then
            // applies padding through k_2.v and again through b3_2, so the tablet branch changes
            // both padding-dependent links.
            Modifier modifier = s2_2.c(ModifierCompanion.INSTANCE, 1.0F);
            WeakHashMap weakHashMap = a3_2.v;
            // cutoutInsets pairs the value read from the composer here with k_2.f and is rebuilt
            // each time the body runs.
            u2_2 displayCutout = androidx.compose.foundation.layout.h1_2.e(composer).k;
            z1_2 cutoutInsets = new z1_2(displayCutout, androidx.compose.foundation.layout.k_2.f);
            // The card color is read from the ColorScheme provided under LocalColorScheme.KEY, so
            // a theme change recolors it; the content slot is a composableLambda with a fixed int
            // key wrapping a fresh MainScreenContent.
            AppCard.Card(kotlin.text.p_2.h(androidx.compose.foundation.layout.k_2.v(kotlin.text.p_2.h(modifier, new b3_2(cutoutInsets, 3)),
                    padding), new b3_2(padding, 1)), null, ((ColorScheme) composer.consume(LocalColorScheme.KEY)).background, 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.composableLambda(-550956066,
                    new MainScreenContent(navController, context, preferences, activity, bookDao, shareEntitlement, this.userSession, folderLoader, settingsState, this.keyboardState, scrollState, dialogState, pagerState, listState, snackbarHost, noteRepository, statsRepository, windowInsets, dateRange, sessionManager, billingController, showIntro, isWideLayout,
                    isBackgroundEnabled, isTablet, isDarkTheme), composer), composer, 12582912, 122);
        } else {
            // On this path no MainScreenContent is built; skipToGroupEnd is the only composer
            // call, and Unit is still returned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
