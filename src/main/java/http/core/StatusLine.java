package http.core;

/**
 * The first line of a {@link HttpResponse response message}.
 * It contains the response status.
 */
public interface StatusLine {

    /**
     * Returns the status code from the status line.
     *
     * @return the status code
     */
    int getStatusCode();


    /**
     * Returns the reason phrase from the status line.
     *
     * @return the reason phrase
     */
    String getReasonPhrase();

}// interface StatusLine
