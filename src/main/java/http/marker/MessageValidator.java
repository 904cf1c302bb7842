/*
 * Empty interface bound to a HeaderContainer subtype, with no methods.
 */
package http.marker;

import http.core.HeaderContainer;

public interface MessageValidator<T extends HeaderContainer> {
}
