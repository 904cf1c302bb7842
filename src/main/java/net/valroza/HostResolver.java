/*
 * Deprecated single-method contract that supplies an InetAddress.
 */
package net.valroza;

import java.net.InetAddress;

@Deprecated
public interface HostResolver {
    InetAddress address();
}
