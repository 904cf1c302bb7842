package app.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.request.ImageRequestConfig

class UriCacheKeyer : CacheKeyer<Uri> {
    override fun key(data: Any, options: ImageRequestConfig): String {
        // Data that is not a Uri throws ClassCastException here.
        val uri = data as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource images can differ between day and night mode, so the night bits join the key.
            "$uri-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            // Other schemes key on the URI string alone, whatever the configuration.
            uri.toString()
        }
    }
}
