package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a label with a ProgressBar under a ConstraintLayout root. Nothing here shows, hides or
 * updates either view.
 */
public final class LoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progressBar;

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

}
