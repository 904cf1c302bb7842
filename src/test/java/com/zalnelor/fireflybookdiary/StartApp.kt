package com.zalnelor.fireflybookdiary

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.WorkManagerTestInitHelper
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the app under Robolectric, prints the text of the first screen and writes
 * target/screenshots/start.png. Excluded from `mvn test`; run it with `mvn -q -Pstart test`.
 * The app's servers are the local stand-in (stubs/), started first with the test catalogue.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /** Robolectric runs no startup provider, so WorkManager's test driver stands in for it. */
    @get:Rule(order = 0)
    val workManager = object : ExternalResource() {
        override fun before() {
            WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            ReaderServerStandIn.start(File("src/test/resources/network/catalog.json"))
        }
    }

    @Test
    fun start() {
        compose.waitForIdle()
        println(compose.onRoot(useUnmergedTree = true).printToString())
        lateinit var bitmap: Bitmap
        compose.activityRule.scenario.onActivity { activity ->
            val root = activity.window.decorView
            bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
        }
        val dir = File(System.getProperty("screenshots.dir") ?: "target/screenshots").apply { mkdirs() }
        val file = File(dir, "start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
