/*
 * Lays out the main screen inside a full-size node. It keeps one MainNavGraph built from the
 * captured view models, states and flags, passes it with navController to ub.b_2.c, and adds a
 * LumiMascotWatermark on top when the tutorial should show. The graph is stored through the
 * composer and reused on later calls. A new one is built only when a check over its inputs returns
 * true or nothing has been stored yet.
 */
package app.navigation2

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.s2_2
import app.awards.ui.AwardsViewModel
import books.BookViewModel
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import kotlinx.coroutines.CoroutineScope
import mascot.LumiMascotWatermark
import app.message.FireflyMessagesViewModel
import app.compose.g2_2
import app.compose.q4_2
import of.BookFilter
import app.stats.ui.StatisticsViewModel
import app.timeline.TimelineViewModel
import app.material.m4_2

/**
 * Carries every value the screen body reads. showTutorial, isLoading and isReadOnly only decide
 * whether the watermark is drawn, and the rest flow into MainNavGraph or the change checks.
 */
class MainScreenContent(
    val navController: a7.w0_2,
    val context: Context,
    val prefs: SharedPreferences,
    val activity: MainActivity,
    val bookDao: BookDao,
    val shareEntitlement: ShareExportEntitlementState,
    val settingsStore: BookViewModel,
    val bookEditor: AwardsViewModel,
    val dismissAction: (Any?) -> Any?,
    val titleState: g2_2,
    val dateState: g2_2,
    val filterState: g2_2,
    val countState: g2_2,
    val goalState: g2_2,
    val purchaseState: q4_2,
    val exportLauncher: FireflyMessagesViewModel,
    val reminderScheduler: BookFilter,
    val materialSettings: m4_2,
    val viewModel: StatisticsViewModel,
    val coroutineScope: CoroutineScope,
    val exportService: TimelineViewModel,
    val isPremium: Boolean,
    val notificationsEnabled: Boolean,
    val showTutorial: Boolean,
    val isLoading: Boolean,
    val isReadOnly: Boolean,
) : Function2<n2.v_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: n2.v_2, changed: Int) {
        // composer.E gets the low bit of changed and whether its two low bits equal 2: changed = 2
        // gives 0 and false, while changed = 3 gives 1 and true. When E returns false, only
        // composer.y runs.
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            // Full-size box node holding the navigation host
            val modifier = b3.r_2.a
            val fillModifier = s2_2.c(modifier, 1.0f)
            val measurePolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
            val compositeKeyHash = composer.H()
            val localMap = composer.C()
            val materializedModifier = kotlin.text.p_2.C(fillModifier, composer)
            val nodeFactory = b4.l_2.b
            // A null from composer.w() stops here: n2.b_2.k() runs, then a NullPointerException is
            // thrown before any node work.
            if (composer.w() == null) {
                n2.b_2.k()
                throw NullPointerException()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            n2.b_2.q(measurePolicy, b4.l_2.f, composer)
            n2.b_2.q(localMap, b4.l_2.e, composer)
            val setKeyHash = b4.l_2.g
            // The key hash is written again only when p() is true or the value read from h()
            // differs from compositeKeyHash.
            if (composer.p() || composer.h() != compositeKeyHash) {
                j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            n2.b_2.q(materializedModifier, b4.l_2.d, composer)
            // Kotlin's or on Booleans does not short-circuit, so every check runs on each pass in
            // this fixed order, even after one has already returned true.
            val invalid = composer.M(titleState) or composer.M(dateState) or composer.M(filterState) or
                composer.m(settingsStore) or composer.m(reminderScheduler) or composer.m(navController) or
                composer.m(exportLauncher) or composer.m(bookEditor) or composer.d(true) or
                composer.M(dismissAction) or composer.d(true) or composer.m(coroutineScope) or
                composer.M(materialSettings) or composer.m(viewModel) or composer.m(activity) or
                composer.m(context) or composer.M(shareEntitlement) or composer.d(true) or
                composer.m(exportService) or composer.M(purchaseState) or composer.d(isPremium) or
                composer.m(bookDao) or composer.d(notificationsEnabled) or composer.m(prefs)
            var navGraph = composer.h()
            // n2.u_2.a is compared by identity as the marker for an empty slot, so the first pass
            // always builds the graph even when no check returns true.
            if (invalid || navGraph === n2.u_2.a) {
                navGraph = MainNavGraph(
                    settingsStore, reminderScheduler, navController, exportLauncher, bookEditor,
                    dismissAction, titleState, countState, dateState, filterState, coroutineScope,
                    materialSettings, viewModel, activity, context, shareEntitlement, exportService,
                    purchaseState, isPremium, bookDao, notificationsEnabled, prefs, goalState,
                )
                composer.G(navGraph)
            }
            ub.b_2.c(navController, null, null, null, null, null, null, navGraph as (Any?) -> Any?, composer, 48)
            // The watermark appears only with the tutorial on, loading finished and isReadOnly
            // false. Each branch calls composer.N with its own constant, and both paths then reach
            // composer.F.
            if (showTutorial && !isLoading && !isReadOnly) {
                composer.N(1848562094)
                val alignment = b3.c_2.i
                LumiMascotWatermark(
                    androidx.compose.foundation.layout.k_2.A(
                        androidx.compose.foundation.layout.v_2.a.c(modifier, alignment),
                        0.0f, 0.0f, 2, 6, 3,
                    ),
                    composer,
                    0,
                )
            } else {
                composer.N(1694388554)
            }
            composer.F()
            composer.L()
        } else {
            composer.y()
        }
    }
}
