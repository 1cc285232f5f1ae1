/*
 * Builds the header of a document view from its layout. inflate creates the views, finds the icon,
 * title and subtitle by id, and stores them with the root in a new binding that callers fill in
 * and attach.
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
import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public ItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach false the root comes back unattached and parent only supplies layout parameters,
    // so the caller must add getRoot to a parent.
    View root = inflater.inflate(R.layout.pdf_header, parent, attach);
    return new ItemTitleBinding((ConstraintLayout) root, root.findViewById(R.id.pdf_header_icon),
        root.findViewById(R.id.pdf_header_title), root.findViewById(R.id.pdf_header_subtitle));
  }
}
