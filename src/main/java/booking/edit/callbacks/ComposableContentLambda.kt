/*
 * Turns a plain click callback into composable content that draws a Button with the submit label
 * and runs the callback on each click.
 */
package booking.edit.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.ui.Button
import fr.quarevan.app.R

fun composableContentLambda(
    content: () -> Unit,
): @Composable () -> Unit = {
    Button(
        text = stringResource(R.string.booking_edit_call_page_submit_label),
        onClick = content,
    )
}
