/*
 * Measures the recap sheet after a layout pass and passes the height to the bottom sheet and to
 * the home view model. The height is stored in saveFlags and sent as a RecapMeasured action
 * together with the carousel width. A RecapSheetCallback built from the carousel height then
 * replaces any earlier callback.
 */
package dalritro

import android.view.View
import dimens.toRoundedInt
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroUiModel
import home.HomeViewModel
import sheets.setContentView
import views.getTotalTopMargin

class RecapLayoutChangeListener(
    val fragment: DalriTroFragment,
    val state: DalriTroUiModel,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed first, so this listener measures only once and later layout passes do not
        // trigger it again.
        view.removeOnLayoutChangeListener(this)
        val carouselTop = fragment.binding.recapCarousel.height
        val carouselTopMargin = state.carouselCount *
            fragment.resources.getDimensionPixelSize(2131166072)
        val arrivalDetails = fragment.binding.recapArrivalDetails.height
        val priceSection = fragment.binding.recapPriceSection.priceContainer
        // Example: a carousel height of 300, two carousels times a 16 dimension giving 32, an
        // arrival height of 100 and a top margin of 24 add up to 456.
        val height = carouselTop + carouselTopMargin + arrivalDetails + priceSection.getTotalTopMargin()
        fragment.bottomSheetBehavior.saveFlags = height.toRoundedInt()
        fragment.homeViewModel.updatePeekHeight(
            HomeViewModel.Action.BottomSheet.RecapMeasured(height.toRoundedInt(), fragment.binding.recapCarousel.width),
        )

        // Drop the callback registered by a previous layout pass before adding a new one.
        fragment.bottomSheetOpenAnnouncementTimer?.let {
            fragment.bottomSheetBehavior.mirror(it)
        }

        fragment.bottomSheetOpenAnnouncementTimer = fragment.bottomSheetBehavior.setContentView(
            RecapSheetCallback(carouselTop, 0, fragment),
        )
    }
}
