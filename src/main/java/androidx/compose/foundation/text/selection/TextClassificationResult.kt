/*
 * Holds some text, a selection packed into a Long, and the platform TextClassification for that
 * text, as a value with field-wise equality, hashing and a readable toString.
 */
package androidx.compose.foundation.text.selection

import android.view.textclassifier.TextClassification

class TextClassificationResult(text: CharSequence, selection: Long, textClassification: TextClassification) {
    @JvmField
    val text: CharSequence

    @JvmField
    val selection: Long

    @JvmField
    val textClassification: TextClassification

    init {
        this.text = text
        this.selection = selection
        this.textClassification = textClassification
    }

    /**
     * Returns true only for another TextClassificationResult whose text matches by equals, whose
     * selection passes l4.w0_2.b, and whose classification matches by equals. Text is checked
     * first, and the other two are checked only when it matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextClassificationResult) {
            return false
        }
        val that = other
        return if (this.text != that.text) {
            false
        } else l4.w0_2.b(this.selection, that.selection) && this.textClassification == that.textClassification
    }

    override fun hashCode(): Int {
        l4.w0_2.c
        return j0.f0_2.e(this.text.hashCode() * 31, 31, this.selection) + this.textClassification.hashCode()
    }

    override fun toString(): String {
        // The selection is printed through l4.w0_2.h, not as the raw Long.
        return "TextClassificationResult(text=" + this.text + ", selection=" + l4.w0_2.h(this.selection) + ", textClassification=" + this.textClassification + ")"
    }
}
