/*
 * Hands the quote id to CommonHelpers.notifyValue under the last-quote-id key.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setLastQuoteId(id: Int) {
    CommonHelpers.notifyValue(id, this, UserPreferences.LAST_QUOTE_ID)
}
