/*
 * Declares four fixed export formats as enum constants: TXT, IMAGE, PDF and CSV.
 */
package app.stats.ui;

public enum ExportFormat {
    TXT,
    IMAGE,
    PDF,
    CSV
}
