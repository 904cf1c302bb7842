/*
 * Defines the three phases of opening a pack, IDLE, OPENING and DONE, which the pack screen keeps
 * in remembered state.
 */
package app.cards;

public enum PackOpenState {
    IDLE, OPENING, DONE,
}
