/*
 * Four choices for filtering by language; declaration order fixes each ordinal.
 */
package app.firefly.ui;

public enum LanguageFilter {
    ALL,
    UKRAINIAN,
    FOREIGN,
    UNSET
}
