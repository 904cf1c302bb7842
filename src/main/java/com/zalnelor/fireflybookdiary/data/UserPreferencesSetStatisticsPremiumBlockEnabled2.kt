/*
 * Turns one premium statistics block on or off within the stored set of enabled blocks, keeping
 * the others.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.edit
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock

private suspend fun UserPreferences.setStatisticsPremiumBlockEnabled(
    block: StatisticsPremiumBlock,
    enabled: Boolean,
) {
    dataStore.edit { prefs ->
        val current = StatisticsPremiumBlock.decode(prefs[UserPreferences.STATS_ENABLED_BLOCKS]).toMutableSet()
        // Because this is a set, enabling a block that is already enabled, or disabling one that
        // is absent, changes nothing.
        if (enabled) current.add(block) else current.remove(block)
        prefs[UserPreferences.STATS_ENABLED_BLOCKS] = StatisticsPremiumBlock.encode(current)
    }
}
