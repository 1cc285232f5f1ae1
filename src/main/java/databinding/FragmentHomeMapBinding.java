package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import fr.quarevan.app.R;

/** Binding of layout/fragment_home_map: the map, the pick-up pointer (its indicator and the point the address is read under) and the drop-off label. */
public final class FragmentHomeMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final ComposeView pointerIndicator;

  @NonNull
  public final ImageView mapPointer;

  @NonNull
  public final LinearLayout dropOffLabel;

  @NonNull
  public final TextView dropOffText;

  @NonNull
  public final TextView dropOffLabelDescription;

  private FragmentHomeMapBinding(@NonNull FrameLayout rootView, @NonNull MapView map,
      @NonNull ComposeView pointerIndicator, @NonNull ImageView mapPointer, @NonNull LinearLayout dropOffLabel,
      @NonNull TextView dropOffText, @NonNull TextView dropOffLabelDescription) {
    this.rootView = rootView;
    this.map = map;
    this.pointerIndicator = pointerIndicator;
    this.mapPointer = mapPointer;
    this.dropOffLabel = dropOffLabel;
    this.dropOffText = dropOffText;
    this.dropOffLabelDescription = dropOffLabelDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMapBinding bind(@NonNull View rootView) {
    return new FragmentHomeMapBinding((FrameLayout) rootView, rootView.findViewById(R.id.map),
        rootView.findViewById(R.id.pointer_indicator), rootView.findViewById(R.id.map_pointer),
        rootView.findViewById(R.id.drop_off_label),
        rootView.findViewById(R.id.drop_off_text),
        rootView.findViewById(R.id.drop_off_label_description));
  }
}
