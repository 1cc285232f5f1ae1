package fr.quarevan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;

/** Binding of layout/fragment_loyalty_services_info: the toolbar, the four level tabs, the list and the button. */
public final class FragmentLoyaltyServicesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView ivory;

  @NonNull
  public final TextView silver;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView platinum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button button;

  private FragmentLoyaltyServicesInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView ivory, @NonNull TextView silver, @NonNull TextView gold, @NonNull TextView platinum,
      @NonNull RecyclerView recyclerView, @NonNull Button button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivory = ivory;
    this.silver = silver;
    this.gold = gold;
    this.platinum = platinum;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyServicesInfoBinding bind(@NonNull View rootView) {
    return new FragmentLoyaltyServicesInfoBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.ivory),
        rootView.findViewById(R.id.silver),
        rootView.findViewById(R.id.gold),
        rootView.findViewById(R.id.platinum),
        rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.button));
  }
}
