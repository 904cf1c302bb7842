package http.core;

/**
 * Represents an HTTP header field.
 */
public interface Header extends NameValuePair {

}// interface Header
