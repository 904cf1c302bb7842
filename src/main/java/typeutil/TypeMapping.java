/*
 * Generic interface over type parameters S and T, declaring no members.
 */
package typeutil;

public interface TypeMapping<S, T> {
}
