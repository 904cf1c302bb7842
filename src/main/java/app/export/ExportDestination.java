/*
 * Two export destination constants; their declaration order fixes each ordinal.
 */
package app.export;

public enum ExportDestination {
    HOME,
    OTHER_EXPORTS
}
