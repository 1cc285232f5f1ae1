/*
 * Focus listener for the cab code field. When the field gains focus it reports OnUserFocusCabCode.
 * When the field loses focus it sends OnExitField with the field's current text and the CabCode
 * validator, so the view model can check the value once the user leaves the field.
 */
package app.g7connect;

import android.text.Editable;
import android.view.View;

import form.FormValidator;

import fr.quarevan.app.ui.module.g7connect.G7ConnectEvent;
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment;
import fr.quarevan.app.ui.module.g7connect.G7ConnectViewModel;

import kotlin.reflect.KProperty;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final G7ConnectFragment fragment;

    public FieldFocusListener(G7ConnectFragment g7ConnectFragment) {
        this.fragment = g7ConnectFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        KProperty[] properties = G7ConnectFragment.bindingProperties;
        if (z) {
            this.fragment.getViewModel().handleAction(G7ConnectEvent.OnUserFocusCabCode.INSTANCE);
            // Returning here keeps a focus gain from also sending the exit-field event further
            // down.
            return;
        }
        G7ConnectViewModel viewModel = this.fragment.getViewModel();
        Editable valueOf = this.fragment.getBinding().cabCode.getText();
        // A null Editable is passed on as null rather than as an empty string, so the view model
        // must handle a missing value.
        String value = valueOf != null ? valueOf.toString() : null;
        viewModel.handleAction(new G7ConnectEvent.OnExitField(value, FormValidator.Field.Text.CabCode.INSTANCE));
    }
}
