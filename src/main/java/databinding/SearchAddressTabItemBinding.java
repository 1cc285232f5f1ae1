package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/search_address_tab_item: the tab's icon, its selection indicator and its
 * title, merged into the tab view itself.
 */
public final class SearchAddressTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final View indicator;
  @NonNull
  public final TextView title;

  public SearchAddressTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull View indicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
