/*
 * Submit listener that collects the whole form from the fragment's binding into one OnSubmit event
 * for the view model. The event holds the cab code text, the reference text, the phone from the
 * phone input and the state of the terms checkbox.
 */
package app.g7connect;

import android.text.Editable;
import android.view.View;

import fr.quarevan.app.ui.module.g7connect.G7ConnectEvent;
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment;

import kotlin.reflect.KProperty;

public final class SubmitClickListener implements View.OnClickListener {
    public final G7ConnectFragment fragment;

    public SubmitClickListener(G7ConnectFragment g7ConnectFragment) {
        this.fragment = g7ConnectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
        G7ConnectFragment g7ConnectFragment;
        KProperty[] properties = G7ConnectFragment.bindingProperties;
        g7ConnectFragment = this.fragment;
        Editable text = g7ConnectFragment.getBinding().cabCode.getText();
        // A null Editable becomes a null code instead of an empty string.
        String code = text != null ? text.toString() : null;
        Editable text2 = g7ConnectFragment.getBinding().referenceEdittext.getText();
        // Every value is read at click time, so the event matches what is on screen. For example,
        // an unticked terms box gives false.
        G7ConnectEvent.OnSubmit event = new G7ConnectEvent.OnSubmit(code, text2 != null ? text2.toString() : null, g7ConnectFragment.getBinding().phoneInput.getPhone(), g7ConnectFragment.getBinding().acceptTermsCheckBox.isChecked());
        g7ConnectFragment.getViewModel().handleAction(event);
    }
}
