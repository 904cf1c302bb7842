package http.core;

/**
 * Final, so the equals and hashCode inherited from ProtocolVersion hold for every HTTP version.
 */
public final class HttpVersion
        extends ProtocolVersion {

    /**
     * HTTP protocol version 1.1
     */
    public final static HttpVersion HTTP_1_1;

    static {
        // versions 0.9 and 1.0 are constructed but not kept
        new HttpVersion(0, 9);
        new HttpVersion(1, 0);
        HTTP_1_1 = new HttpVersion(1, 1);
    }


    /**
     * Create an HTTP protocol version designator.
     *
     * @param major the major version number of the HTTP protocol
     * @param minor the minor version number of the HTTP protocol
     */
    public HttpVersion(int major, int minor) {
        super(major, minor);
    }


}// class HttpVersion
