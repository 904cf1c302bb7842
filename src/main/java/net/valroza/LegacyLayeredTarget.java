/*
 * Deprecated member-less subtype of SocketTarget, which SecureSocketWrapper implements.
 */
package net.valroza;

@Deprecated
public interface LegacyLayeredTarget extends SocketTarget {
}
