package fr.quarevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.quarevan.app.R;
import fr.quarevan.app.ui.module.common.phone.view.PhoneTextInputView;

/** Binding of layout/fragment_abo_profile: the subscriber profile's form. */
public final class FragmentAboProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final ScrollView scrollview;
  @NonNull
  public final TextView titleLabel;
  @NonNull
  public final TextInputLayout emailTextInputLayout;
  @NonNull
  public final TextInputEditText emailEdittext;
  /** The same e-mail field, under the name the profile's focus listener reads. */
  @NonNull
  public final TextInputEditText emailInput;
  @NonNull
  public final LinearLayout phoneValue;
  @NonNull
  public final PhoneTextInputView phoneInput;
  @NonNull
  public final AppCompatTextView firstChoiceHeader;
  @NonNull
  public final RadioGroup firstChoiceGroup;
  @NonNull
  public final AppCompatTextView secondChoiceHeader;
  @NonNull
  public final RadioGroup secondChoiceGroup;
  @NonNull
  public final AppCompatTextView thirdChoiceHeader;
  @NonNull
  public final RadioGroup thirdChoiceGroup;
  @NonNull
  public final MaterialButton saveButton;

  private FragmentAboProfileBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.toolbar = root.findViewById(R.id.toolbar);
    this.scrollview = root.findViewById(R.id.scrollview);
    this.titleLabel = root.findViewById(R.id.title_label);
    this.emailTextInputLayout = root.findViewById(R.id.email_text_input_layout);
    this.emailEdittext = root.findViewById(R.id.email_edittext);
    this.emailInput = this.emailEdittext;
    this.phoneValue = root.findViewById(R.id.phone_value);
    this.phoneInput = root.findViewById(R.id.phone_input);
    this.firstChoiceHeader = root.findViewById(R.id.first_choice_header);
    this.firstChoiceGroup = root.findViewById(R.id.first_choice_group);
    this.secondChoiceHeader = root.findViewById(R.id.second_choice_header);
    this.secondChoiceGroup = root.findViewById(R.id.second_choice_group);
    this.thirdChoiceHeader = root.findViewById(R.id.third_choice_header);
    this.thirdChoiceGroup = root.findViewById(R.id.third_choice_group);
    this.saveButton = root.findViewById(R.id.save_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(inflater.inflate(R.layout.fragment_abo_profile, parent, attachToParent));
  }

  @NonNull
  public static FragmentAboProfileBinding bind(@NonNull View rootView) {
    return new FragmentAboProfileBinding(rootView);
  }
}
