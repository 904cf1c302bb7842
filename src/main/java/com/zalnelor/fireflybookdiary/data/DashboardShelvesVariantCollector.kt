/*
 * Converts each Preferences snapshot into a DashboardShelvesVariant. The stored key, or null when
 * it is unset, is resolved by fromStorageKey before it is emitted.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardShelvesVariantCollector(
	private val collector: FlowCollector<DashboardShelvesVariant>,
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		collector.emit(DashboardShelvesVariant.fromStorageKey(value[UserPreferences.DASHBOARD_SHELVES_VARIANT]))
	}
}
