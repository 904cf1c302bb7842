package com.zalnelor.fireflybookdiary.export

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation2.summaryExportRoutes
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
/** The year's share card renders its poster and, unpaid, its share button opens the Pro dialog (canUse(YEARLY_SUMMARY_IMAGE)). */
class YearlyShareCardTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theYearsShareCardRendersAndWaitsForSharePro() {
        val app = ExportTestApp(compose)
        runBlocking { app.dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "COMPLETED", finishDate = System.currentTimeMillis() - 86_400_000L)) }
        val y = java.time.LocalDate.now().year
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "yearly_summary_share/$y") { summaryExportRoutes(nav, app.vm) }
        }
        val share = app.str(R.string.yearly_summary_share_action)
        app.waitFor { compose.onAllNodes(hasText(share) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.str(R.string.monthly_summary_share_failed)).assertDoesNotExist()
        compose.onNodeWithText(share).performScrollTo().performClick()
        compose.onNodeWithText(app.str(R.string.yearly_summary_share_pro_title)).assertExists()
    }
}
