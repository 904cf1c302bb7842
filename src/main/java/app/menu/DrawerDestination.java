/*
 * Names the drawer targets that ResetStateAction kinds write into shared menu state.
 */
package app.menu;

public enum DrawerDestination {
    START,
    CALENDAR,
    MESSAGES,
    AWARDS,
    UPDATE,
    MATRIX,
    RESET
}
