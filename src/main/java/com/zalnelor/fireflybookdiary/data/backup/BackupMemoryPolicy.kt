package com.zalnelor.fireflybookdiary.data.backup

import com.google.gson.Gson
import com.google.gson.stream.JsonWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.security.DigestOutputStream
import java.security.MessageDigest

/**
 * Size limits and JSON serialization helpers for backups.
 */
object BackupMemoryPolicy {
    /** Upper bound in bytes for a single embedded binary asset. */
    const val MAX_EMBEDDED_BINARY_ASSET_BYTES: Long = 24L * 1024L * 1024L

    /** Output stream that drops everything written to it. */
    internal object DiscardingOutputStream : OutputStream() {
        override fun write(b: Int) {}

        override fun write(b: ByteArray, off: Int, len: Int) {}
    }

    /** Hashes the UTF-8 JSON form of [value] without keeping the JSON in memory. */
    fun <T : Any> sha256OfJson(gson: Gson, value: T, clazz: Class<T>): String {
        val md = MessageDigest.getInstance("SHA-256")
        DigestOutputStream(DiscardingOutputStream, md).use { dos ->
            val w = JsonWriter(dos.writer(Charsets.UTF_8))
            gson.toJson(value, clazz, w)
            w.flush()
        }
        // Each digest byte becomes two lowercase hex digits, so the result is always 64 characters
        // long.
        return md.digest().joinToString("") { b -> "%02x".format(b) }
    }

    /**
     * Unlike sha256OfJson, this keeps the whole JSON in memory; the 128 KiB buffer grows as
     * needed.
     */
    fun <T : Any> toJsonUtf8Bytes(gson: Gson, value: T, clazz: Class<T>): ByteArray {
        val baos = ByteArrayOutputStream(128 * 1024)
        val w = JsonWriter(baos.writer(Charsets.UTF_8))
        gson.toJson(value, clazz, w)
        // The writer buffers internally, so without this flush the tail of the JSON would be
        // missing from the bytes.
        w.flush()
        return baos.toByteArray()
    }
}
