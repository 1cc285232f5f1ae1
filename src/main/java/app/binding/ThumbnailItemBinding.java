/*
 * Wraps an already inflated thumbnail row. bind casts the root and finds six child views by id for
 * the constructor, then looks up the cover frame and action icon into two fields set afterward.
 * getRoot returns the row root for placing it in a list or parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import fr.quarevan.app.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThumbnailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /** The cover's frame and the action icon of the article header (thumbnail_item). */
  public FrameLayout articleCoverBg;

  public ImageView actionIcon;

  /**
   * Three ImageView and three TextView arguments are stored by position, so swapping two of a kind
   * still compiles but puts the wrong view in a field.
   */
  public ThumbnailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull ImageView bookmarkIcon, @NonNull ImageView menuIcon, @NonNull TextView pageNumber,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.bookmarkIcon = bookmarkIcon;
    this.menuIcon = menuIcon;
    this.pageNumber = pageNumber;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailItemBinding bind(@NonNull View root) {
    ThumbnailItemBinding binding = new ThumbnailItemBinding((ConstraintLayout) root,
        root.findViewById(R.id.thumbnail), root.findViewById(R.id.bookmark_icon),
        root.findViewById(R.id.menu_icon), root.findViewById(R.id.page_number),
        root.findViewById(R.id.title), root.findViewById(R.id.subtitle));
    // Assigned after the constructor and without a non-null mark; if the layout lacks the id, the
    // field stays null.
    binding.articleCoverBg = root.findViewById(R.id.article_cover_bg);
    binding.actionIcon = root.findViewById(R.id.action_icon);
    return binding;
  }
}
