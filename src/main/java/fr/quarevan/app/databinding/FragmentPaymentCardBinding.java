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

/** Binding of layout/fragment_payment_card: the card page in a web view, under its toolbar. */
public final class FragmentPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar paymentCardToolbar;
  @NonNull
  public final ProgressBar paymentCardWebViewProgress;
  @NonNull
  public final StatefulLayout paymentCardStateful;
  @NonNull
  public final WebView paymentCardWebView;

  private FragmentPaymentCardBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.paymentCardToolbar = root.findViewById(R.id.payment_card_toolbar);
    this.paymentCardWebViewProgress = root.findViewById(R.id.payment_card_web_view_progress);
    this.paymentCardStateful = root.findViewById(R.id.payment_card_stateful);
    this.paymentCardWebView = root.findViewById(R.id.payment_card_web_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(inflater.inflate(R.layout.fragment_payment_card, parent, attachToParent));
  }

  @NonNull
  public static FragmentPaymentCardBinding bind(@NonNull View rootView) {
    return new FragmentPaymentCardBinding(rootView);
  }
}
