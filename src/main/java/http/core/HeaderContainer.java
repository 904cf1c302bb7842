package http.core;

/**
 * Header access shared by both HttpMessage and HttpResponse, which extend it.
 */
public interface HeaderContainer {

    /**
     * Returns all the headers of this message.
     *
     * @return all headers
     */
    Header[] getAllHeaders();


    /**
     * Retrieves the last header that has the given name.
     *
     * @param name the name of the header to look for
     * @return the last header that has the name
     */
    Header getLastHeader(String name);


}// Interface HeaderContainer
