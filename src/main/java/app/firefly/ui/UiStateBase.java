/*
 * Declares an empty abstract class with no fields or methods, so subclasses inherit nothing from
 * it.
 */
package app.firefly.ui;

public abstract class UiStateBase {}
