// Stand-in for the Drive v3 REST client (not served here). Files of the "appDataFolder" space
// are kept in the app's own storage (filesDir/google_drive_stand_in/<account>/), one content
// file and one name file per Drive file id; the file's modified time is the content file's.
package com.google.api.services.drive

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.ByteArrayContent
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.util.DateTime
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

/**
 * The real Drive.Builder builds without a selected account and fails only when a request runs, but
 * this stub's build throws at once.
 */
class Drive private constructor(private val root: java.io.File) {

    class Builder(transport: NetHttpTransport, jsonFactory: GsonFactory, private val credential: GoogleAccountCredential) {
        private var initializer: HttpRequestInitializer? = null

        fun setApplicationName(name: String): Builder = this

        fun setHttpRequestInitializer(value: HttpRequestInitializer): Builder = apply { initializer = value }

        fun build(): Drive {
            initializer?.initialize(HttpRequest())
            val account = credential.selectedAccount?.name ?: throw IOException("401 Unauthorized: no account selected")
            return Drive(java.io.File(credential.context.filesDir, "google_drive_stand_in/" + account.replace(Regex("[^A-Za-z0-9._@-]"), "_")))
        }
    }

    fun files() = Files()

    inner class Files {
        fun list() = ListRequest()

        fun get(fileId: String) = Get(fileId)

        fun create(metadata: File, content: ByteArrayContent) = Write(null, metadata, content)

        fun update(fileId: String, metadata: File?, content: ByteArrayContent) = Write(fileId, metadata, content)
    }

    private fun content(id: String) = java.io.File(root, "$id.data")

    private fun nameFile(id: String) = java.io.File(root, "$id.name")

    private fun describe(id: String) = File().apply {
        this.id = id
        setName(nameFile(id).readText())
        modifiedTime = DateTime(content(id).lastModified())
    }

    inner class ListRequest {
        private var query: String? = null

        fun setSpaces(spaces: String): ListRequest = this

        fun setQ(q: String): ListRequest = apply { query = q }

        /**
         * orderBy is ignored, and execute always sorts newest first; fields is ignored too, so
         * every file still carries id, name and modified time.
         */
        fun setOrderBy(orderBy: String): ListRequest = this

        fun setFields(fields: String): ListRequest = this

        /** Only "name = '...'" is understood in the query; files come newest first. */
        fun execute(): FileList {
            val wanted = query?.let { Regex("name = '([^']*)'").find(it)?.groupValues?.get(1) }
            // Every match comes back in one list with no page token, whereas the real API pages
            // results.
            val ids = root.listFiles { f -> f.name.endsWith(".name") }.orEmpty().map { it.name.removeSuffix(".name") }
            return FileList(ids.map(::describe).filter { wanted == null || it.name == wanted }.sortedByDescending { it.modifiedTime.value })
        }
    }

    inner class Get(private val fileId: String) {
        fun executeMediaAndDownloadTo(output: OutputStream) {
            val file = content(fileId)
            if (!file.isFile) throw IOException("404 File not found: $fileId")
            file.inputStream().use { it.copyTo(output) }
        }
    }

    inner class Write(private val fileId: String?, private val metadata: File?, private val media: ByteArrayContent) {
        fun setFields(fields: String): Write = this

        fun execute(): File {
            val id = fileId ?: UUID.randomUUID().toString()
            if (fileId != null && !nameFile(id).isFile) throw IOException("404 File not found: $id")
            root.mkdirs()
            content(id).writeBytes(media.bytes)
            metadata?.name?.let { nameFile(id).writeText(it) }
            return describe(id)
        }
    }
}
