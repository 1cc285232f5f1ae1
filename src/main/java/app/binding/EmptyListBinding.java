/*
 * Inflates the article list layout and wraps its root and four child views in one binding, so the
 * list and its empty-state views are reached through fields instead of lookups. Callers either use
 * inflate or pass views they have already found to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import fr.quarevan.app.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final TextView emptyText;

  public EmptyListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView emptyIcon, @NonNull ConstraintLayout emptyState,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyIcon = emptyIcon;
    this.emptyState = emptyState;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing attach as true adds the inflated root to parent at once; with false the caller must
   * add getRoot itself.
   */
  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.article_list, parent, attach);
    // Each id must exist in the layout, since findViewById returns null otherwise and that null
    // would go into a field marked non-null.
    return new EmptyListBinding((ConstraintLayout) root, root.findViewById(R.id.article_list),
        root.findViewById(R.id.article_list_back), root.findViewById(R.id.article_list_header),
        root.findViewById(R.id.article_list_title));
  }
}
