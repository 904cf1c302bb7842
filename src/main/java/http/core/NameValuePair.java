package http.core;

/**
 * A name/value pair with accessors.
 *
 */
public interface NameValuePair {

    /**
     * Obtains the name of this pair.
     *
     * @return the name associated with this name/value pair
     */
    String getName();


    /**
     * Obtains the value of this pair.
     *
     * @return this value
     */
    String getValue();

}
