/*
 * Reports whether a text state's stored text equals the text its current layout result was built
 * from. Flags 0 and 1 return false for a null state and otherwise delegate to a flag-2 instance.
 */
package app.ui

class SelectionCheck(
    val textState: c1.n2_2?,
    val _flag: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (this._flag) {
            0 -> {
                val textState = this.textState
                return if (textState != null) SelectionCheck(textState, 2).invoke() as Boolean else false
            }
            1 -> {
                val textState = this.textState
                return if (textState != null) SelectionCheck(textState, 2).invoke() as Boolean else false
            }
            else -> {
                // True when the stored text is the one the current layout result was built from
                val textState = this.textState!!
                val text = textState.b
                // A null layout result makes the comparison false.
                val layoutResult = textState.a.value as l4.u0_2?
                val layoutText = layoutResult?.a?.a
                return text == layoutText
            }
        }
    }
}
