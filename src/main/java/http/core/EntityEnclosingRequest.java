package http.core;

/**
 * A request with an entity.
 */
public interface EntityEnclosingRequest extends HttpMessage {

    /**
     * Passes the message entity to this message.
     *
     * @param entity the new message entity
     */
    void setEntity(HttpEntity entity);

}// interface EntityEnclosingRequest
