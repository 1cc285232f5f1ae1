package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;

/** Binding of layout/fragment_panel_poi: the region button, the POI rows, and the city list with the index of its initials. */
public final class FragmentPanelPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button panelPoiHeaderButton;

  @NonNull
  public final ScrollView panelPoiScroll;

  @NonNull
  public final LinearLayout panelPoiRows;

  @NonNull
  public final LinearLayout panelPoiCities;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final LinearLayout cityIndex;

  private FragmentPanelPoiBinding(@NonNull LinearLayout rootView,
      @NonNull Button panelPoiHeaderButton, @NonNull ScrollView panelPoiScroll,
      @NonNull LinearLayout panelPoiRows, @NonNull LinearLayout panelPoiCities,
      @NonNull RecyclerView cityList, @NonNull LinearLayout cityIndex) {
    this.rootView = rootView;
    this.panelPoiHeaderButton = panelPoiHeaderButton;
    this.panelPoiScroll = panelPoiScroll;
    this.panelPoiRows = panelPoiRows;
    this.panelPoiCities = panelPoiCities;
    this.cityList = cityList;
    this.cityIndex = cityIndex;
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
        root.findViewById(R.id.panel_poi_header_button), root.findViewById(R.id.panel_poi_scroll),
        root.findViewById(R.id.panel_poi_rows), root.findViewById(R.id.panel_poi_cities),
        root.findViewById(R.id.city_list), root.findViewById(R.id.city_index));
  }
}
