/*
 * Holds one shelf entry's route key, title resource, count, style and optional icon.
 */
package app.firefly.ui

data class DashboardShelfItem(
    val routeKey: String,
    val titleRes: Int,
    val count: Int,
    val style: BookTab = BookTab.GENRE,
    val iconRes: Int?,
)
