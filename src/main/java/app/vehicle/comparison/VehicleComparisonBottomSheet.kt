/*
 * Shows a bottom sheet that compares vehicles. The sheet reads its VehicleComparisonArgs from the
 * "ARGS" key of its fragment arguments and passes them to the injected factory, which builds the
 * view model. A ComposeView observes the view model's state and draws an InfoSheet once a state
 * exists. The InfoSheet header hosts a horizontal RecyclerView through AndroidView. Taps on a
 * vehicle go back to the view model as SelectVehicle events, and each new state refreshes the list
 * and can scroll to one vehicle. Injection must run before the view model is first read, because
 * the factory is a lateinit field.
 */
package app.vehicle.comparison

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.colors.ThemeHost.ThemedContainer
import app.colors.ThemeAccessor.ThemeVariant as Variant
import app.data.bundle.getParcelableOrThrow
import base.BaseBottomSheetDialogFragment as BaseFragment
import app.fragment.ktx.savedStateViewModels
import compose.ComposeViewSetup
import app.ui.info.InfoSheet
import app.util.MathHelper
import injection.FragmentInjector as Injection
import app.ui.scroll.CustomSmoothScroller
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

class VehicleComparisonBottomSheet : BaseFragment() {

    /**
     * The viewModel delegate reads this factory lazily, so it is null-free only after
     * Injection.inject has run.
     */
    @Inject
    lateinit var viewModelProvider: VehicleComparisonViewModel.Factory

    /**
     * This is assigned only inside the AndroidView factory, and the update lambda reads it
     * afterwards to scroll.
     */
    private lateinit var binding: VehicleComparisonBinding

    /**
     * Without the JvmName, this property's getter would compile to getViewModel() and clash with
     * the override at the end of the class.
     */
    @get:JvmName("comparisonViewModel")
    private val viewModel: VehicleComparisonViewModel by savedStateViewModels {
        viewModelProvider.create(
            requireArguments().getParcelableOrThrow("ARGS", null) as VehicleComparisonArgs
        )
    }

    /**
     * Vehicle taps from the adapter become SelectVehicle events, which feed back into the view
     * model state.
     */
    private val adapter = VehicleComparisonAdapter(
        action = object : UserListAction {
            override fun onVehicleSelected(vehicleId: String) {
                viewModel.onEvent(VehicleComparisonEvent.SelectVehicle(vehicleId))
            }
        }
    )
    private val itemDecoration = VehicleComparisonItemDecoration()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the factory is set before anything can
        // touch viewModel.
        Injection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The peek height is 90% of the screen height, passed through MathHelper.scaledPixels. For
        // example, a 2000 px screen gives 1800 before scaling. The as? cast leaves other dialog
        // types unchanged.
        val indicatorHeight = MathHelper.scaledPixels(0.9f * resources.displayMetrics.heightPixels)
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = indicatorHeight
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext())
        .apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemedContainer(isDark = false, variant = Variant.GREEN) {
                    // The state is null until the LiveData emits, and in that case nothing is
                    // drawn.
                    val state = viewModel.state.observeAsState()
                    state.value?.let {
                        InfoSheet(uiModel = it, height = MathHelper.scaledPixels(0.9f * resources.displayMetrics.heightPixels), header = { renderContent(state.value) })
                    }
                }
            }
        }

    /**
     * The factory runs once to inflate the binding and set up the list. The update lambda runs on
     * each recomposition with the newest model.
     */
    @Composable
    fun renderContent(model: InfoUiModel?) = AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = {
            binding = VehicleComparisonBinding.inflate(layoutInflater)
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = this@VehicleComparisonBottomSheet.adapter
                // With no item animator, submitList changes apply without change animations.
                itemAnimator = null

                addItemDecoration(itemDecoration)
            }

            binding.root
        },
        update = {
            model?.listVehicles?.let(adapter::submitList)
            val vehicleId = model?.applyTranslationAndRotationOnSelectedItem?.consume()
            if (model != null && vehicleId != null) {
                // The list is searched for the vehicle id returned by consume(). For example, id
                // "b" in [a, b, c] gives index 1, so the list scrolls there. An unknown id gives
                // -1, which takeIf drops, so no scroll happens.
                model.listVehicles.indexOfFirst { it.vehicleId == vehicleId }.takeIf { it >= 0 }?.let { index ->
                    val smoothScroller: RecyclerView.SmoothScroller = CustomSmoothScroller(it.context)
                    smoothScroller.targetPosition = index
                    binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injection.inject(this)
    }

    override fun getViewModel() = viewModel
}
