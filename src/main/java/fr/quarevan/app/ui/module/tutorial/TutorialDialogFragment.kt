/*
 * Shows the tutorial as a Compose pager hosted in a fragment. The injected factory builds the view
 * model with the fragment's saved state. The screen observes the view model's uiState and turns
 * each pager callback into a TutorialAction passed to onAction. When the pager reports completion,
 * the fragment dismisses itself.
 */
package fr.quarevan.app.ui.module.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import compose.setUp as configure
import base.ViewBindingFragment as ViewModelFragment
import injection.FragmentInjector
import javax.inject.Inject
import pager.TutorialPager
import theme.AppTheme
import tutorial.TutorialUiModel

class TutorialDialogFragment : ViewModelFragment<TutorialViewModel>() {

  @Inject
  lateinit var viewModelFactory: TutorialViewModel.TutorialViewModelFactory

  // Builds the view model through the assisted factory with the fragment's saved state
  override val viewModel: TutorialViewModel by viewModels {
    // Passing arguments makes them the default values of the SavedStateHandle given to the view
    // model.
    object : AbstractSavedStateViewModelFactory(this, arguments) {
      /**
       * The factory builds a TutorialViewModel whatever modelClass is requested, so the cast is
       * unchecked.
       */
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        viewModelFactory.create(handle) as T
    }
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so viewModelFactory is already set when the lazy
    // viewModel is first read during composition.
    FragmentInjector.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeView(requireContext()).apply {
      configure()
      setContent {
        AppTheme {
          val fragment = this@TutorialDialogFragment
          // Until the view model publishes its first value, the pager renders an empty
          // TutorialUiModel.
          val uiState by fragment.requireViewModel().uiState.observeAsState(initial = TutorialUiModel())
          // Each callback is wrapped in remember(fragment), so recompositions on every uiState
          // change keep handing TutorialPager the same lambda instances.
          TutorialPager(
            tutorialUiModel = uiState,
            onUserInteractionStarted = remember(fragment) {
              { fragment.requireViewModel().onAction(TutorialAction.OnUserInteractionStarted) }
            },
            onIndicatorSelected = remember(fragment) {
              { index: Int ->
                fragment.requireViewModel().onAction(
                  TutorialAction.OnIndicatorSelected(
                    index,
                  ),
                )
              }
            },
            onCurrentPageUpdate = remember(fragment) {
              { index: Int ->
                fragment.requireViewModel().onAction(
                  TutorialAction.UpdateCurrentPage(
                    index,
                  ),
                )
              }
            },
            onUserScroll = remember(fragment) {
              { index: Int ->
                fragment.requireViewModel().onAction(TutorialAction.OnUserScroll(index))
              }
            },
            onUserInteractionEnded = remember(fragment) {
              { fragment.requireViewModel().onAction(TutorialAction.OnUserInteractionEnded) }
            },
            onComplete = remember(fragment) { { fragment.dismiss() } },
            modifier = Modifier.padding(WindowInsets.systemBars.asPaddingValues()),
          )
        }
      }
    }
  }

  /**
   * The first call creates the view model through the lazy viewModels delegate, and later calls
   * return that same instance.
   */
  fun requireViewModel(): TutorialViewModel = viewModel
}
