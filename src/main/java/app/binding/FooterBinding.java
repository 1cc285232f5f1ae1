/*
 * Inflates the sticker layout and exposes its root, the inner container and the label as fields,
 * so callers can set the label text without searching the view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import fr.quarevan.app.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.pdf_article_sticker, parent, attach);
    // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new FooterBinding((ConstraintLayout) root, root.findViewById(R.id.pdf_sticker_container),
        root.findViewById(R.id.pdf_sticker_label));
  }
}
