/*
 * Holds ready references to the views of a card row, all supplied by the caller. getRoot returns
 * the outer card so it can be added to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Stored apart from rootView; nothing here checks whether both point at the same card.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView badge;

  public CardItemBinding(@NonNull CardView rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull CardView card, @NonNull TextView badge) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.card = card;
    this.badge = badge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
