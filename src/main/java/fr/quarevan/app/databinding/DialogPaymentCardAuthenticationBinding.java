package fr.quarevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fabernovel.statefullayout.StatefulLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.quarevan.app.R;

/** Binding of layout/dialog_payment_card_authentication: the 3-D Secure page under its toolbar. */
public final class DialogPaymentCardAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final ProgressBar webViewProgress;
  @NonNull
  public final StatefulLayout stateful;
  @NonNull
  public final WebView webView;

  private DialogPaymentCardAuthenticationBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.toolbar = root.findViewById(R.id.toolbar);
    this.webViewProgress = root.findViewById(R.id.web_view_progress);
    this.stateful = root.findViewById(R.id.stateful);
    this.webView = root.findViewById(R.id.web_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(inflater.inflate(R.layout.dialog_payment_card_authentication, parent, attachToParent));
  }

  @NonNull
  public static DialogPaymentCardAuthenticationBinding bind(@NonNull View rootView) {
    return new DialogPaymentCardAuthenticationBinding(rootView);
  }
}
