package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;
import fr.quarevan.app.ui.module.searchaddress.view.SearchAddressTabLayoutView;

/** Binding of layout/fragment_search_address: the search field's row, the tabs and the panel. */
public final class FragmentSearchAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageButton backSearchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final SearchAddressTabLayoutView searchAddressTabLayoutView;

  @NonNull
  public final FragmentContainerView resultContent;

  private FragmentSearchAddressBinding(@NonNull LinearLayout rootView, @NonNull MotionLayout motionLayout,
      @NonNull ImageButton backSearchButton, @NonNull EditText searchEdit,
      @NonNull ImageButton clearSearchButton, @NonNull ImageView clearButton,
      @NonNull SearchAddressTabLayoutView searchAddressTabLayoutView,
      @NonNull FragmentContainerView resultContent) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.backSearchButton = backSearchButton;
    this.searchEdit = searchEdit;
    this.clearSearchButton = clearSearchButton;
    this.clearButton = clearButton;
    this.searchAddressTabLayoutView = searchAddressTabLayoutView;
    this.resultContent = resultContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAddressBinding bind(@NonNull View rootView) {
    return new FragmentSearchAddressBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.motion_layout), rootView.findViewById(R.id.back_search_button),
        rootView.findViewById(R.id.search_edit), rootView.findViewById(R.id.clear_search_button),
        rootView.findViewById(R.id.clear_button), rootView.findViewById(R.id.search_address_tab_layout_view),
        rootView.findViewById(R.id.result_content));
  }
}
