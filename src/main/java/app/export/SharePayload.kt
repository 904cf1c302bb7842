package app.export

import android.net.Uri

/** A share request: the files, their MIME type and the chooser's title (twin of SharePayload.java). */
data class SharePayload(
    val mimeType: String,
    val chooserTitle: String,
    val uris: List<Uri>,
)
