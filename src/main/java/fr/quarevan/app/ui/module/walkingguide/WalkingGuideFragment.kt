package fr.quarevan.app.ui.module.walkingguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import app.colors.ThemeHost
import base.BaseFragment
import compose.ComposeViewSetup
import fr.quarevan.app.R
import viewmodel.viewModel as assistedViewModels

/** The walking guide to a meeting point (from the booking detail): its text, then its steps in order. */
class WalkingGuideFragment(
    val viewModelFactory: WalkingGuideViewModel.Factory,
) : BaseFragment<WalkingGuideViewModel>() {

    override val viewModel: WalkingGuideViewModel by assistedViewModels { viewModelFactory.create(createSavedStateHandle()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemeHost.ThemedContainer {
                    val state by viewModel.state.collectAsState()
                    WalkingGuideScreen(state, onBack = { navigateBack() })
                }
            }
        }
}

@Composable
fun WalkingGuideScreen(state: WalkingGuideViewModel.State, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text((state as? WalkingGuideViewModel.State.Loaded)?.guide?.title ?: stringResource(R.string.walking_guide_title)) },
            navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.booking_detail_back)) } },
        )
        when (state) {
            WalkingGuideViewModel.State.Loading -> CircularProgressIndicator(Modifier.padding(24.dp))
            WalkingGuideViewModel.State.Error -> Text(stringResource(R.string.walking_guide_error), Modifier.padding(16.dp))
            is WalkingGuideViewModel.State.Loaded -> Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(state.guide.text)
                state.guide.steps.forEachIndexed { index, step ->
                    Text("${index + 1}. ${step.title}", Modifier.padding(top = 16.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.subtitle1)
                    Text(step.text)
                }
            }
        }
    }
}
