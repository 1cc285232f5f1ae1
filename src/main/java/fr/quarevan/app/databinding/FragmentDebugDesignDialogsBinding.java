package fr.quarevan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;

/** Binding of layout/fragment_debug_design_dialogs (the debug dialog gallery): one button per dialog style. */
public final class FragmentDebugDesignDialogsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bottomSheetLightscreenButton;

  @NonNull
  public final Button messageDialogButton;

  @NonNull
  public final Button confirmDialogButton;

  @NonNull
  public final Button okCancelDialogButton;

  @NonNull
  public final Button informativeDialogButton;

  @NonNull
  public final Button simpleDialogLightscreenButton;

  @NonNull
  public final Button materialSimpleMessageDialogButton;

  @NonNull
  public final Button simpleGpDialogButton;

  @NonNull
  public final Button simpleMessageDialogButton;

  @NonNull
  public final Button simpleSheetButton;

  @NonNull
  public final Button simpleGpBottomSheetButton;

  @NonNull
  public final Button errorDialogButton;

  @NonNull
  public final Button progressDialogButton;

  private FragmentDebugDesignDialogsBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    this.bottomSheetLightscreenButton = required(rootView, R.id.bottom_sheet_lightscreen_button);
    this.messageDialogButton = required(rootView, R.id.message_dialog_button);
    this.confirmDialogButton = required(rootView, R.id.confirm_dialog_button);
    this.okCancelDialogButton = required(rootView, R.id.ok_cancel_dialog_button);
    this.informativeDialogButton = required(rootView, R.id.informative_dialog_button);
    this.simpleDialogLightscreenButton = required(rootView, R.id.simple_dialog_lightscreen_button);
    this.materialSimpleMessageDialogButton = required(rootView, R.id.material_simple_message_dialog_button);
    this.simpleGpDialogButton = required(rootView, R.id.simple_gp_dialog_button);
    this.simpleMessageDialogButton = required(rootView, R.id.simple_message_dialog_button);
    this.simpleSheetButton = required(rootView, R.id.simple_sheet_button);
    this.simpleGpBottomSheetButton = required(rootView, R.id.simple_gp_bottom_sheet_button);
    this.errorDialogButton = required(rootView, R.id.error_dialog_button);
    this.progressDialogButton = required(rootView, R.id.progress_dialog_button);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugDesignDialogsBinding bind(@NonNull View rootView) {
    return new FragmentDebugDesignDialogsBinding((ScrollView) rootView);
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
