/*
 * Turns the callback-driven OpenPackCoroutine job into a suspending call that returns whatever
 * result its callback passes back.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.firefly.ui.BookViewModel
import app.firefly.ui.OpenPackCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitLifecycleCoroutine(
    val viewModel: BookViewModel
) {
    // Suspends until the callback resumes the continuation with the result.
    suspend operator fun invoke(): Any? = suspendCancellableCoroutine<Any?> { continuation ->
        val callback = PackResultCallback(continuation)
        // The job runs on IO inside the view model's scope, not the caller's.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = OpenPackCoroutine(viewModel, callback))
    }
}
