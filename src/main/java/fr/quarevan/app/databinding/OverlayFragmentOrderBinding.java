package fr.quarevan.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import fr.quarevan.app.R;

/** Binding of layout/overlay_fragment_order (the recap overlay on the map): the views DalriTroOverlayFragment and its listeners read. */
public final class OverlayFragmentOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout orderDateBanner;

  @NonNull
  public final LinearLayout orderDateSelection;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageButton locationButton;

  private OverlayFragmentOrderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.orderDateBanner = required(rootView, R.id.order_date_banner);
    this.orderDateSelection = required(rootView, R.id.order_date_selection);
    this.orderDateText = required(rootView, R.id.order_date_text);
    this.actionsContainer = required(rootView, R.id.actions_container);
    this.closeButton = required(rootView, R.id.close_button);
    this.actionButton = required(rootView, R.id.action_button);
    this.locationButton = required(rootView, R.id.location_button);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayFragmentOrderBinding bind(@NonNull View rootView) {
    return new OverlayFragmentOrderBinding((FrameLayout) rootView);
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
