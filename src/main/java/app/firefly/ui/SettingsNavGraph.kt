/*
 * Registers the settings-side destinations on a navigation graph builder, wiring each screen's
 * callbacks to navigation calls on the shared NavHostController and passing the shared
 * BookViewModel to the screens that read or change app state. Most screens leave through one
 * shared back lambda that pops the back stack. The two lab preview routes carry a theme name and a
 * dark flag in their path: the lab scaffold's first-run callbacks build that path and previewStyle
 * reads it back. ProUpsellRoute serves both Pro offers and uses its kind to choose the state flows
 * and the billing calls.
 */
package app.firefly.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.menu.renderTabContent
import app.menu.renderTabContentWithState
import app.menu.showLabScaffold
import app.theme.ThemeStyle
import app.ui3.ShareKind
import app.ui3.showUpsellContent
import com.zalnelor.fireflybookdiary.MainActivity
import kotlinx.coroutines.launch

/**
 * The routes of settings, profile, Pro, access codes, help and legal documents, as AppNavGraph.java
 * registers them (PreferencesSettingsContent, ComposeScreen #0, ScreenContentLambda #3,
 * RouteContent #3 and #6, DiaryScreenContent's profile, SettingsLambdas #1 to #8 and
 * BookListContent2 #2).
 */
fun NavGraphBuilder.settingsRoutes(navController: NavHostController, viewModel: BookViewModel) {
    // The lambda is typed () -> Unit, so the Boolean that popBackStack returns is dropped and one
    // value can serve every onBack and onClose parameter.
    val back: () -> Unit = { navController.popBackStack() }
    // A route of another part opens only once it is registered (the dashboard, in the lab).
    val openIfRegistered: (String) -> Unit = { route -> if (navController.graph.findNode(route) != null) navController.navigate(route) }
    composable("settings") {
        SettingsRoute(
            viewModel,
            onBack = back,
            onOpenProfile = { navController.navigate("profile") },
            onOpenLab = { navController.navigate("firefly_lab") },
            onOpenSupport = { navController.navigate("support") },
            onOpenDashboardWidgets = { navController.navigate("dashboard_widgets") },
            onOpenSecurity = { navController.navigate("pin_setup") },
        )
    }
    // Both Pro offers share one composable; only the ShareKind differs, and it picks which state
    // flows and purchase calls are used.
    composable("pro_showcase_calendar") { ProUpsellRoute(ShareKind.CALENDAR, viewModel, navController) }
    composable("pro_showcase_share") { ProUpsellRoute(ShareKind.SHARE, viewModel, navController) }
    composable("premium_access_code") { AccessCodeScreen(viewModel, onBack = back) }
    composable("profile") {
        ProfileUi.showProfileScreen(
            viewModel,
            onEditProfile = { navController.navigate("profile_edit") },
            onAccessCode = { navController.navigate("premium_access_code") },
            onBack = back,
        )
    }
    composable("profile_edit") { editProfileForm(viewModel, onBack = back) }
    composable("help") { showHelpTopics(onClose = back) }
    composable("about") {
        // Contact leads to support, the version's changelog to the lab.
        AppScaffold(
            onBack = back,
            onOpenLicenses = { navController.navigate("legal/terms") },
            onOpenPrivacy = { navController.navigate("legal/privacy") },
            onContact = { navController.navigate("support") },
            onOpenChangelog = { navController.navigate("firefly_lab") },
        )
    }
    composable("support") { SupportRoute(onBack = back) }
    composable("rate_app") {
        // The cast needs the composition's context to be a MainActivity; any other context throws
        // ClassCastException when this route is composed.
        val activity = LocalContext.current as MainActivity
        RateAppRoute(onBack = back, onOpenStore = { activity.openPlayStoreListing() })
    }
    composable("firefly_lab") {
        // Back from the lab goes through MainActivity.ensureDashboardRoute instead of the shared
        // pop. The first-run callbacks put the style's enum name and the dark flag into the path,
        // so CLASSIC with dark on becomes "firefly_lab_preview_launch/CLASSIC/true".
        showLabScaffold(
            onBack = { MainActivity.ensureDashboardRoute(navController) },
            onDebugControls = { openIfRegistered("dashboard") },
            onFirstRunStart = { style, dark -> navController.navigate("firefly_lab_preview_launch/${style.name}/$dark") },
            onFirstRunSkip = { style, dark -> navController.navigate("firefly_lab_preview_onboarding/${style.name}/$dark") },
        )
    }
    // The argument names must match the {theme} and {dark} placeholders of both preview routes.
    // The "dark" segment is parsed as a Boolean.
    val previewArgs = listOf(navArgument("theme") { type = NavType.StringType }, navArgument("dark") { type = NavType.BoolType })
    // If the dark argument is missing, the arguments bundle's getBoolean gives false, and the
    // elvis operator covers a null bundle.
    composable("firefly_lab_preview_launch/{theme}/{dark}", previewArgs) { entry ->
        renderTabContent(previewStyle(entry), entry.arguments?.getBoolean("dark") ?: false, onClose = back)
    }
    composable("firefly_lab_preview_onboarding/{theme}/{dark}", previewArgs) { entry ->
        renderTabContentWithState(previewStyle(entry), entry.arguments?.getBoolean("dark") ?: false, onClose = back)
    }
    composable("legal/privacy") { ShowTextResource(LegalDocument.PRIVACY, onBack = back) }
    composable("legal/terms") { ShowTextResource(LegalDocument.TERMS, onBack = back) }
}

