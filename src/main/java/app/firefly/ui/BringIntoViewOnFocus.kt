package app.firefly.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls a focused field into view above the keyboard (as the reading session form does);
 * bringIntoView suspends, so it runs in [scope].
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.bringIntoViewOnFocus(requester: BringIntoViewRequester, scope: CoroutineScope): Modifier =
    bringIntoViewRequester(requester).onFocusChanged { state ->
        if (state.isFocused) {
            scope.launch { requester.bringIntoView() }
        }
    }
