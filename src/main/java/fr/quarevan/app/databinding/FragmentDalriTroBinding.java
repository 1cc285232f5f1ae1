package fr.quarevan.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import fr.quarevan.app.R;

/**
 * Binding of layout/fragment_order_recap (the order recap sheet): the views that
 * DalriTroFragment and its listeners read; includedLayout binds include_order_recap_actions.
 */
public final class FragmentDalriTroBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout recapInfoContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final IncludedLayout includedLayout;

  /** include_order_recap_actions. */
  public static final class IncludedLayout {
    @NonNull
    public final MaterialButton tertiaryButton;

    IncludedLayout(@NonNull MaterialButton tertiaryButton) {
      this.tertiaryButton = tertiaryButton;
    }
  }

  private FragmentDalriTroBinding(@NonNull CoordinatorLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    this.bottomSheet = required(root, R.id.bottom_sheet);
    this.closeButton = required(root, R.id.close_button);
    this.titleText = required(root, R.id.title_text);
    this.recapInfoContainer = required(root, R.id.recap_info_container);
    this.recycler = required(root, R.id.recycler);
    this.firstCheckBox = required(root, R.id.first_check_box);
    this.secondCheckBox = required(root, R.id.second_check_box);
    this.textInput = required(root, R.id.text_input);
    this.primaryButton = required(root, R.id.primary_button);
    this.secondaryButton = required(root, R.id.secondary_button);
    this.actionButton = required(root, R.id.action_button);
    this.submitButton = required(root, R.id.submit_button);
    this.includedLayout = new IncludedLayout(required(root, R.id.tertiary_button));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalriTroBinding bind(@NonNull View rootView) {
    return new FragmentDalriTroBinding((CoordinatorLayout) rootView, rootView);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
