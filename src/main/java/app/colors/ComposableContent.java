package app.colors;

import R.M0_2;
import R.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one ThemedContainer call so that invoke can repeat it with a given
 * composer.
 */
public final class ComposableContent implements Function2 {
  public final boolean enabled;
  public final ThemeOptions.ThemeConfig config;
  public final app.theme.AppTypography state;
  public final app.theme.AppDimensions defaults;
  public final Z.a_2 theme;
  public final int flags;
  public final int changed;

  public ComposableContent(boolean flag, ThemeOptions.ThemeConfig config, app.theme.AppTypography typography, app.theme.AppDimensions defaults, Z.a_2 theme, int flags, int changed) {
    this.enabled = flag;
    this.config = config;
    this.state = typography;
    this.defaults = defaults;
    this.theme = theme;
    this.flags = flags;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object index) {
    l_2 composer2 = (l_2) composer;
    ((Integer) index).getClass();
    // The low bit of flags is forced on before M0_2.a; changed is passed through as is.
    int i = M0_2.a(this.flags | 1);
    Z.a_2 compose = this.theme;
    int j = this.changed;
    ThemeHost.ThemedContainer(this.enabled, this.config, this.state, this.defaults, compose, composer2, i, j);
    return Unit.INSTANCE;
  }
}
