/*
 * Runs one of three suspend actions, chosen by kind, when invoked. Kind 0 moves one shelf folder
 * before or after another in the saved folder-order JSON. Kind 1 runs inside a WriteSession,
 * bumping the store version, writing a value and optionally pushing it to the cache. Kind 2 builds
 * a signature for a push-token registration and calls the push API only when that signature
 * differs from the last accepted one. The enabled field means "insert after" for kind 0, "update
 * cache" for kind 1 and a flag sent with the registration for kind 2.
 */
package app.firefly.ui

import android.content.Context
import android.os.Build
import com.zalnelor.fireflybookdiary.data.ListUtils
import com.zalnelor.fireflybookdiary.network.FireflyPushRegistrationRequest
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import storage.StateStore
import storage.VersionedData
import storage.WriteSession

// Suspend actions: move a shelf folder within the saved folder order, write a value and bump
// the store version, or register the push token with the backend.
class ShelfOrderCoroutine private constructor(
    private val kind: Int,
    private val label: Any?,
    private val input: Any?,
    private val current: Any?,
    private val target: Any?,
    private val enabled: Boolean,
) : suspend (Any?) -> Any? {

    constructor(context: Context, token: String, enabled: Boolean) :
        this(2, context, token, null, null, enabled)

    constructor(newVersion: Ref.IntRef, store: StateStore, value: Any?, updateCache: Boolean) :
        this(1, null, newVersion, store, value, updateCache)

    constructor(model: BookViewModel, folders: List<String>, current: String, target: String, after: Boolean) :
        this(0, model, folders, current, target, after)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
            val model = label as BookViewModel
            val after = input as List<String>
            val preferences = model.userPreferences
            val raw = model.parseFolderOrder(preferences.shelfFolderOrderJson.first())
            // The saved order is first narrowed to folders still in the given list. Any folders
            // not yet saved are then appended in their given order, so working holds each visible
            // folder once.
            val sublist = raw.filter { it in after }
            val working = ArrayList((sublist + after).distinct())
            val fromIndex = working.indexOf(current as String)
            var toIndex = working.indexOf(target as String)
            // An unknown folder, or dropping a folder on itself, leaves the saved order unchanged.
            if (fromIndex < 0 || toIndex < 0 || fromIndex == toIndex) return Unit
            val dragged = working.removeAt(fromIndex)
            // Removing the dragged entry shifts later items left by one. For example, moving A
            // onto D in [A,B,C,D]: from=0 and to=3, then [B,C,D] with to=2. Inserting before gives
            // [B,C,A,D]; inserting after gives [B,C,D,A].
            if (fromIndex < toIndex) toIndex--
            // Insert after the target folder when requested, otherwise before it.
            val insertIndex = if (enabled) toIndex + 1 else toIndex
            working.add(insertIndex.coerceIn(0, working.size), dragged)
            // Folders saved earlier but absent from the current list are kept, placed ahead of the
            // reordered visible folders.
            val rawRemainder = raw.filter { it !in after }
            val finalOrder = (rawRemainder + working).distinct()
            val durable = ArrayList<String>(finalOrder.size)
            for (element in finalOrder) {
                ListUtils.addNormalized(element, durable)
            }
            // Empty strings and duplicates left after addNormalized are dropped before the order
            // is saved.
            val durableOrder = durable.filter { it.isNotEmpty() }.distinct()
            preferences.saveShelfFolderOrderJson(model.gson.toJson(durableOrder))
        }
            1 -> {
            val pageRoute = receiver as WriteSession
            val insertedBefore = input as Ref.IntRef
            val shelves = current as StateStore
            // The new version is taken before the write and stored in the shared IntRef, so the
            // caller can read it afterwards.
            insertedBefore.element = shelves.coordinator().incrementVersion()
            pageRoute.write(target)
            if (enabled) {
                // The cache entry carries the written value, its hash (0 for null) and the same
                // version number.
                shelves.cache.tryUpdate(VersionedData(target, target?.hashCode() ?: 0, insertedBefore.element))
            }
        }
            else -> {
            val app: Context = (label as Context).applicationContext
            val token = (input as String).trim()
            // The token is trimmed first. A blank token sends nothing.
            if (token.isBlank()) return Unit
            val lan = Locale.getDefault().toLanguageTag()
            // If the installer lookup throws, the result is null and is treated as an unknown
            // installer.
            val installer = runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    app.packageManager.getInstallSourceInfo(app.packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    app.packageManager.getInstallerPackageName(app.packageName)
                }
            }.getOrNull()
            // Only "com.android.vending" (any case) reports "play". A null or any other installer
            // reports "apk".
            val installerSource =
                if ((installer ?: "").equals("com.android.vending", ignoreCase = true)) "play" else "apk"
            // This is true below API 33. On API 33 and above, it is true only when
            // POST_NOTIFICATIONS is granted.
            val timeSetting = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                androidx.core.content.c_2.checkSelfPermission(app, "android.permission.POST_NOTIFICATIONS") != 0)
            val appVersionCode = androidx.work.impl.r_2.c(app)
            // Every field sent in the request is joined with "|", so a change to any of them
            // causes a new registration.
            val signature = listOf(
                token,
                appVersionCode,
                lan,
                installerSource,
                "308",
                enabled.toString(),
                timeSetting.toString()
            ).joinToString("|")
            val prefs = app.getSharedPreferences("firefly_push_v1", Context.MODE_PRIVATE)
            // Skip the request when the same registration was already accepted.
            if (prefs.getString("registered_signature", null) == signature) return Unit
            val observer = RetrofitClient.fireflyPushApi
            val response = observer.register(
                FireflyPushRegistrationRequest(
                    token,
                    appVersionCode,
                    lan,
                    installerSource,
                    308,
                    enabled,
                    timeSetting
                )
            )
            // The token and signature are saved only on success, so a failed attempt is retried on
            // the next call.
            if (response.ok) {
                prefs.edit()
                    .putString("registered_token", token)
                    .putString("registered_signature", signature)
                    .apply()
            } else {
                // On failure, error throws an IllegalStateException carrying the server message or
                // a fallback, and it propagates out of invoke.
                error(response.error ?: "push_registration_failed")
            }
        }
        }
        return Unit
    }
}
