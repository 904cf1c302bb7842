/*
 * Factory that builds a MultiHandler from a context and a requested class.
 */
package creators

import android.content.Context
import app.db.MultiHandler
import kotlin.reflect.KClass

fun interface ContextCreator<T, V> {
    fun create(context: Context, type: KClass<out T>): MultiHandler
}
