package app.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import text.BodyText

/** The summary's items, one line each (app.compose.content.SwitchComposable's kind 1). */
@Composable
fun ItemList(items: List<*>, modifier: Modifier) {
    Column(modifier) {
        items.forEach { BodyText(it.toString()) }
    }
}
