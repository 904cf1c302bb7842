/*
 * Wraps a socket factory and delegates equality and hashing entirely to it.
 */
package net.valroza;

public class SocketWrapper implements SocketTarget {
    public final SocketFactory socket;

    public SocketWrapper(SocketFactory netProvider) {
        this.socket = netProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof SocketWrapper) {
            return this.socket.equals(((SocketWrapper) obj).socket);
        }
        // A non-wrapper argument is compared against the factory itself, so a wrapper can equal
        // its raw factory; the reverse comparison depends on the factory's own equals.
        return this.socket.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.socket.hashCode();
    }
}
