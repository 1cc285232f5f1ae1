package fr.quarevan.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.quarevan.app.R;
import fr.quarevan.app.ui.module.common.phone.view.PhoneTextInputView;

/** Binding of layout/fragment_g7_connect: the views the connect screen reads. */
public final class FragmentG7ConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final EditText cabCode;

  @NonNull
  public final PhoneTextInputView phoneInput;

  @NonNull
  public final TextInputLayout referenceTextInputLayout;

  @NonNull
  public final TextInputEditText referenceEdittext;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialButton submitButtonSecondary;

  @NonNull
  public final TextView registerLink;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final android.widget.CheckBox acceptTermsCheckBox;

  private FragmentG7ConnectBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull ComposeView composeView, @NonNull EditText cabCode, @NonNull PhoneTextInputView phoneInput,
      @NonNull TextInputLayout referenceTextInputLayout, @NonNull TextInputEditText referenceEdittext,
      @NonNull MaterialButton submitButton, @NonNull MaterialButton submitButtonSecondary,
      @NonNull TextView registerLink, @NonNull ImageButton helpButton, @NonNull android.widget.CheckBox acceptTermsCheckBox) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.composeView = composeView;
    this.cabCode = cabCode;
    this.phoneInput = phoneInput;
    this.referenceTextInputLayout = referenceTextInputLayout;
    this.referenceEdittext = referenceEdittext;
    this.submitButton = submitButton;
    this.submitButtonSecondary = submitButtonSecondary;
    this.registerLink = registerLink;
    this.helpButton = helpButton;
    this.acceptTermsCheckBox = acceptTermsCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG7ConnectBinding bind(@NonNull View rootView) {
    return new FragmentG7ConnectBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.compose_view),
        rootView.findViewById(R.id.cab_code),
        rootView.findViewById(R.id.phone_input),
        rootView.findViewById(R.id.reference_text_input_layout),
        rootView.findViewById(R.id.reference_edittext),
        rootView.findViewById(R.id.submit_button),
        rootView.findViewById(R.id.submit_button_secondary),
        rootView.findViewById(R.id.register_link),
        rootView.findViewById(R.id.help_button),
        rootView.findViewById(R.id.accept_terms_check_box));
  }
}
