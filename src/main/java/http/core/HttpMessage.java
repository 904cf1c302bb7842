package http.core;

/**
 * A generic HTTP message.
 */
public interface HttpMessage extends HeaderContainer {

}// interface HttpMessage
