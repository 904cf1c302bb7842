// Stand-ins for the Drive v3 file metadata (not served here).
package com.google.api.services.drive.model

import com.google.api.client.util.DateTime

/**
 * Unset id and modifiedTime read "" and DateTime(0) here, where the real model gives null.
 */
class File {
    var id: String = ""
    private var fileName: String? = null
    private var parentIds: List<String>? = null
    var modifiedTime: DateTime = DateTime(0)

    val name: String? get() = fileName
    val parents: List<String>? get() = parentIds

    fun setName(value: String?): File = apply { fileName = value }

    fun setParents(value: List<String>?): File = apply { parentIds = value }
}

class FileList(val files: List<File>?)
