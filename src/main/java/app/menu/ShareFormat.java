/*
 * Lists the formats that ResetStateAction kinds 2, 3 and 4 store.
 */
package app.menu;

public enum ShareFormat {
    SHORT,
    LONG,
    IMAGE
}
