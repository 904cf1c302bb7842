package stats

/** A tag and the number of books that carry it. */
data class TagCount(val tag: String, val count: Int)
