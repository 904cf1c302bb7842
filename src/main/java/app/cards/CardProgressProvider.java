/*
 * Supplies a card's progress on demand and returns 0.0f when no power object was given; both modes
 * run the same code.
 */
package app.cards;

import com.zalnelor.fireflybookdiary.data.cards.PowerEngine;

public final class CardProgressProvider implements kh.a_2 {
    public final int mode;
    public final PowerEngine.CardPower power;

    public CardProgressProvider(PowerEngine.CardPower power, int mode) {
        this.mode = mode;
        this.power = power;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0: {
                PowerEngine.CardPower cardPower = this.power;
                // A null power yields 0.0f instead of a NullPointerException.
                return cardPower != null ? cardPower.getProgress() : 0.0f;
            }
            default: {
                PowerEngine.CardPower cardPower = this.power;
                return cardPower != null ? cardPower.getProgress() : 0.0f;
            }
        }
    }
}
