/*
 * Holds quotes under a key, a title and an optional subtitle.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Quote

data class QuoteGroup(val key: String, val title: String, val subtitle: String?, val quotes: List<Quote>)
