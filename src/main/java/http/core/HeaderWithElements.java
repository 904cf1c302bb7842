package http.core;

import element.HeaderElement;

/**
 * A header that exposes its {@link HeaderElement elements}.
 */
public interface HeaderWithElements extends Header {

    /**
     * Obtains the elements contained in this header.
     *
     * @return the header elements
     */
    HeaderElement getElements();


}
