/*
 * Lists the seven book format values, from ALL through MIXED, OTHER and UNSET.
 */
package app.firefly.ui;

public enum BookFormat2 {
    ALL,
    PAPER,
    EBOOK,
    AUDIO,
    MIXED,
    OTHER,
    UNSET
}
