package http.core;

/**
 * A generic HTTP response with a status line.
 */
public interface HttpResponse extends HeaderContainer {

    /**
     * Obtains the status line of this response.
     *
     * @return the status line
     */
    StatusLine getStatusLine();


    /**
     * Obtains the message entity of this response.
     *
     * @return the response entity
     */
    HttpEntity getEntity();

}// interface HttpResponse
