/*
 * Runs one of three suspend actions chosen by variant, each taking its argument as a
 * connection-like host. Variant 0 forwards the argument to s2_2.a. Variant 1 runs variant 0
 * through host.c with IMMEDIATE and returns its set of results. Variant 2 compares the database's
 * per-index observer counts with its observed flags under a shared lock, then hands the resulting
 * ADD/REMOVE steps to r2_2 through host.c.
 */
package androidx.room

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock

/** Suspend lambdas of the invalidation tracker, selected by [variant]. */
class n2_2(
    private val variant: Int,
    private val database: s2_2,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> return s2_2.a(database, argument as g2_2)
            1 -> {
                val host = argument as i2_2
                // When host.a() is true the call is skipped and an empty set is returned.
                if (host.a()) {
                    return emptySet<Any?>()
                }
                // An SQLException from the nested call is absorbed and yields an empty set rather
                // than propagating.
                return try {
                    host.c(
                        h2_2.IMMEDIATE,
                        n2_2(0, database),
                    ) as Set<*>
                } catch (e: SQLException) {
                    emptySet<Any?>()
                }
            }

            else -> {
                val host = argument as i2_2
                if (host.a()) {
                    return Unit
                }
                val holder = database.h
                val counts = holder.d as LongArray
                val lock = holder.c as ReentrantLock
                lock.lock()
                // Stays null unless a sync was requested and at least one index changed, so host.c
                // is only called when there is work.
                var steps: Array<p0_2?>? = null
                try {
                    // Only when a sync was requested: compare observer counts with the observed flags
                    if (holder.b) {
                        holder.b = false
                        val length = counts.size
                        val built = arrayOfNulls<p0_2>(length)
                        var changed = 0
                        // For example, counts [2,0,0] with flags [false,false,true] give [ADD,
                        // NO_OP, REMOVE], and the flags become [true,false,false].
                        for (i in 0 until length) {
                            val differs = (counts[i] > 0L) != (holder.e as BooleanArray)[i]
                            val flags = holder.e as BooleanArray
                            built[i] = if (differs) {
                                // The flag is updated while the lock is still held, so a later
                                // pass sees this index as already in step.
                                flags[i] = (counts[i] > 0L)
                                changed = 1
                                if (counts[i] > 0L) p0_2.ADD else p0_2.REMOVE
                            } else {
                                p0_2.NO_OP
                            }
                        }
                        if (changed != 0) {
                            steps = built
                        }
                    }
                } finally {
                    // The lock is released before host.c runs, so it covers only reading and
                    // updating the shared arrays and flags.
                    lock.unlock()
                }
                if (steps != null) {
                    host.c(
                        h2_2.IMMEDIATE,
                        r2_2(steps!!, database, host, null),
                    )
                }
                return Unit
            }
        }
    }
}
