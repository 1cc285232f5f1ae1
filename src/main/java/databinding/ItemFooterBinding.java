package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/item_footer: the text shown when the list holds no address. */
public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  public ItemFooterBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
