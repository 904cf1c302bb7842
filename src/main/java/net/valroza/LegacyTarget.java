/*
 * Deprecated member-less subtype of SocketTarget with no members of its own.
 */
package net.valroza;

@Deprecated
public interface LegacyTarget extends SocketTarget {
}
