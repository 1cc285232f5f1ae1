/*
 * Focus listener for a phone field that wraps an optional listener set up earlier. Every focus
 * change goes to that delegate first. Then, only when the field loses focus, the field's current
 * text and the phone validator are sent to the view model as an OnExitField event.
 */
package app.g7connect;

import android.text.Editable;
import android.view.View;

import form.FormValidator;

import com.google.android.material.textfield.TextInputEditText;

import fr.quarevan.app.ui.module.g7connect.G7ConnectEvent;
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment;
import fr.quarevan.app.ui.module.g7connect.G7ConnectViewModel;

import kotlin.reflect.KProperty;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    /**
     * May be null, in which case only the exit-field handling runs.
     */
    public final View.OnFocusChangeListener delegateFocusListener;
    public final G7ConnectFragment fragment;
    public final TextInputEditText phoneEditText;
    public final FormValidator.Field.Phone phoneValidator;

    public PhoneFocusListener(View.OnFocusChangeListener onFocusChangeListener, G7ConnectFragment g7ConnectFragment, TextInputEditText phoneEditText, FormValidator.Field.Phone phone) {
        this.delegateFocusListener = onFocusChangeListener;
        this.fragment = g7ConnectFragment;
        this.phoneEditText = phoneEditText;
        this.phoneValidator = phone;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        KProperty[] properties = G7ConnectFragment.bindingProperties;
        // Calling the delegate first means it sees each change before the view model is told.
        if (this.delegateFocusListener != null) {
            this.delegateFocusListener.onFocusChange(view, z);
        }
        // Gaining focus sends nothing to the view model, unlike the cab code listener, which
        // reports focus gain.
        if (!z) {
            G7ConnectViewModel viewModel = this.fragment.getViewModel();
            Editable valueOf = this.phoneEditText.getText();
            // A null Editable is passed on as null, not as an empty string.
            String value = valueOf != null ? valueOf.toString() : null;
            viewModel.handleAction(new G7ConnectEvent.OnExitField(value, this.phoneValidator));
        }
    }
}
