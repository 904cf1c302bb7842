/*
 * Five sort choices; their declared order fixes each ordinal, with DEFAULT_STATUS at 0.
 */
package app.firefly.ui;

public enum SortOrder3 {
	DEFAULT_STATUS, DATE_DESC, DATE_ASC, RATING_DESC, TITLE_ASC
}
