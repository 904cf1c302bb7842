/*
 * Two ways of entering input, manual or OCR, with MANUAL at ordinal 0 and OCR at 1.
 */
package app.firefly.ui;

public enum InputMode {
    MANUAL,
    OCR
}
