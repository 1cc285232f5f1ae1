package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;

/** Binding of layout/dialog_change_account: the close button and the list of accounts. */
public final class DialogChangeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageButton close;
  @NonNull
  public final RecyclerView accounts;

  private DialogChangeAccountBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.close = root.findViewById(R.id.close);
    this.accounts = root.findViewById(R.id.accounts);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAccountBinding bind(@NonNull View rootView) {
    return new DialogChangeAccountBinding(rootView);
  }
}
