/*
 * Immutable record of a backup's schema, creation time, app version and payload hash.
 */
package app.firefly.ui

data class BackupMetaV2(
    val schemaVersion: Int,
    val createdAtMillis: Long,
    val appVersionName: String?,
    val appVersionCode: Long,
    val payloadSha256: String?
)
