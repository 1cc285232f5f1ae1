package fr.quarevan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import fr.quarevan.app.R;

/** Binding of layout/fragment_favorite_addresses: the toolbar and the address list. */
public final class FragmentFavoriteAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar userAddressesToolbar;

  @NonNull
  public final RecyclerView addressList;

  private FragmentFavoriteAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar userAddressesToolbar, @NonNull RecyclerView addressList) {
    this.rootView = rootView;
    this.userAddressesToolbar = userAddressesToolbar;
    this.addressList = addressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAddressesBinding bind(@NonNull View rootView) {
    return new FragmentFavoriteAddressesBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.user_addresses_toolbar), rootView.findViewById(R.id.address_list));
  }
}
