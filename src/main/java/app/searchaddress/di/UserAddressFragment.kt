/*
 * Hosts the user-address panel: it builds its view model from an injected factory fed with
 * navigation arguments, shows items in a vertical RecyclerView and turns view-model outputs into
 * fragment results. The handler objects each keep a reference to this fragment and reach back into
 * its adapter, binding and view model. Each onStart sends RefreshContent, and the list that comes
 * back through UserAddressListHandler also releases the enter transition postponed in onCreate.
 */
package app.searchaddress.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.UserAddressAdapter
import base.BaseFragment
import livedata.observeEvent
import app.transition.PanelTransition
import viewbinding.viewBinding
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentPanelUserAddressBinding
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs

class UserAddressFragment(val viewModelFactory: UserAddressViewModel.Factory) :
    BaseFragment<UserAddressViewModel>() {

    companion object

    val binding: FragmentPanelUserAddressBinding by viewBinding(FragmentPanelUserAddressBinding::bind)

    /**
     * The provider calls this factory only when the fragment's store holds no view model yet, so
     * navArgs is read at that point and not again after a configuration change.
     */
    override val viewModel: UserAddressViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(navArgs) as T
            }
        }
    )

    /**
     * Loaded once, on first access; reading it before arguments are attached throws.
     */
    val navArgs: SearchAddressNavArgs by lazy(NavArgsLoader(this))

    /** The same navigation arguments, as the lazy value that the panel's callbacks read. */
    val searchAddressArgs: Lazy<SearchAddressNavArgs> = lazy { navArgs }

    val adapter = UserAddressAdapter(SelectResultHandler(this), SelectActionHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held until UserAddressListHandler sees the first list laid out, so the panel animates in
        // with its content.
        postponeEnterTransition()
        enterTransition = PanelTransition()
        exitTransition = PanelTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_panel_user_address, container, false)

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it keeps the destroyed view from
        // staying reachable through it.
        binding.userAddressRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background, so the list is reloaded each
        // time the panel becomes visible.
        viewModel.onAction(UserAddressAction.RefreshContent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.userAddressRecycler.adapter = this@UserAddressFragment.adapter
        binding.userAddressRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        viewModel.userAddressItems.observe(viewLifecycleOwner, UserAddressListHandler(this))
        viewModel.panelResult.observe(viewLifecycleOwner, PanelResultHandler(this))
        viewModel.addToFavoritesEffect.observeEvent(viewLifecycleOwner, FavoriteResultHandler(this))
    }

}
