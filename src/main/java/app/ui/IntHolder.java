/*
 * Mutable box holding one nullable Integer in its public value field.
 */
package app.ui;

public final class IntHolder {
    public Integer value;
}
