/*
 * Wraps one target object and answers callbacks from camera, database, Firestore, billing,
 * data-transport, Play services task, jsoup and snapshot-observer code. Each method casts the
 * target to the type its callback needs and forwards the call to it. The two constructor values
 * are the only state and never change. A target whose real type does not match the chosen branch
 * fails with ClassCastException when the call arrives. The largest path, sendRequest, posts a
 * gzipped JSON body and turns the HTTP outcome or failure into a BackendResponse.
 */
package androidx.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.camera.camera2.internal.c2_2
import androidx.camera.camera2.internal.z0_2
import androidx.camera.core.impl.o1_2
import appupdate.AppUpdatePhase
import app.notification.AppUpdateUiState
import backend.BackendRequest
import backend.BackendResponse
import backend.TransportBackend
import callbacks.Callback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer
import com.google.firebase.firestore.FirebaseFirestore
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.backup.GoogleDriveBackupRepository
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingRepository
import credentials.CredentialSource
import database.DatabaseOpenHelper
import app.ui.premium.CoroutineErrors
import futures.FutureFunction
import imaging.ImageCloseListener
import imaging.ImageHandle
import imaging.ImageReaderHandler
import inject.Deferred
import inject.Provider
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import json.JsonEncoderConfig
import json.JsonValueWriter
import lambdas.ApplyObserver
import lambdas.Invokable
import listeners.SuccessHandler
import logging.EmptyStateIcons
import mapping.Mapper
import model.LogResponse
import org.jsoup.parser.o0_2
import results.ResultHandler
import retries.RetryFunction
import scheduling.ContextRescheduler
import scheduling.UploadWorker
import snapshots.ObserverHandle
import snapshots.ObserverRegistry
import sqlite.OpenHelper
import app.compose.State
import synchronization.SynchronizationGuard
import tokens.TokenSource

