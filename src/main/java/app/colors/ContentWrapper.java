/*
 * Replays one of two composable calls with arguments captured at construction, chosen by mode: 0
 * re-renders ThemeHost.ProvideColors, and any other value re-renders BannerViewKt.Notification.
 * The four Object fields are read differently for each mode, so callers must pass arguments of the
 * types the chosen branch casts to.
 */
package app.colors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.rennenia.BannerViewKt;
import app.rennenia.InterstitialUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
  public final int mode;
  public final int flags;
  public final Object contextArg;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  /**
   * The sixth parameter selects the branch and the fifth becomes the flags sent through
   * updateChangedFlags. For example, (scheme, typography, dimensions, content, 4, 0) replays
   * ProvideColors with changed flags derived from 4 | 1 = 5.
   */
  public ContentWrapper(Object context, Object value, Object obj, Object obj2, int flags, int changed) {
    this.contextArg = context;
    this.arg1 = value;
    this.arg2 = obj;
    this.arg3 = obj2;
    this.flags = flags;
    this.mode = changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int i = this.mode;
    switch (i) {
      case 0:
        {
          Composer composer = (Composer) p1;
          ((Integer) p2).getClass();
          int i1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
          app.theme2.ColorScheme colorScheme = (app.theme2.ColorScheme) this.contextArg;
          kotlin.jvm.functions.Function2 composableLambda = (kotlin.jvm.functions.Function2) this.arg3;
          ThemeHost.ProvideColors(colorScheme, (app.theme.AppTypography) this.arg1, (app.theme.AppDimensions) this.arg2, composableLambda, composer, i1);
          return Unit.INSTANCE;
        }
      // In this branch contextArg is the UI model, arg1 the Function0, arg2 the Function1 and arg3
      // the Modifier; a mismatched type fails with ClassCastException.
      default:
        {
          Composer composer = (Composer) p1;
          ((Integer) p2).getClass();
          int i2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
          InterstitialUiModel interstitialUiModel = (InterstitialUiModel) contextArg;
          Function1 function1 = (Function1) arg2;
          androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) arg3;
          BannerViewKt.Notification(interstitialUiModel, (Function0) arg1, function1, modifier, composer, i2);
          return Unit.INSTANCE;
        }
    }
  }
}
