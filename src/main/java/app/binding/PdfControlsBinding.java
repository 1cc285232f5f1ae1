/*
 * Groups the views of a PDF reading screen: a RecyclerView, page counters, a seek bar, navigation
 * and bottom bars, an overlay and buttons. The class only stores what the constructor receives and
 * has no inflate or bind method, so code that inflates the layout must find all eleven child views
 * and pass them in order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PdfControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final TextView totalPages;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout pageNavigator;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout overlay;

  @NonNull
  public final ImageView closeButton;

  /**
   * Arguments are stored by position, and several share a type (four ConstraintLayout, two
   * LinearLayout, two TextView, two ImageView), so a swapped argument still compiles but lands in
   * the wrong field.
   */
  public PdfControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout controls,
      @NonNull TextView currentPage, @NonNull TextView totalPages, @NonNull LinearLayout toolbar,
      @NonNull ImageView nextButton, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout pageNavigator, @NonNull ConstraintLayout bottomBar,
      @NonNull ConstraintLayout overlay, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.controls = controls;
    this.currentPage = currentPage;
    this.totalPages = totalPages;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
    this.seekBar = seekBar;
    this.pageNavigator = pageNavigator;
    this.bottomBar = bottomBar;
    this.overlay = overlay;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
