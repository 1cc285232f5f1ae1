/*
 * Extension helpers let a fragment build saved-state view-model factories, show dialogs, hide the
 * soft keyboard and run coroutines. The dialog, keyboard and drawable helpers call requireContext,
 * so they throw if the fragment is not attached. The coroutine helpers are bound to the view
 * lifecycle, and result listeners are bound to the fragment itself.
 */
@file:JvmName("FragmentKt")

package app.fragment.ktx

import alertdialog.AlertDialogBuilder
import customdialog.SimpleDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope

/**
 * A new empty Bundle serves as the default arguments, so a handle with no saved state starts
 * empty.
 */
fun Fragment.createViewModelFactory(
    provider: (savedStateHandle: SavedStateHandle) -> ViewModel
): SavedStateViewModelFactory = SavedStateViewModelFactory(
    this,
    provider,
    Bundle()
)

inline fun Fragment.showAlertDialog(crossinline builderAction: AlertDialogBuilder.() -> Unit) {
    AlertDialogBuilder(requireContext()).apply(builderAction).show()
}

/**
 * Builds the dialog without showing it, so the caller decides when to show it.
 */
inline fun Fragment.createAlertDialog(crossinline builderAction: AlertDialogBuilder.() -> Unit): AlertDialog =
    AlertDialogBuilder(requireContext()).apply(builderAction).create()

inline fun Fragment.showCustomDialog(builderAction: SimpleDialog.SimpleDialogBuilder.() -> Unit) {
    val context = requireContext()
    // Only the builder's customView is carried over to the dialog that is shown.
    val builder = SimpleDialog.SimpleDialogBuilder(context).apply(builderAction)
    SimpleDialog(context, 0)
        .apply { customView = builder.customView }.show()
}

/** Shows the dialog [dialogConstructor] builds, as a child of this fragment (the recap overlay's). */
fun Fragment.showCustomDialog(dialogConstructor: () -> androidx.fragment.app.DialogFragment) {
    dialogConstructor().show(childFragmentManager, null)
}

fun Fragment.hideKeyboard() {
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view is null before onCreateView and after onDestroyView, and then nothing is hidden.
    val windowToken = view?.rootView?.windowToken
    if (windowToken != null) {
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Accessing viewLifecycleOwner throws when the fragment has no view, and coroutines in this scope
 * are cancelled once the view is destroyed.
 */
val Fragment.viewLifecycle: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

/**
 * A null drawable fails with IllegalArgumentException, and the message includes the resource id.
 */
fun Fragment.requireDrawable(@DrawableRes drawableRes: Int): Drawable = requireNotNull(requireContext().getDrawable(drawableRes)) {
    "Drawable not found, Res Id : $drawableRes"
}

/**
 * Listens on the child fragment manager, so only results set by child fragments arrive, and the
 * listener is tied to this fragment's lifecycle.
 */
fun Fragment.setFragmentResultListener(requestKey: String, listener: (requestKey: String, result: Bundle) -> Unit) = childFragmentManager.setFragmentResultListener(requestKey, this, listener)

inline fun Fragment.launchOnViewLifecycle(crossinline block: suspend () -> Unit) {
    // The block starts once the view lifecycle reaches STARTED and suspends while it is below that
    // state.
    viewLifecycle.launchWhenStarted { block() }
}
