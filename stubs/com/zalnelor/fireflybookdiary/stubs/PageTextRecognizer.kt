// Stand-in for ML Kit text recognition, which the quote form uses on a phone to read a photographed
// page: ML Kit is not served here, its models run on native code, and no served package reads text
// from pictures. Whoever holds the page in front of the camera (a test, the start) says what is
// printed on it with print(); recognize() answers that text for a picture, and nothing for an
// empty (all-transparent) one or when no page was printed.
package com.zalnelor.fireflybookdiary.stubs

import android.graphics.Bitmap

object PageTextRecognizer {
    @Volatile
    private var printed: String? = null

    /** The text on the page that the next pictures show; null shows a page without text. */
    fun print(text: String?) {
        printed = text
    }

    /** The text found in [picture], its lines separated by newlines, or "" when there is none. */
    fun recognize(picture: Bitmap): String {
        val pixels = IntArray(picture.width * picture.height)
        picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
        return if (pixels.any { it ushr 24 != 0 }) printed.orEmpty() else ""
    }
}
