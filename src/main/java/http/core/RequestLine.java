package http.core;

/**
 * The first line of a request message.
 */
public interface RequestLine {

    /**
     * Returns the request method.
     *
     * @return the request method
     */
    String getMethod();


    /**
     * Returns the protocol version of the request.
     *
     * @return the protocol version of the request
     */
    ProtocolVersion getProtocolVersion();


    /**
     * Returns the target of the request.
     *
     * @return the target of the request
     */
    String getUri();

}// interface RequestLine
