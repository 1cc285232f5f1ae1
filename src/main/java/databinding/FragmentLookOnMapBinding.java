package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import fr.quarevan.app.R;

/** Binding of layout/fragment_look_on_map: the map, the bottom panel, its address and validate button. */
public final class FragmentLookOnMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button validateButton;

  private FragmentLookOnMapBinding(@NonNull CoordinatorLayout rootView, @NonNull MapView map,
      @NonNull LinearLayout bottomPanel, @NonNull TextView address, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.map = map;
    this.bottomPanel = bottomPanel;
    this.address = address;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_look_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookOnMapBinding bind(@NonNull View rootView) {
    return new FragmentLookOnMapBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.map),
        rootView.findViewById(R.id.bottom_panel), rootView.findViewById(R.id.address),
        rootView.findViewById(R.id.validate_button));
  }
}
