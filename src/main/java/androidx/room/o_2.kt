/*
 * Declares a marker annotation with no members for classes, kept in compiled binaries but not
 * visible to reflection at runtime.
 */
package androidx.room

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
public annotation class o_2()
