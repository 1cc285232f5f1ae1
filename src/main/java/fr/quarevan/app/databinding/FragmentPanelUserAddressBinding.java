package fr.quarevan.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;

/** Binding of layout/fragment_panel_user_address: the list of the user's addresses. */
public final class FragmentPanelUserAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView userAddressRecycler;

  private FragmentPanelUserAddressBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView userAddressRecycler) {
    this.rootView = rootView;
    this.userAddressRecycler = userAddressRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelUserAddressBinding bind(@NonNull View rootView) {
    return new FragmentPanelUserAddressBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.user_address_recycler));
  }
}
