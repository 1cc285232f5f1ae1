package fr.quarevan.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import fr.quarevan.app.R;

/** Binding of layout/fragment_preorder (the pre-order overlay): the views DradaDexFragment and its listeners read. */
public final class FragmentDradaDexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout passengerSelection;

  @NonNull
  public final ImageView passengerIcon;

  @NonNull
  public final TextView passengerCount;

  @NonNull
  public final TextView locationRationale;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView bookingToggle;

  private FragmentDradaDexBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.closeButton = required(rootView, R.id.preorder_close);
    this.passengerSelection = required(rootView, R.id.passenger_selection);
    this.passengerIcon = required(rootView, R.id.passenger_icon);
    this.passengerCount = required(rootView, R.id.passenger_count);
    this.locationRationale = required(rootView, R.id.location_rationale);
    this.confirmButton = required(rootView, R.id.preorder_confirm);
    this.bookingToggle = required(rootView, R.id.booking_toggle);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDradaDexBinding bind(@NonNull View rootView) {
    return new FragmentDradaDexBinding((FrameLayout) rootView);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
