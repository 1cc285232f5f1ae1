package fr.quarevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import fr.quarevan.app.R;

/**
 * Binding of layout/fragment_home: the map container, the header, the banners, the account menu
 * container and the overlay container.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView homeMapContainer;

  @NonNull
  public final ComposeView header;

  @NonNull
  public final ComposeView loyaltyBanner;

  @NonNull
  public final ComposeView creditCardWarningBannerCompose;

  @NonNull
  public final LinearLayout homeBanner;

  @NonNull
  public final TextView homeBannerText;

  @NonNull
  public final TextView homeBannerBadge;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final FrameLayout overlayContainer;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView homeMapContainer, @NonNull ComposeView header,
      @NonNull ComposeView loyaltyBanner, @NonNull ComposeView creditCardWarningBannerCompose,
      @NonNull LinearLayout homeBanner, @NonNull TextView homeBannerText,
      @NonNull TextView homeBannerBadge, @NonNull FragmentContainerView content,
      @NonNull FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.homeMapContainer = homeMapContainer;
    this.header = header;
    this.loyaltyBanner = loyaltyBanner;
    this.creditCardWarningBannerCompose = creditCardWarningBannerCompose;
    this.homeBanner = homeBanner;
    this.homeBannerText = homeBannerText;
    this.homeBannerBadge = homeBannerBadge;
    this.content = content;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    return new FragmentHomeBinding((ConstraintLayout) rootView,
        required(rootView, R.id.home_map_container), required(rootView, R.id.header),
        required(rootView, R.id.loyalty_banner),
        required(rootView, R.id.credit_card_warning_banner_compose),
        required(rootView, R.id.home_banner), required(rootView, R.id.home_banner_text),
        required(rootView, R.id.home_banner_badge), required(rootView, R.id.content),
        required(rootView, R.id.overlay_container));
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
