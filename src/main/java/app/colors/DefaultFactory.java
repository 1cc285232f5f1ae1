/*
 * Supplies a new default AppDimensions on every invoke.
 */
package app.colors;

import kotlin.jvm.functions.Function0;

public final class DefaultFactory implements Function0 {
  @Override
  public final Object invoke() {
    return new app.theme.AppDimensions();
  }
}
