/*
 * Wraps an already inflated loading row. bind casts the given root, finds the label and progress
 * bar by id for the constructor, then fills the two article fields the same way; those two are set
 * after construction and are not marked non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import fr.quarevan.app.R;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progressBar;

  /** The article's text and its loading spinner (loading_item). */
  public TextView articleContent;

  public ProgressBar articleContentLoader;

  public LoadingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.label = label;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates nothing: the caller passes a root it has already inflated, and that root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static LoadingItemBinding bind(@NonNull View root) {
    LoadingItemBinding binding = new LoadingItemBinding((ConstraintLayout) root,
        root.findViewById(R.id.label), root.findViewById(R.id.progress_bar));
    // If the layout has no such id, findViewById returns null and the field stays null, so code
    // reading it must allow for null.
    binding.articleContent = root.findViewById(R.id.article_content);
    binding.articleContentLoader = root.findViewById(R.id.article_content_loader);
    return binding;
  }
}
