/*
 * Generic marker interface with no members.
 */
package app.util;

public interface Tagged<I> {
}
