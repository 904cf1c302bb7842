/*
 * Pairs backup metadata with a payload that may be absent.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BackupData

internal data class BackupFileV2(
    val meta: BackupMetaV2,
    val payload: BackupData?
)
