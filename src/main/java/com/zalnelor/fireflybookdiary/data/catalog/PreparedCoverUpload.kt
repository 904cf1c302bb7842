/*
 * Holds a prepared cover file and its MIME type; closing it deletes only files marked for
 * deletion.
 */
package com.zalnelor.fireflybookdiary.data.catalog

import java.io.File

class PreparedCoverUpload internal constructor(
    val file: File,
    val mimeType: String,
    private val deleteAfterUse: Boolean,
) : AutoCloseable {
    override fun close() {
        if (deleteAfterUse) file.delete()
    }
}
