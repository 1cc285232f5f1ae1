@file:JvmName("TipComposables")

package fr.quarevan.app.ui.module.tip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import renrenor.TipCallbacks

// The tip screen's composables, with the parameters their renrenor restart lambdas pass.

/** The whole screen: toolbar, presets, the amount field with its error, the button, the message. */
@Composable
fun TipSheetContent(state: TipState, enabled: Boolean, callbacks: TipCallbacks, modifier: Modifier) {
    Column(modifier.fillMaxWidth()) {
        TipToolbarContent(state.items.firstOrNull { it.isSelected }, enabled, callbacks, Modifier)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TipTitleContent(stringResource(R.string.misc_tip_title))
            TipHeaderContent()
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                state.items.forEach { item ->
                    Column(Modifier.clickable { callbacks.onSelect(item) }) { TipButtonContent(item) }
                }
            }
            TipFieldContent(
                label = { Text(stringResource(R.string.misc_tip_field)) },
                description = { Text(stringResource(R.string.misc_tip_max, state.maxAmount)) },
                content = {
                    TextField(state.amountText, { callbacks.onAmountChange(it) }, Modifier.fillMaxWidth(), singleLine = true)
                },
                trailingIcon = { Text("€") },
                supportingText = { state.error?.let { Text(it, color = MaterialTheme.colors.error) } },
                modifier = Modifier,
            )
            TipSpacerContent()
            if (state.isLoading) CircularProgressIndicator() else TipFooterContent(callbacks.onConfirm)
        }
    }
    state.message?.let { message ->
        AlertDialog(
            onDismissRequest = callbacks.onDismiss,
            text = { Text(message) },
            confirmButton = {
                TextButton(if (state.sent) callbacks.onDone else callbacks.onDismiss) { Text(stringResource(R.string.misc_tip_ok)) }
            },
        )
    }
}

/** The top bar: the title, the amount picked, and the back button. */
@Composable
fun TipToolbarContent(item: TipState.Item?, enabled: Boolean, callbacks: TipCallbacks, modifier: Modifier) {
    TopAppBar(
        title = { Text(stringResource(R.string.misc_tip_title)) },
        modifier = modifier,
        navigationIcon = {
            Text(stringResource(R.string.misc_tip_back), Modifier.clickable(onClick = callbacks.onReturn).padding(12.dp))
        },
        actions = { if (enabled && item != null) Text(item.label, Modifier.padding(end = 16.dp)) },
    )
}

@Composable
fun TipTitleContent(title: String) {
    Text(title, style = MaterialTheme.typography.h6)
}

@Composable
fun TipHeaderContent() {
    Text(stringResource(R.string.misc_tip_header), style = MaterialTheme.typography.body2)
}

@Composable
fun TipSubtitleContent(onClick: () -> Unit) {
    Text(stringResource(R.string.misc_tip_header), Modifier.clickable(onClick = onClick), style = MaterialTheme.typography.subtitle1)
}

/** A preset amount; the one picked is filled. */
@Composable
fun TipButtonContent(item: TipState.Item) {
    val colors = MaterialTheme.colors
    Text(
        item.label,
        Modifier.background(if (item.isSelected) colors.primary else colors.surface).padding(12.dp),
        color = if (item.isSelected) colors.onPrimary else colors.onSurface,
    )
}

@Composable
fun TipFieldContent(
    label: @Composable () -> Any?,
    description: @Composable () -> Any?,
    content: @Composable () -> Any?,
    trailingIcon: @Composable () -> Any?,
    supportingText: @Composable () -> Any?,
    modifier: Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        label()
        description()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { content() }
            trailingIcon()
        }
        supportingText()
    }
}

/** The send button. */
@Composable
fun TipFooterContent(onClick: () -> Unit) {
    Button(onClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.misc_tip_confirm)) }
}

@Composable
fun TipCardContent(onClick: () -> Unit) {
    OutlinedButton(onClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.misc_tip_title)) }
}

@Composable
fun TipRowContent(onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp)) { Text(stringResource(R.string.misc_tip_title)) }
}

@Composable
fun TipSpacerContent() {
    Spacer(Modifier.height(16.dp))
}

/** A coloured strip, shown or not. */
@JvmName("TipBannerContent")
@Composable
fun TipBannerContent(isVisible: Boolean, tint: Color, onClick: () -> Unit) {
    if (isVisible) Spacer(Modifier.fillMaxWidth().height(8.dp).background(tint).clickable(onClick = onClick))
}

@JvmName("TipPriceContent")
@Composable
fun TipPriceContent(icon: Painter, text: String, color: Color, size: Dp = 24.dp) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(icon, null, Modifier.size(size))
        Text(text, color = color)
    }
}

@Composable
fun TipIconContent(modifier: Modifier) {
    Text("€", modifier, style = MaterialTheme.typography.h4)
}

@Composable
fun TipImageContent(image: @Composable () -> Any?, text: @Composable () -> Any?, trailingText: @Composable () -> Any?, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        image()
        Column(Modifier.weight(1f)) { text() }
        trailingText()
    }
}

@Composable
fun TipLabelContent(content: @Composable () -> Any?, modifier: Modifier) {
    Row(modifier) { content() }
}

@Composable
fun TipListContent(row: @Composable () -> Any?, content: @Composable () -> Any?, section: @Composable () -> Any?, modifier: Modifier) {
    Column(modifier) {
        section()
        row()
        content()
    }
}

@Composable
fun TipFormContent(
    item: TipState.Item?,
    onButtonClick: () -> Unit,
    header: @Composable () -> Any?,
    title: @Composable () -> Any?,
    description: @Composable () -> Any?,
    row: @Composable () -> Any?,
    content: @Composable () -> Any?,
    modifier: Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        header()
        title()
        description()
        row()
        content()
        item?.let { Button(onButtonClick, Modifier.fillMaxWidth()) { Text(it.label) } }
    }
}
