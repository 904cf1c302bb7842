package http.core;

import androidx.camera.core.impl.utils.executor.i_2;

import java.io.Serializable;

/**
 * Represents a protocol version.
 */
public abstract class ProtocolVersion implements Serializable, Cloneable {

    /**
     * Protocol name, always "HTTP".
     */
    public final String protocol;

    /**
     * Protocol major version.
     */
    public final int major;

    /**
     * Protocol minor version.
     */
    public final int minor;


    /**
     * Creates a protocol version.
     *
     * @param major the protocol major version
     * @param minor the protocol minor version
     */
    public ProtocolVersion(int major, int minor) {

        // The protocol name is fixed here, so any two versions with equal major and minor numbers
        // compare equal.
        protocol = "HTTP";

        i_2.C(
                major, "Protocol major version");
        this.major = major;

        i_2.C(
                minor, "Protocol minor version");
        this.minor = minor;
    }


    /**
     * Tests whether another object is a protocol version with the same
     * protocol name, major and minor number.
     *
     * @param that the object to compare with
     * @return <code>true</code> if name and both numbers match,
     * <code>false</code> otherwise
     */
    @Override
    public final boolean equals(Object that) {

        if (this == that) {
            return true;
        }
        // instanceof admits any subclass, so versions of different subclasses with the same
        // numbers are equal; equals is final, so subclasses cannot change this.
        if (!(that instanceof ProtocolVersion)) {
            return false;
        }
        ProtocolVersion pv = (ProtocolVersion) that;

        return ((this.protocol.equals(pv.protocol)) &&
                (this.major == pv.major) && (this.minor == pv.minor));
    }


    /**
     * Obtains a hash code for this protocol version.
     *
     * @return the hash code for this protocol version
     */
    @Override
    public final int hashCode() {
        // Major is scaled so it does not overlap minor before the XOR; HTTP/1.1 hashes to
        // protocol.hashCode() ^ 100000 ^ 1.
        return protocol.hashCode() ^ (major * 100000) ^ minor;
    }


    /**
     * Creates the string representation of this protocol version.
     *
     * @return a protocol version string like <code>HTTP/1.1</code>
     */
    @Override
    public final String toString() {

        StringBuilder buffer = new StringBuilder();

        buffer.append(protocol);
        buffer.append('/');

        buffer.append(Integer.toString(major));
        buffer.append('.');
        buffer.append(Integer.toString(minor));
        return buffer.toString();

    }


    /**
     * Creates a copy of this protocol version.
     *
     * @return a copy of this protocol version
     */
    @Override
    public final Object clone()
            throws CloneNotSupportedException {

        // All fields are final Strings or ints, so the shallow copy from Object.clone shares
        // nothing mutable.
        return super.clone();
    }


}// class ProtocolVersion
