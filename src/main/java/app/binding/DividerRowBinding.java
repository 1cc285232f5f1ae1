/*
 * Bundles a row's root, three divider views, two images and two text views into one object that
 * the caller fills through the constructor. Nothing is looked up here, so the caller must find
 * each view first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DividerRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView thumbnailImageLeft;

  @NonNull
  public final ImageView thumbnailImageRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments map by position: startIcon becomes thumbnailImageLeft and endIcon becomes
   * thumbnailImageRight, so swapping them swaps the sides.
   */
  public DividerRowBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.thumbnailImageLeft = startIcon;
    this.thumbnailImageRight = endIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
