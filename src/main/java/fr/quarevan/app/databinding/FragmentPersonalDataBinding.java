package fr.quarevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.quarevan.app.R;

/** Binding of layout/fragment_personal_data: the toolbar, the privacy preferences, the log-out and delete-account buttons. */
public final class FragmentPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton manageButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton button;

  private FragmentPersonalDataBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton manageButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.manageButton = manageButton;
    this.secondButton = secondButton;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(inflater.inflate(R.layout.fragment_personal_data, parent, attachToParent));
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    return new FragmentPersonalDataBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.manage_button),
        rootView.findViewById(R.id.second_button),
        rootView.findViewById(R.id.button));
  }
}
