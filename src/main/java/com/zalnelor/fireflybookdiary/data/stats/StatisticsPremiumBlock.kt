/*
 * Lists the premium statistics blocks and converts a chosen set to and from a stored string.
 * decode reads a list separated by commas, semicolons or pipes, and encode writes a sorted comma
 * list, so decoding an encoded set returns the same set. Blank input means all blocks and "none"
 * means no blocks.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Locale

enum class StatisticsPremiumBlock(val storageKey: String) {
    INSIGHTS("insights"),
    HABIT("habit"),
    FORMATS("formats"),
    ACTIVITY("activity"),
    RANKINGS("rankings"),
    SERIES("series"),
    BOOKS("books");

    companion object {
        fun defaultEnabledBlocks(): Set<StatisticsPremiumBlock> = values().toSet()

        fun decode(raw: String?): Set<StatisticsPremiumBlock> {
            val trimmed = raw?.trim().orEmpty()
            if (trimmed.isBlank()) return defaultEnabledBlocks()
            if (trimmed.equals("none", ignoreCase = true)) return emptySet()

            val enabledKeys = trimmed
                .split(',', ';', '|')
                .map { it.trim().lowercase(Locale.ROOT) }
                .filter { it.isNotBlank() }
                .toSet()

            // Each token may match either the storage key or the lowercased enum name. If no token
            // matches, for example "foo", every block comes back rather than an empty set.
            return values()
                .filterTo(mutableSetOf()) { block ->
                    block.storageKey in enabledKeys || block.name.lowercase(Locale.ROOT) in enabledKeys
                }
                .ifEmpty { defaultEnabledBlocks() }
        }

        fun encode(blocks: Set<StatisticsPremiumBlock>): String {
            if (blocks.isEmpty()) return "none"
            return blocks
                .map { it.storageKey }
                .sorted()
                .joinToString(",")
        }
    }
}
