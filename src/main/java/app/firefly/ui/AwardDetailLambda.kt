/*
 * Draws award information in one of five layouts from three values: whether the award is issued,
 * its name, and an optional owner name. Each constructor fixes the kind number, and invoke()
 * switches on it to call one private composable, so a caller builds the instance once and invokes
 * it inside a composition. Every layout reads issued to choose colours, icons or strings. The
 * owner name is treated differently per layout: required, printed as text, used as an icon
 * description, or shown only when present.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

class AwardDetailLambda(
    val issued: Boolean,
    val awardName: String,
    val ownerName: String?,
    // Selects which composable body this instance renders.
    val kind: Int,
) {
    /**
     * Taking (name, owner, issued, Int) yields kind 1, the status row.
     */
    constructor(
        awardName: String,
        ownerName: String?,
        issued: Boolean,
        marker: Int
    ) : this(issued, awardName, ownerName, 1)

    /**
     * Issued comes before owner here, which yields kind 0, the detail row.
     */
    constructor(
        awardName: String,
        issued: Boolean,
        ownerName: String?
    ) : this(issued, awardName, ownerName, 0)

    /**
     * Same types as the kind 0 constructor but with owner before issued, which is how Kotlin tells
     * them apart; yields kind 2, the first-light card.
     */
    constructor(
        awardName: String,
        ownerName: String?,
        issued: Boolean
    ) : this(issued, awardName, ownerName, 2)

    @Composable
    private fun detailRow() {
        // SpaceBetween pushes name and owner to opposite edges, and Top alignment keeps their
        // first lines level if either wraps.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = awardName,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium
            )
            // A null ownerName throws NullPointerException here, so kind 0 needs an owner; the
            // text is primary when issued, otherwise onSurfaceVariant.
            Text(
                text = ownerName!!,
                color = if (issued) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }

    @Composable
    private fun firstLight() {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The badge is decorative, so the title text carries its meaning.
            Icon(
                imageVector = awardBadgeIcon(),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = stringResource(R.string.awards_first_light_title, awardName),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = stringResource(R.string.awards_first_light_subtitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // toString() turns a null owner into the literal text null instead of throwing.
            Text(
                text = stringResource(R.string.awards_first_light_owner, ownerName.toString()),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                text = stringResource(
                    if (issued) R.string.awards_first_light_issued else R.string.awards_first_light_pending
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

    @Composable
    private fun statusRow() {
        ShowStatusRow(awardName, ownerName, issued)
    }

    @Composable
    private fun toggleIcon() {
        // When issued, the award name describes the icon; otherwise ownerName does, and a null
        // owner leaves the icon without a description.
        Icon(
            imageVector = if (issued) toggleOnIcon() else toggleOffIcon(),
            contentDescription = if (issued) awardName else ownerName,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    @Composable
    private fun lockRow() {
        Column(
            Modifier.padding(17.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Issued awards get ownedIcon in OwnedIconColor with the owned title and body;
                // otherwise the open lock in primary with the one-time title, and the award name
                // becomes the body.
                Icon(
                    imageVector = if (issued) ownedIcon() else Icons.Filled.LockOpen,
                    contentDescription = null,
                    tint = if (issued) OwnedIconColor else MaterialTheme.colorScheme.primary
                )
                Text(
                    text = if (issued) stringResource(R.string.p53_owned_title) else stringResource(R.string.p53_one_time_title),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Text(
                text = if (issued) stringResource(R.string.p53_owned_body) else awardName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Shown only for unissued awards with a non-blank owner, so a null or "  " owner skips
            // this headline; the null check also smart-casts ownerName to String.
            if (!issued && !ownerName.isNullOrBlank()) {
                Text(
                    text = ownerName,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
    }

    @Composable
    operator fun invoke() {
        // Values 0 to 3 map to fixed layouts; any other kind, such as 4 or -1, falls through to
        // lockRow.
        when (kind) {
            0 -> detailRow()
            1 -> statusRow()
            2 -> firstLight()
            3 -> toggleIcon()
            else -> lockRow()
        }
    }
}
