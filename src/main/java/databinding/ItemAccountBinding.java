package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;

/** Binding of layout/item_account: an account row of the switcher, its avatar and its name. */
public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView name;

  private ItemAccountBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.icon = root.findViewById(R.id.icon);
    this.name = root.findViewById(R.id.name);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new ItemAccountBinding(inflater.inflate(R.layout.item_account, parent, attachToParent));
  }
}
