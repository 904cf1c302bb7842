package app.calendar

import androidx.compose.runtime.saveable.SaverScope

/** Saves a value as a list, checking that every non-null item can be saved. */
class ModeLambda(private val save: SaverScope.(Any?) -> List<Any?>) : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?): Any? {
        // Only non-null items are checked with canBeSaved. A failing item throws, naming its
        // index.
        val list = scope.save(value)
        for (index in list.indices) {
            val item = list[index]
            if (item != null && !scope.canBeSaved(item)) {
                throw IllegalArgumentException("item at index $index can't be saved: $item")
            }
        }
        // An empty list is saved as null. Otherwise the items are copied into an ArrayList.
        return if (list.isNotEmpty()) ArrayList(list) else null
    }
}
