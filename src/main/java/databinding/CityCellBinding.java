package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;

/** Binding of layout/city_cell: a city's name, its subtitle and the divider between them. */
public final class CityCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellTitle;

  @NonNull
  public final TextView cellSubtitle;

  @NonNull
  public final TextView cellSubtitleDivider;

  private CityCellBinding(@NonNull LinearLayout rootView, @NonNull TextView cellTitle,
      @NonNull TextView cellSubtitle, @NonNull TextView cellSubtitleDivider) {
    this.rootView = rootView;
    this.cellTitle = cellTitle;
    this.cellSubtitle = cellSubtitle;
    this.cellSubtitleDivider = cellSubtitleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CityCellBinding((LinearLayout) root, root.findViewById(R.id.cell_title),
        root.findViewById(R.id.cell_subtitle), root.findViewById(R.id.cell_subtitle_divider));
  }
}
