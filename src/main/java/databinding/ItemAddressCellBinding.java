package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/item_address_cell: the row's icon, its chevron, its title and its subtitle. */
public final class ItemAddressCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userAddressIcon;

  @NonNull
  public final ImageView userAddressActiveIcon;

  @NonNull
  public final TextView userAddressTitle;

  @NonNull
  public final TextView userAddressSubtitle;

  public ItemAddressCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView userAddressIcon,
      @NonNull ImageView userAddressActiveIcon, @NonNull TextView userAddressTitle,
      @NonNull TextView userAddressSubtitle) {
    this.rootView = rootView;
    this.userAddressIcon = userAddressIcon;
    this.userAddressActiveIcon = userAddressActiveIcon;
    this.userAddressTitle = userAddressTitle;
    this.userAddressSubtitle = userAddressSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
