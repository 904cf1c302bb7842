/*
 * Draws the confirm and cancel block of a book detail sheet as a column. The confirm button runs a
 * ConfirmClickAction built from the book, format, range values and the two state holders. The
 * cancel button calls onCancel directly. Invoke is written as a composable lambda taking a scope,
 * composer and change flags. Its body reads only the constructor fields.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat

/**
 * Holds, as constructor fields, every value the block needs, so the object can stand in for a
 * composable content lambda with three parameters. The scope, composer and changed arguments that
 * invoke receives are not read by its body.
 */
class BookDetailLambda(
    val colorScheme: ColorScheme,
    val book: Book,
    val onConfirm: Function1<*, *>,
    val entryState: n2.g2_2,
    val count: Int,
    val format: BookFormat,
    val fromValue: Double?,
    val toValue: Double?,
    val fromNumber: Int?,
    val extraState: n2.g2_2,
    val toNumber: Int?,
    val confirmEnabled: Boolean,
    val onCancel: () -> Unit,
) : Function3<u0.c_2, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: u0.c_2,
        composer: Composer,
        changed: Int,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Button(
                onClick =
                    remember(book, onConfirm, entryState, count, format, fromValue, toValue,
                        fromNumber, extraState, toNumber) {
                        // The argument order differs from the constructor's: entryState and
                        // extraState go last here, after toNumber.
                        ConfirmClickAction(book, onConfirm, count, format, fromValue, toValue,
                            fromNumber, toNumber, entryState, extraState)
                    },
                modifier = Modifier.fillMaxWidth().height(54.dp),
                enabled = confirmEnabled,
                shape = RoundedCornerShape(20.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = colorScheme.primary,
                        contentColor = colorScheme.onPrimary,
                    ),
                content = CalendarStyleStore.FIRST_PRESET,
            )
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.fillMaxWidth(),
                content = CalendarStyleStore.SECOND_PRESET,
            )
            // Leaves 24.dp of empty space below the cancel button.
            Spacer(Modifier.height(24.dp))
        }
    }
}