// One class serving many callback interfaces; kind picks the behaviour where several share a method.
class g0_2(@JvmField val target: Any, @JvmField val kind: Int)
    : Callback, androidx.camera.core.impl.utils.futures.a_2, Mapper, androidx.core.view.inputmethod.c_2,
    OpenHelper.Factory, com.google.firebase.components.g_2, Deferred.Handler, OnCompleteListener<Any?>,
    HttpRequestInitializer, com.android.billingclient.api.j0_2, RetryFunction, OnSuccessListener<Any?>,
    androidx.activity.result.b_2, com.google.firebase.firestore.util.r_2, SynchronizationGuard.CriticalSection,
    org.jsoup.select.r_2, OnFailureListener, ObserverHandle,
    ImageCloseListener, o1_2.a_2 {
    /**
     * Both the target and the returned value are cast, so either being of another type throws
     * ClassCastException.
     */
    override fun apply(input: Any) =
        (target as FutureFunction).invoke(input) as com.google.common.util.concurrent.z_2

    /**
     * Builds a DatabaseOpenHelper for the context held as target, taking the name and callback
     * from the configuration; a null or empty name is reported through CoroutineErrors.fail, and
     * if that call returns, null is returned instead of a helper.
     */
    override fun create(config: c2_2): OpenHelper? {
        val context = target as Context
        val name = config.d as String?
        val callback = config.e as o0_2

        return if (name == null || name.length == 0) {
            CoroutineErrors.fail("Must set a non-null database name to a configuration that uses the no backup directory.")
            null
        } else {
            DatabaseOpenHelper(context, name, callback, true, true)
        }
    }

    /**
     * Kind 2 forwards to the wrapped function; any other kind treats the target as a
     * FirebaseFirestore and constructs the result from its fields plus the given queue inside a
     * synchronized block, so construction cannot overlap other code locking the same object.
     */
    override fun applyFunction(
        input: Any
    ): Any = when (kind) {
        2 -> (target as androidx.camera.lifecycle.g_2).invoke(input) as androidx.camera.lifecycle.h_2
        else -> {
            val firestore = target as FirebaseFirestore
            val queue = input as com.google.firebase.firestore.util.f_2
            synchronized(firestore.i) {
                val databaseInfo = com.google.firebase.firestore.core.e_2(firestore.c, firestore.d)
                androidx.work.impl.v_2(
                    firestore.b, databaseInfo, firestore.e, firestore.f, queue, firestore.j,
                    firestore.a.applyFunction(firestore.h) as com.google.firebase.firestore.core.x_2
                )
            }
        }
    }

    /**
     * Replaces the shared list with a copy lacking the first occurrence of this observer; holding
     * ObserverRegistry.lock keeps a concurrent change from being lost between read and write, and
     * disposing twice leaves the list unchanged.
     */
    override fun dispose() {
        val lp = target as ApplyObserver
        synchronized(ObserverRegistry.lock) {
            ObserverRegistry.applyObservers = (ObserverRegistry.applyObservers as Iterable<*>) - lp
        }
    }

    /**
     * The count is raised under the handler's lock, but readImage runs after the lock is released.
     */
    override fun c(
        reader: o1_2
    ) {
        val y = target as ImageReaderHandler
        synchronized(y.lock) {
            y.imageCount++
        }

        y.readImage(reader)
    }

    override fun d(t: com.android.billingclient.api.t_2, list: List<*>) =
        FireflyProBillingRepository.handlePurchasesUpdated(target as FireflyProBillingRepository, t, list)

    override fun onImageClose(image: ImageHandle) =
        (target as z0_2).e(image)

    /**
     * The state is read on each call, so input goes to whichever Invokable it holds at that
     * moment.
     */
    override fun f(input: Any?) {
        ((target as State<*>).value as Invokable).invoke(input)
    }

    /**
     * Only the three matched node types append text; any other node adds nothing, so text builds
     * up in visit order.
     */
    override fun g(node: org.jsoup.nodes.s_2, depth: Int) {
        val accum = target as StringBuilder

        if (node is org.jsoup.nodes.f_2) {
            accum.append(node.G())
        } else if (node is org.jsoup.nodes.e_2) {
            accum.append(node.G())
        } else if (node is org.jsoup.nodes.d_2) {
            val data = node.G()
            accum.append(data)
        }
    }

    /**
     * Both branches swap in the provided source while holding the target's monitor. Kind 6 stores
     * the token source and starts it only if it is not null; the other kind stores the credential
     * source, calls w0, then registers the target's listener on the new source, in that order.
     */
    override fun handle(
        provider: Provider
    ) {
        when (kind) {
            6 -> {
                val tokenProvider = target as com.google.firebase.firestore.auth.a_2
                synchronized(tokenProvider) {
                    val source = provider.get() as TokenSource?
                    tokenProvider.k = source
                    source?.start()
                }

                return
            }
            else -> {
                val credentialsProvider = target as com.google.firebase.firestore.auth.d_2
                synchronized(credentialsProvider) {
                    credentialsProvider.k = provider.get() as CredentialSource?
                    credentialsProvider.w0()
                    credentialsProvider.k.addListener(credentialsProvider.j)
                }

                return
            }
        }
    }

    override fun i(x: com.google.firebase.components.x_2) =
        target

    override fun initialize(request: HttpRequest) {
        GoogleDriveBackupRepository.initializeRequest(
            target as com.google.api.client.googleapis.extensions.android.gms.auth.a_2,
            request
        )
    }

    /**
     * Connection failures become a 500 response and encoding or write failures a 400, while an
     * IOException from reading the status code or parsing the body propagates to the caller.
     */
    @Throws(IOException::class)
    fun sendRequest(input: Any): BackendResponse {
        val backend = target as TransportBackend
        val request = input as BackendRequest
        val url = request.url
        val tag = "TRuntime.${"CctTransportBackend"}"
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }

        val conn = url.openConnection() as HttpURLConnection
        conn.setConnectTimeout(30000)
        conn.setReadTimeout(backend.readTimeout)
        conn.setDoOutput(true)
        // Redirects are not followed, so a 301, 302 or 307 reaches the status switch below and its
        // Location goes back to the caller.
        conn.setInstanceFollowRedirects(false)
        conn.setRequestMethod("POST")
        conn.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // The body below is written through GZIPOutputStream to match this header; Accept-Encoding
        // lets the server answer in gzip, which the 200 branch unpacks.
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // ConnectException and UnknownHostException are IOExceptions, so they must be caught
        // before the general IOException to map to 500 rather than 400.
        try {
            val os: OutputStream? = conn.getOutputStream()
            try {
                GZIPOutputStream(os).use { gzipOutputStream ->
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val config = backend.dataEncoder.config as JsonEncoderConfig
                    val valueWriter = JsonValueWriter(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    valueWriter.add(request.body)
                    valueWriter.close()
                    valueWriter.jsonWriter.flush()
                }
            } catch (t: Throwable) {
                // On a write failure the raw stream is still closed, any close error is attached
                // as suppressed, and the original is rethrown for the catches below.
                try {
                    os?.close()
                } catch (suppressed: Throwable) {
                    t.addSuppressed(suppressed)
                }
                throw t
            }

            os?.close()
        } catch (e: ConnectException) {
            EmptyStateIcons.logError(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return BackendResponse(500, (null as URL?), 0L)
        } catch (e: UnknownHostException) {
            EmptyStateIcons.logError(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return BackendResponse(500, (null as URL?), 0L)
        } catch (e: com.google.firebase.encoders.c_2) {
            EmptyStateIcons.logError(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return BackendResponse(400, (null as URL?), 0L)
        } catch (ioe: IOException) {
            EmptyStateIcons.logError(ioe, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return BackendResponse(400, (null as URL?), 0L)
        }

        // This call sits outside the try, so an IOException here is thrown rather than turned into
        // a response.
        val statusCode = conn.getResponseCode()
        val tag2 = "TRuntime.${"CctTransportBackend"}"
        if (Log.isLoggable(tag2, 4)) {
            Log.i(
                tag2, String.format(
                    "Status Code: %d", statusCode
                )
            )
        }

        EmptyStateIcons.logDebug(
            conn.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s"
        )
        EmptyStateIcons.logDebug(
            conn.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )
        // For example, a 302 yields its Location URL and a wait of 0, a 200 yields the wait parsed
        // from the body, and a 404 yields only the code.
        return when (statusCode) {
            200 -> {
                val inputStream = conn.inputStream
                inputStream.use {
                    // The body is decompressed only when the server labels it gzip; both streams
                    // are closed by use even if parsing fails.
                    val `is` = if ("gzip" == conn.getHeaderField("Content-Encoding")) GZIPInputStream(
                        inputStream
                    ) else inputStream
                    `is`.use {
                        val response = LogResponse.fromJson(
                            BufferedReader(InputStreamReader(`is`))
                        )
                        BackendResponse(statusCode, (null as URL?), response.nextRequestWaitMillis)
                    }
                }
            }

            301, 302, 307 -> {
                val url2 = URL(conn.getHeaderField("Location"))
                BackendResponse(statusCode, url2, 0L)
            }

            else -> BackendResponse(statusCode, (null as URL?), 0L)
        }
    }

    /**
     * Kinds 18 and 19 return the target's result; kind 20 cleans the upload worker's event store
     * and any other kind reschedules contexts, both returning null.
     */
    override fun execute(): Any? = when (kind) {
        18 -> {
            (target as com.google.android.datatransport.runtime.scheduling.persistence.c_2).D()
        }

        19 -> {
            (target as com.google.android.datatransport.runtime.scheduling.persistence.d_2).f()
        }

        20 -> {
            (target as UploadWorker).eventStore.cleanUp()
            null
        }

        else -> {
            val h = target as ContextRescheduler
            val it: Iterator<*>
            // Each loaded context is passed to the scheduler with the value 1; an empty result
            // schedules nothing.
            it = (h.eventStore.loadActiveContexts() as Iterable<*>).iterator()
            while (it.hasNext()) {
                h.scheduler.schedule(it.next() as com.google.android.datatransport.runtime.j_2, 1)
            }

            null
        }
    }

    /**
     * The task's outcome is not inspected, so the chosen action runs whether the task succeeded,
     * failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            8 -> {
                com.google.firebase.messaging.d0_2.c(target as Intent)
                return
            }

            9 -> {
                (target as com.google.firebase.messaging.g0_2).b.trySetResult(null)
                return
            }

            10 -> {
                (target as ScheduledFuture<*>).cancel(false)
                return
            }

            else -> {
                val c = target as ImageHandle
                c.close()
                return
            }
        }
    }

    /**
     * Only an update that is pending, downloading or installing moves to FAILED and then sets
     * authenticatedState to true; in any other phase neither state changes.
     */
    override fun onFailure(e: Exception) {
        val activity = target as MainActivity
        val uiState = activity.uiState
        val value = uiState.value as AppUpdateUiState
        if (listOf(
                AppUpdatePhase.PENDING,
                AppUpdatePhase.DOWNLOADING,
                AppUpdatePhase.INSTALLING
            ).contains(value.phase)
        ) {
            val updated = AppUpdateUiState.withPhase(
                uiState.value as AppUpdateUiState,
                AppUpdatePhase.FAILED
            )
            uiState.value = updated
            activity.authenticatedState.value = true
        }
    }

    /**
     * Kind 14 expects a SuccessHandler as target; any other kind expects a ResultHandler.
     */
    override fun onSuccess(input: Any?) {
        when (kind) {
            14 -> {
                (target as SuccessHandler).invoke(input)
            }

            else -> {
                (target as ResultHandler).invoke(input)
            }
        }
    }
}
