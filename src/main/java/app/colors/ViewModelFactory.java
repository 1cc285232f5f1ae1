/*
 * Builds an AppTypography from ten TextStyles entries on every invoke. The Subtitle2 style is read
 * once and passed as both the third and the sixth argument.
 */
package app.colors;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {
  @Override
  public final Object invoke() {
    TextStyle textStyleHolder;
    return new app.theme.AppTypography(TextStyles.INSTANCE.getHeading2(), TextStyles.INSTANCE.getHeading4(), textStyleHolder = TextStyles.INSTANCE.getSubtitle2(), TextStyles.INSTANCE.getLabelMedium(), TextStyles.INSTANCE.getLabelSmall(), textStyleHolder, TextStyles.INSTANCE.getHeading3(), TextStyles.INSTANCE.getSubtitle1(), TextStyles.INSTANCE.getCaption(), TextStyles.INSTANCE.getHeading1());
  }
}