/** The previewed style by name; a missing or unknown name falls back to the classic style. */
private fun previewStyle(entry: NavBackStackEntry): ThemeStyle =
    runCatching { ThemeStyle.valueOf(entry.arguments?.getString("theme").orEmpty()) }.getOrDefault(ThemeStyle.CLASSIC)

/**
 * A Pro offer: while locked the primary action starts the one-time purchase, once unlocked it goes
 * on to the profile; restore asks the store again, and the success dialog clears the message.
 */
@Composable
internal fun ProUpsellRoute(kind: ShareKind, viewModel: BookViewModel, navController: NavHostController) {
    // The purchase calls are handed an Activity, so the cast throws if the context is not one.
    val activity = LocalContext.current as Activity
    val calendar = kind == ShareKind.CALENDAR
    // The unlocked flag comes from the flow that matches the kind, so each offer reacts only to
    // its own entitlement.
    val unlocked by (if (calendar) viewModel.isCalendarPro else viewModel.isSharePro).collectAsState()
    // Both billing states are collected whatever the kind; each argument below reads only the one
    // that the calendar flag selects.
    val calendarState by viewModel.proState.collectAsState()
    val shareState by viewModel.shareProState.collectAsState()
    // A price that has not loaded yet (null) is passed as an empty label.
    showUpsellContent(
        kind = kind,
        isUnlocked = unlocked,
        priceLabel = (if (calendar) calendarState.formattedPrice else shareState.formattedPrice).orEmpty(),
        isBusy = if (calendar) calendarState.isLoading else shareState.isLoading,
        code = if (calendar) calendarState.messageCode else shareState.messageCode,
        onPurchase = {
            if (unlocked) {
                // Once the offer is unlocked, the primary action no longer buys anything; it opens
                // the profile.
                navController.navigate("profile")
            } else {
                // The purchase runs in viewModelScope, so it is not cancelled when this composable
                // leaves the composition during the store flow.
                viewModel.viewModelScope.launch {
                    if (calendar) viewModel.purchaseOneTime(activity) else viewModel.purchaseShareProOneTime(activity)
                }
            }
        },
        onRestore = {
            viewModel.viewModelScope.launch {
                // The result of a restore is not read here; it reaches the screen through
                // messageCode in the matching state flow.
                if (calendar) viewModel.restoreOneTimePurchase() else viewModel.restoreShareProOneTimePurchase()
            }
        },
        onBack = { navController.popBackStack() },
        onSuccessConfirm = { viewModel.clearBillingMessage() },
        onSuccessDismiss = { viewModel.clearBillingMessage() },
    )
}
