/*
 * Provider subtype with a type parameter that adds no members of its own.
 */
package di;

public interface TypedProvider<T> extends providers.Provider<T> {
}
