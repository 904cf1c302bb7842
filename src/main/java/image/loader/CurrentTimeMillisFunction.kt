/*
 * Wraps System.currentTimeMillis as a zero-argument function returning Long. Owner, name and JVM
 * signature details go to the j_2 superclass.
 */
package image.loader

import app.functions.Function0
import kotlin.jvm.internal.j_2

class CurrentTimeMillisFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    j_2(
        arity,
        owner,
        name,
        signature,
        flags
    ), Function0<Long> {
    companion object {
        /**
         * One shared instance; the descriptor "()J" means no arguments and a long result.
         */
        val CURRENT_TIME_MILLIS: CurrentTimeMillisFunction = CurrentTimeMillisFunction(
            0,
            System::class.java,
            "currentTimeMillis",
            "currentTimeMillis()J",
            0
        )
    }

    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
