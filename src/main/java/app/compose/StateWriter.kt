/*
 * Declares writing a plain value, writing a value into a TrackedRecord, and finishing a write.
 */
package app.compose

interface StateWriter {
    fun writeValue(value: Any?)

    fun writeRecord(themeTypeRecord: TrackedRecord, value: Any?): WriteResult

    fun finishWrite(effectName: TrackedRecord)
}
