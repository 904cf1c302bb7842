// Stand-in for the device camera that the ISBN scanner reads (CameraX preview and image analysis
// in the app): there is no camera under Robolectric or on the start command's machine, so the
// scanner's frames come from here. Whoever plays the camera (a test, the start) shows it a picture
// with show(); each picture is one frame.
package com.zalnelor.fireflybookdiary.stubs

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow

object ScannerCamera {
    private val current = MutableStateFlow<Bitmap?>(null)

    /** The frames the camera sees, from the latest picture on. */
    val frames: Flow<Bitmap> get() = current.filterNotNull()

    val latest: StateFlow<Bitmap?> get() = current

    /** Holds [picture] in front of the camera. */
    fun show(picture: Bitmap?) {
        current.value = picture
    }
}
