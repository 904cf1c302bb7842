package http.core;

import java.io.InputStream;

/**
 * The entity in an HTTP message.
 */
public interface HttpEntity {

    /**
     * Returns an input stream with the entity content.
     *
     * @return an input stream that returns the entity content
     */
    InputStream getContent();

    /**
     * Obtains the Content-Encoding header.
     *
     * @return the Content-Encoding header
     */
    Header getContentEncoding();


    /**
     * Obtains the length of this entity's content.
     *
     * @return the content length
     */
    long getContentLength();


    /**
     * Obtains the Content-Type header.
     *
     * @return the Content-Type header for this entity
     */
    Header getContentType();

}// interface HttpEntity
