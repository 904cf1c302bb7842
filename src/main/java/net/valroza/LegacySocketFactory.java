/*
 * Deprecated member-less subtype of SocketFactory, which HostKey treats as secure.
 */
package net.valroza;

@Deprecated
public interface LegacySocketFactory extends SocketFactory {
}
