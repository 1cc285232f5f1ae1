package app.colors;

import H0.z_2;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {
  @Override
  public final Object invoke() {
    z_2 textStyleHolder;
    // subtitle2 is captured once and passed as both the third and sixth arguments.
    return new app.theme.AppTypography(TextStyles.heading2, TextStyles.heading4, textStyleHolder = TextStyles.subtitle2, TextStyles.labelMedium, TextStyles.labelSmall, textStyleHolder, TextStyles.heading3, TextStyles.subtitle1, TextStyles.caption, TextStyles.heading1);
  }
}
