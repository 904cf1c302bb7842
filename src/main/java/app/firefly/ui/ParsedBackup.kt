package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BackupData

/** Parsed backup payload with optional metadata and the checksum result, if one was checked. */
data class ParsedBackup(
    val payload: BackupData,
    val meta: BackupMetaV2?,
    val checksumOk: Boolean?,
)
