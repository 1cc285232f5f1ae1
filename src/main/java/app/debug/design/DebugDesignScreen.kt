package app.debug.design

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.debug.DebugMenuItem

/** The design sandbox: a back entry, the sample entries, and the theme change. */
@Composable
internal fun DebugDesignScreen(actions: DebugDesignActions, onBack: () -> Unit, modifier: Modifier?) {
    Column(modifier ?: Modifier) {
        DebugMenuItem("BACK", isSelected = false, onClick = onBack)
        DebugMenuItem("CHANGE THEME", isSelected = false, onClick = actions.onChangeTheme)
        LazyColumn(content = DebugDesignLazyContent(actions))
    }
}
