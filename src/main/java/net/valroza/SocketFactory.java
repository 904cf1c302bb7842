/*
 * Deprecated empty marker type for the socket factories that HostKey wraps.
 */
package net.valroza;

@Deprecated
public interface SocketFactory {
}
