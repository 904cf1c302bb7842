/*
 * Generic marker interface over T with no members.
 */
package typeutil;

public interface Holder<T> {
}
