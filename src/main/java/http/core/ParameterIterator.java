/*
 * Iterator over plain Objects that adds nothing to java.util.Iterator.
 */
package http.core;

import java.util.Iterator;

public interface ParameterIterator extends Iterator<Object> {

}// interface ParameterIterator
