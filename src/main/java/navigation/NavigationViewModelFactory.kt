package navigation

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import fr.quarevan.app.ui.NavigationViewModel
import login.RequireLoginStateFlowInteractor
import theme.ThemeUiMapper

/** Creates the activity's [NavigationViewModel]. */
class NavigationViewModelFactory(
    private val requireLoginStateFlowInteractor: RequireLoginStateFlowInteractor,
    private val themeUiMapper: ThemeUiMapper,
    private val resources: Resources,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(NavigationViewModel::class.java)) {
            "Unknown view model class ${modelClass.name}"
        }
        return NavigationViewModel(requireLoginStateFlowInteractor, themeUiMapper, resources) as T
    }
}
