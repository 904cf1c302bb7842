/*
 * A coroutine exception handler bound to a given context key. Its handling method is empty, so
 * reported exceptions are ignored.
 */
package app.imageload;

import kotlinx.coroutines.CoroutineExceptionHandler;

import coroutine.AbstractCoroutineContextElement;
import coroutine.CoroutineContext;

public final class ExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	public ExceptionLogger(CoroutineContext.CoroutineContextKey key) {
		super(key);
	}

	@Override
	public final void k(Throwable exception, CoroutineContext context) {
	}
}
