/*
 * Feeds generated EAN-13 pictures to BarcodeScanner through the shared ScannerCamera and checks
 * which codes reach its callback. It also checks the camera-permission prompt and how scannedIsbn
 * normalises or rejects raw strings. barcodePicture turns a code into the bitmap the camera shows.
 * ScannerCamera keeps its picture between tests, so it is reset after each one.
 */
package com.zalnelor.fireflybookdiary.library

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.firefly.ui.BarcodeScanner
import app.firefly.ui.scannedIsbn
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.zalnelor.fireflybookdiary.stubs.ScannerCamera
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A picture of the EAN-13 barcode [code], as the stand-in camera is shown it. */
fun barcodePicture(code: String): Bitmap {
    // EAN13Writer checks the code's check digit and throws on a wrong one, so every code passed in
    // must be a valid EAN-13; the bitmap then takes its size from the returned matrix.
    val matrix = EAN13Writer().encode(code, BarcodeFormat.EAN_13, 380, 160)
    return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
        // Each set module becomes an opaque black pixel (-0x1000000 as a signed ARGB Int) and each
        // clear one opaque white (-0x1).
        for (x in 0 until width) for (y in 0 until height) setPixel(x, y, if (matrix[x, y]) -0x1000000 else -0x1)
    }
}

@RunWith(RobolectricTestRunner::class)
class ScannerTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @After
    fun clearCamera() = ScannerCamera.show(null)

    @Test
    fun scannerHandsOnTheFirstIsbnAndSkipsOtherBarcodes() {
        // Robolectric grants no permissions by default; without this grant the scanner shows the
        // prompt checked in the next test.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        val results = mutableListOf<String>()
        rule.setContent { BarcodeScanner { results += it } }
        ScannerCamera.show(barcodePicture("4006381333931")) // a product code, not a book
        rule.waitForIdle()
        // This code is not a book code (scannedIsbn returns null for it below), so after idling
        // nothing has been handed on.
        assertEquals(emptyList<String>(), results)
        ScannerCamera.show(barcodePicture("9780306406157"))
        // The callback is polled for up to 30 seconds rather than assumed after a single idle.
        rule.waitUntil(30_000) { results.isNotEmpty() }
        ScannerCamera.show(barcodePicture("9781861972712")) // after the first ISBN nothing more is handed on
        rule.waitForIdle()
        // Exactly one entry proves that the second ISBN, shown after the first was accepted, was
        // skipped.
        assertEquals(listOf("9780306406157"), results)
    }

    @Test
    fun withoutCameraPermissionTheScannerAsksForIt() {
        rule.setContent { BarcodeScanner { } }
        rule.onNodeWithText("Allow camera").assertExists()
    }

    @Test
    fun onlyBookCodesCountAsIsbns() {
        // Hyphens are dropped, a lowercase x check character comes back upper case, and a non-book
        // EAN and a URL both give null.
        assertEquals("9780306406157", scannedIsbn("978-0-306-40615-7"))
        assertEquals("030640615X", scannedIsbn("0-306-40615-x"))
        assertNull(scannedIsbn("4006381333931"))
        assertNull(scannedIsbn("https://example.org/978"))
    }
}
