/*
 * Contract for listeners that report readiness and which image sizes they accept.
 */
package image.loader

import size.ImageSize

interface RequestListener {
    fun canHandle(pixelSize: ImageSize): Boolean

    val isReady: Boolean

}
