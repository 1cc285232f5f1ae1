package pointerindicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** What the home map tells the pick-up pointer. */
sealed class MapPointerIndicatorAction {
    /** The map moves: the label hides until the next [Show]. */
    data object Animating : MapPointerIndicatorAction()
    data class Show(val title: String, val subtitle: String?, val contentDescription: String?) : MapPointerIndicatorAction()

    /** Where the label goes beside the pointer, from the label's measured size. */
    /** The shortest time for a taxi around to reach the pick-up, null while none is known. */
    data class Update(val eta: java.time.Duration?) : MapPointerIndicatorAction()
    data class OnLabelsUpdate(val offset: (width: Int, height: Int) -> IntOffset) : MapPointerIndicatorAction()
}

/** The pick-up pointer's label: hidden while the map moves, else the pick-up's title. */
class MapPointerIndicatorViewModel : ViewModel() {

    data class UiState(
        val title: String? = null,
        val subtitle: String? = null,
        val contentDescription: String? = null,
        val labelOffset: (width: Int, height: Int) -> IntOffset = { _, _ -> IntOffset.Zero },
        val eta: java.time.Duration? = null,
    )

    private val mutableState = MutableLiveData(UiState())
    val state: LiveData<UiState> = mutableState

    fun onAction(action: MapPointerIndicatorAction) {
        val current = mutableState.value ?: UiState()
        mutableState.value = when (action) {
            MapPointerIndicatorAction.Animating -> current.copy(title = null, subtitle = null, contentDescription = null)
            is MapPointerIndicatorAction.Show -> current.copy(
                title = action.title,
                subtitle = action.subtitle,
                contentDescription = action.contentDescription,
            )
            is MapPointerIndicatorAction.OnLabelsUpdate -> current.copy(labelOffset = action.offset)
            is MapPointerIndicatorAction.Update -> current.copy(eta = action.eta)
        }
    }

    fun onEvent(event: mappointer.MapPointerEvent) {
        when (event) {
            is mappointer.MapPointerEvent.Init -> {
                mutableState.value = UiState()
                event.onInit()
            }
        }
    }
}

fun interface MapPointerIndicatorViewModelProvider {
    fun get(): MapPointerIndicatorViewModel
}

/** The pick-up pointer: a dot, with the pick-up's label beside it when the map is still. */
@Composable
fun MapPointerIndicator(viewModel: MapPointerIndicatorViewModel) {
    val state by viewModel.state.observeAsState(MapPointerIndicatorViewModel.UiState())
    var labelSize by remember { mutableStateOf(IntSize.Zero) }
    Box(contentAlignment = Alignment.Center) {
        Box(Modifier.size(16.dp).background(Color(0xFF1E6FD9), CircleShape))
        state.eta?.let { Text("${it.toMinutes()} min", Modifier.offset(y = 20.dp), color = Color(0xFF1A1A1A)) }
        val title = state.title
        if (title != null) {
            Column(
                Modifier
                    .offset { state.labelOffset(labelSize.width, labelSize.height) }
                    .onSizeChanged { labelSize = it }
                    .background(Color.White, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .semantics { state.contentDescription?.let { contentDescription = it } },
            ) {
                Text(title, color = Color(0xFF1A1A1A))
                state.subtitle?.let { Text(it, color = Color(0xFF5A5A5A)) }
            }
        }
    }
}
