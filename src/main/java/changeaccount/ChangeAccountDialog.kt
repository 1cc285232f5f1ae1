/*
 * Bottom-sheet fragment that lists the user's accounts and reports the one tapped. Injection in
 * onAttach supplies the view-model factory. The view then wires a close button and the adapter,
 * and feeds each accounts list from the view model into the adapter. Rows reach the dialog through
 * an inner listener, publish the chosen id under the companion's keys, and dismiss the dialog.
 */
package changeaccount

import fr.quarevan.app.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DialogChangeAccountBinding
import viewbinding.viewBinding
import event.AddressListEvent
import injection.FragmentInjector as Injector
import tracking.ScreenTracker
import base.BaseViewModel
import javax.inject.Provider

class ChangeAccountDialog : BaseBottomSheetDialogFragment() {

    /**
     * Assigned by Injector.inject in onAttach; both viewModel and viewModelProvider read it, so
     * neither may be used before attach.
     */
    lateinit var viewModelFactory: ChangeAccountViewModelFactory

    private val viewModel: ChangeAccountViewModel by viewModels { viewModelFactory }

    /** Builds the dialog's view model through [viewModelFactory], for callers that take a provider. */
    val viewModelProvider: Provider<ChangeAccountViewModel>
        get() = Provider { viewModelFactory.create(ChangeAccountViewModel::class.java) }

    private val binding: DialogChangeAccountBinding by viewBinding(DialogChangeAccountBinding::bind)

    private val accountActionListener = AccountActionListener()

    private val accountsAdapter = AccountsAdapter(accountActionListener)

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the factory is set first.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.run {
                // A peek height equal to the screen height opens the sheet at full height.
                behavior.peekHeight = resources.displayMetrics.heightPixels
                behavior.skipCollapsed = false
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.dialog_change_account, container, false)

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached here; otherwise it
        // would keep the destroyed RecyclerView registered as its observer.
        binding.accounts.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScreenTracker.track(this)
        binding.run {
            close.setOnClickListener(CloseClickListener(this@ChangeAccountDialog))
            accounts.adapter = accountsAdapter
        }
        viewModel.accounts.observe(viewLifecycleOwner) { accounts ->
            accountsAdapter.submitList(accounts)
        }
    }

    override fun getViewModel(): BaseViewModel<Any, AddressListEvent> = viewModel

    inner class AccountActionListener {
        val dialog: ChangeAccountDialog get() = this@ChangeAccountDialog
    }

    internal companion object {
        /**
         * The caller listens under this key, and the bundle key carries the chosen account id.
         */
        const val ON_ACCOUNT_SELECTED_REQUEST_KEY = "ON_ACCOUNT_SELECTED_REQUEST_KEY"

        const val ON_ACCOUNT_SELECTED_BUNDLE_KEY = "ON_ACCOUNT_SELECTED_BUNDLE_KEY"
    }
}
