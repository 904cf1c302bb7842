package scratch

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.firefly.ui.OnboardingUi
import app.navigation2.UpdateDialogs
import app.notification.AppUpdateUiState
import appupdate.AppUpdatePhase
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScratchRender {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private fun shot(name: String) {
        compose.waitForIdle()
        println(compose.onAllNodes(androidx.compose.ui.test.isRoot()).printToString())
        lateinit var bitmap: Bitmap
        compose.activityRule.scenario.onActivity { a ->
            val root = a.window.decorView
            bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
        }
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test fun onboarding() {
        compose.setContent {
            BookDiaryTheme.themeContent(true, ThemeStyle.CLASSIC) {
                OnboardingUi.showOnboarding(onFinished = {}, selectedLanguageCode = "", onLanguageChange = {})
            }
        }
        shot("chooser")
        compose.onNodeWithText("English").performClick()
        compose.onNodeWithText(compose.activity.getString(com.zalnelor.fireflybookdiary.R.string.language_selection_continue)).performClick()
        shot("onboarding")
    }

    @Test fun update() {
        compose.setContent {
            BookDiaryTheme.themeContent(false, ThemeStyle.CLASSIC) {
                UpdateDialogs.showUpdateDialog(AppUpdateUiState(AppUpdatePhase.AVAILABLE), "12", {}, {})
            }
        }
        shot("update")
    }
}
