/*
 * SocketWrapper for legacy factories that also keeps the factory under its narrower type. It
 * inherits final equals and hashCode, so it compares equal to a plain wrapper around the same
 * factory.
 */
package net.valroza;

public final class SecureSocketWrapper extends SocketWrapper implements LegacyLayeredTarget {
    public final LegacySocketFactory secureSocket;

    public SecureSocketWrapper(LegacySocketFactory socketFactory) {
        super(socketFactory);
        this.secureSocket = socketFactory;
    }
}
