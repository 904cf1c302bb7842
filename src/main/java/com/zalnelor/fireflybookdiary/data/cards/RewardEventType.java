/*
 * Holds the string names of reward event kinds as constants on a singleton with a private
 * constructor, so every caller uses the same spelling for each event name.
 */
package com.zalnelor.fireflybookdiary.data.cards;

import annotations.NotNullAnnotation;

import stability.Stable;

@Stable
public final class RewardEventType {
    public static final int $stable = 0;

    @NotNullAnnotation
    public static final RewardEventType INSTANCE = new RewardEventType();

    @NotNullAnnotation
    public static final String BOOK_FINISHED = "BOOK_FINISHED";

    @NotNullAnnotation
    public static final String PACK_GRANTED = "PACK_GRANTED";

    @NotNullAnnotation
    public static final String CARD_REVEALED = "CARD_REVEALED";

    private RewardEventType() {
    }
}
