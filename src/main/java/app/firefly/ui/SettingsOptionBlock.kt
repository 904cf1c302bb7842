/*
 * Holds three independent composables that each draw a small piece of UI from the values passed
 * in: a check mark for the chosen sort option, a quote editor title, and an account status row.
 * SelectionIcon and QuoteEditorTitle take Compose State holders and read .value during
 * composition, so they recompose when those holders change.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.auth.AccountSession

// Marks the sort option that is currently selected.
@Composable
internal fun SelectionIcon(sortOrder: State<SortOrder3>, option: SortOrder3) {
    // For any option other than the current one nothing is emitted, so the icon takes no space at
    // all. The null contentDescription marks the check as decorative, so screen readers do not
    // announce it.
    if (sortOrder.value == option) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null
        )
    }
}

@Composable
internal fun QuoteEditorTitle(book: State<Book?>) {
    // When book.value is null, the new-quote resource string is shown in place of a title.
    Text(
        text = book.value?.title ?: stringResource(R.string.bdx_book_detail_new_quote)
    )
}

@Composable
internal fun AccountSection(accountSession: AccountSession) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.AccountCircle,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        // weight(1f) gives the text column the width left after the icon, so a long email is cut
        // with an ellipsis instead of widening the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.account_google_title),
                fontWeight = FontWeight.SemiBold
            )
            // The status line is always shown, with either the signed-in or the signed-out string.
            Text(
                text = if (accountSession.isSignedIn) stringResource(R.string.account_status_signed_in)
                else stringResource(R.string.account_status_signed_out),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            if (accountSession.isSignedIn) {
                // The email is preferred, then displayName, then an empty string. For example, a
                // null email with displayName "Reader" shows "Reader", while both null still emit
                // an empty one-line Text.
                Text(
                    text = accountSession.email ?: accountSession.displayName.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
