/*
 * Hosts the design debug menu as a Compose screen whose theme and clicks are driven by a view
 * model. Each state emission recomposes the themed container, and a change of colour variant also
 * resets the activity theme. Every click is forwarded to the view model. Its navigation events are
 * handled by an activity-bound navigator once the view exists.
 */
package app.debug.design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.colors.ThemeHost.ThemedContainer
import compose.ComposeViewSetup
import app.debug.Navigator
import app.fragment.ktx.viewModelFactory
import app.navigation.observeNavigation

class DebugDesignFragment(
    viewModelProvider: DebugDesignViewModelProvider,
    navigatorFactory: Navigator.Factory,
) : BaseFragment<DebugDesignViewModel>() {

    /**
     * The provider is only consulted when no view model exists yet for this fragment, so the
     * instance outlives configuration changes.
     */
    override val viewModel: DebugDesignViewModel by viewModels(
        factoryProducer = viewModelFactory { viewModelProvider.get() },
    )

    /**
     * This is lazy because requireActivity throws before the fragment is attached; it is first
     * read in onViewCreated.
     */
    private val navigator by lazy { navigatorFactory.create(requireActivity()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).also {
            ComposeViewSetup.setup(it)
            it.setContent {
                val state by viewModel.state.collectAsState()
                ThemedContainer(
                    variant = state.colorsVariant,
                ) {
                    // The effect is keyed on the variant, so the activity theme is reset only when
                    // the variant changes, not on every recomposition.
                    LaunchedEffect(state.colorsVariant) {
                        // Theme style resource for each colour variant
                        val theme = when (state.colorsVariant.ordinal) {
                            // The mapping uses the enum ordinal, so reordering the variant entries
                            // changes which theme applies, and an ordinal above 4 throws.
                            0 -> 2132083349
                            1 -> 2132083351
                            2 -> 2132083347
                            3 -> 2132083348
                            4 -> 2132083350
                            else -> throw NoWhenBranchMatchedException()
                        }
                        requireActivity().setTheme(theme)
                    }
                    val actions = DebugDesignActions(
                        onColors = { viewModel.onColorsClick() },
                        onTextStyles = { viewModel.onTextStylesClick() },
                        onButtons = { viewModel.onButtonsClick() },
                        onCheckable = { viewModel.onCheckableClick() },
                        onDialogs = { viewModel.onDialogsClick() },
                        onForms = { viewModel.onFormsClick() },
                        onOrderTrackingProgress = { viewModel.onOrderTrackingProgressClick() },
                        onChangeTheme = { viewModel.onChangeThemeClick() },
                    )
                    DebugDesignScreen(actions, { viewModel.onBackClick() }, null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing viewLifecycleOwner ties navigation handling to the view's lifecycle rather than
        // the fragment's.
        viewModel.navigation.observeNavigation(viewLifecycleOwner, navigator)
    }
}
