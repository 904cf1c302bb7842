package app.ui3

/** Which Pro offer the upsell screen shows: Calendar Pro or Share Pro. */
enum class ShareKind { CALENDAR, SHARE }

/** The texts and icons of one upsell offer, in the order showUpsellContent passes them. */
data class ShareContent(
    val eyebrow: Int,
    val title: Int,
    val subtitle: Int,
    val previewTitle: Int,
    val previewCaption: Int,
    val previewLeft: Int,
    val previewCenter: Int,
    val previewRight: Int,
    val benefit1Title: Int,
    val benefit1: Int,
    val benefit2Title: Int,
    val benefit2: Int,
    val benefit3Title: Int,
    val benefit3: Int,
    val purchaseNote: Int,
    val primaryAction: Int,
    val heroIcon: Int,
    val previewLeftIcon: Int,
    val previewCenterIcon: Int,
    val previewRightIcon: Int,
)
