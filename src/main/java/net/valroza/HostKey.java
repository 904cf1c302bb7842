/*
 * Identifies a host by its lower-cased name, its port and whether its socket factory is a
 * LegacySocketFactory. The constructor checks the factory and port, then wraps the factory in a
 * SecureSocketWrapper or a plain SocketWrapper. equals and hashCode use only the name, port and
 * secure flag, never the wrapper. toString caches "name:port" in description on its first call.
 */
package net.valroza;

import androidx.camera.core.impl.utils.executor.i_2;

import db.AudioQuoteIcons;

import java.util.Locale;

public final class HostKey {
    public String description;
    public final String hostName;
    public final boolean secure;
    public final SocketTarget socketWrapper;
    public final int port;

    public HostKey(String host, SocketFactory socketFactory, int port) {
        i_2.D(socketFactory, "Socket factory");
        i_2.h("Port is invalid", port > 0 && port <= 65535);
        // Locale.ENGLISH keeps lower-casing independent of the default locale; a Turkish default,
        // for example, would otherwise change how 'I' is lowered and break equality between keys.
        this.hostName = host.toLowerCase(Locale.ENGLISH);
        // Only LegacySocketFactory instances count as secure, and that flag takes part in
        // equality, so the same host and port with different factory kinds are unequal keys.
        if (socketFactory instanceof LegacySocketFactory) {
            this.socketWrapper = new SecureSocketWrapper((LegacySocketFactory) socketFactory);
            this.secure = true;
        } else {
            this.socketWrapper = new SocketWrapper(socketFactory);
            this.secure = false;
        }
        this.port = port;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HostKey) {
            HostKey hostKey = (HostKey) obj;
            if (this.hostName.equals(hostKey.hostName) && this.port == hostKey.port && this.secure == hostKey.secure) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashString = AudioQuoteIcons.hashString(AudioQuoteIcons.hashInt(17, this.port), this.hostName);
        return AudioQuoteIcons.hashInt(hashString, this.secure ? 1 : 0);
    }

    @Override
    public final String toString() {
        // description is filled lazily and never cleared. Because hostName and port are final, the
        // cached text stays accurate.
        if (this.description == null) {
            this.description = this.hostName + ":" + Integer.toString(this.port);
        }
        return this.description;
    }
}
