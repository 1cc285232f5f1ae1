/*
 * Wraps an already inflated layout: bind casts the given root to LinearLayout and finds the
 * RecyclerView by id, returning both in a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import fr.quarevan.app.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerContainerBinding bind(@NonNull View root) {
    // Throws ClassCastException if root is not a LinearLayout; a missing id leaves recyclerView
    // null.
    return new RecyclerContainerBinding((LinearLayout) root, root.findViewById(R.id.recycler_view));
  }
}
