/*
 * Extends LegacyCloseable without adding members, so implementers supply only close().
 */
package typeutil;

public interface ManagedCloseable extends LegacyCloseable {
}
