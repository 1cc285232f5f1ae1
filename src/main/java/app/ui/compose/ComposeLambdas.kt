@file:JvmName("ComposeLambdas")

package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A labelled section: [label] over [content] (ComposeLambdaModifier). */
@Composable
fun a(modifier: Modifier, label: String, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier) {
        Text(label, style = MaterialTheme.typography.subtitle2)
        content()
    }
}

/** A section holding [content] (ComposeLambdaContent). */
@Composable
fun b(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier, content = content)
}
