package preview

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Opt-in marker annotation.
 */
@RequiresOptIn
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class DiaryPreview
