package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;

/** Binding of layout/fragment_panel_poi: the region button and the POI rows. */
public final class FragmentPanelPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button panelPoiHeaderButton;

  @NonNull
  public final LinearLayout panelPoiRows;

  private FragmentPanelPoiBinding(@NonNull LinearLayout rootView,
      @NonNull Button panelPoiHeaderButton, @NonNull LinearLayout panelPoiRows) {
    this.rootView = rootView;
    this.panelPoiHeaderButton = panelPoiHeaderButton;
    this.panelPoiRows = panelPoiRows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_panel_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentPanelPoiBinding((LinearLayout) root,
        root.findViewById(R.id.panel_poi_header_button), root.findViewById(R.id.panel_poi_rows));
  }
}
