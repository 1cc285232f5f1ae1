package fr.quarevan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;

/**
 * Binding of layout/fragment_order_launcher: the pick-up and drop-off cards (text and action
 * icon each) and the buttons' ComposeView.
 */
public final class FragmentOrderLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pickUpAddressCard;

  @NonNull
  public final TextView pickUpAddress;

  @NonNull
  public final ImageView pickUpAddressAction;

  @NonNull
  public final LinearLayout dropOffAddressCard;

  @NonNull
  public final TextView dropOffAddress;

  @NonNull
  public final ImageView dropOffAddressAction;

  @NonNull
  public final ComposeView orderLauncherButtons;

  private FragmentOrderLauncherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickUpAddressCard, @NonNull TextView pickUpAddress,
      @NonNull ImageView pickUpAddressAction, @NonNull LinearLayout dropOffAddressCard,
      @NonNull TextView dropOffAddress, @NonNull ImageView dropOffAddressAction,
      @NonNull ComposeView orderLauncherButtons) {
    this.rootView = rootView;
    this.pickUpAddressCard = pickUpAddressCard;
    this.pickUpAddress = pickUpAddress;
    this.pickUpAddressAction = pickUpAddressAction;
    this.dropOffAddressCard = dropOffAddressCard;
    this.dropOffAddress = dropOffAddress;
    this.dropOffAddressAction = dropOffAddressAction;
    this.orderLauncherButtons = orderLauncherButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderLauncherBinding bind(@NonNull View rootView) {
    return new FragmentOrderLauncherBinding((LinearLayout) rootView,
        required(rootView, R.id.pick_up_address_card), required(rootView, R.id.pick_up_address),
        required(rootView, R.id.pick_up_address_action),
        required(rootView, R.id.drop_off_address_card), required(rootView, R.id.drop_off_address),
        required(rootView, R.id.drop_off_address_action),
        required(rootView, R.id.order_launcher_buttons));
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
