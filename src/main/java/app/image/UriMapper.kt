/*
 * Converts image request data into a form the loader can use, and the branch is chosen by the type
 * code fixed at construction. Byte arrays become a ByteBuffer and file-like Uris become a File. An
 * HttpUrl becomes its String, resource ids and android.resource Uris become id-based resource
 * Uris, and any other code parses a String as a Uri. Each branch casts data without checking, so
 * the caller must pair the code with matching data. A branch that cannot handle its input returns
 * null.
 */
package app.image

import android.content.res.Resources
import android.net.Uri
import app.request.ImageRequestConfig
import app.ui.premium.CoroutineErrors
import image.loader.ImageUtils
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

class UriMapper(val type: Int) : Mapper<Any?, Any> {
  override fun map(data: Any, options: ImageRequestConfig): Any? {
    return when (type) {
      0 -> ByteBuffer.wrap(data as ByteArray)
      1 -> {
        val uri = data as Uri
        // Asset Uris skip every file check and return null.
        if (!ImageUtils.isAndroidAssetUri(uri)) {
          val scheme = uri.scheme
          // A null scheme means a bare path, for example "/data/img.png".
          val isFile = (scheme == null || scheme == "file")
          if (isFile) {
            val path = uri.path.orEmpty()
            // The path must start with "/" and have at least one segment. A relative path or "/"
            // alone falls through to null.
            val absoluteFileLike = path.startsWith("/") && uri.pathSegments.firstOrNull() != null
            if (absoluteFileLike) {
              if (uri.scheme != "file") {
                // With no scheme, the whole string is the path, so "/data/img.png" becomes
                // File("/data/img.png").
                return File(uri.toString())
              }
              val filePath = uri.path
              if (filePath != null) {
                return File(filePath)
              }
            }
          }
        }
        null
      }
      2 -> (data as HttpUrl).toString()
      3 -> {
        val resId = (data as Number).toInt()
        val ctx   = options.context
        // An unknown id throws NotFoundException, which becomes null here, so no Uri is built for
        // an id the app lacks.
        val entry = try { ctx.resources.getResourceEntryName(resId) } catch (_: Resources.NotFoundException) { null }
        if (entry == null) {
          return null
        }
        Uri.parse("android.resource://${ctx.packageName}/$resId")
      }
      4 -> {
        val uri = data as Uri
        if (uri.scheme == "android.resource") {
          val authority = uri.authority
          // Only the two-segment form "type/name", such as "drawable/icon", is resolved. Other
          // shapes return null.
          if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
            val pkg   = uri.authority ?: ""
            val pkgRe = options.context.packageManager.getResourcesForApplication(pkg) // Resources of the target package
            val res   = uri.pathSegments                // ["drawable","ic_…"]
            // getIdentifier returns 0 when the name is not found in that package's resources.
            val id    = pkgRe.getIdentifier(res[1], res[0], pkg) // resolve id in target package
            if (id != 0) {
              return Uri.parse("android.resource://$pkg/$id")
            }
            CoroutineErrors.illegalState(uri, "Invalid android.resource URI: ")
          }
        }
        null
      }
      else -> Uri.parse(data as String)
    }
  }
}
