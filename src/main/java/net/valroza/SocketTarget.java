/*
 * Deprecated empty marker type for the socket wrappers that HostKey holds.
 */
package net.valroza;

@Deprecated
public interface SocketTarget {
}
