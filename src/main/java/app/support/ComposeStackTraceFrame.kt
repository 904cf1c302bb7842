/*
 * Represents one composition stack frame by its group offset. Equality compares only groupOffset,
 * and the sourceInfo argument is not stored, so toString prints null for it.
 */
package app.support

import android.support.v4.media.session.h_2

class ComposeStackTraceFrame(sourceInfo: h_2?, val groupOffset: Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComposeStackTraceFrame) {
            return false
        }
        if (groupOffset != other.groupOffset) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "ComposeStackTraceFrame(sourceInfo=" + null + ", groupOffset=" + groupOffset + ")"
    }
}
