/*
 * Runs SliderKt.sliderThumb again with the stored count and modifier when invoked as a Function2
 * taking the composer and changed flags.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountComposable implements Function2 {
   public final int count;
   public final Modifier modifier;
   public final int flags;

   public CountComposable(int count, int flags, Modifier modifier) {
      this.count = count;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Composer currentComposer = (Composer)composer;
      // Uses the stored flags, not invoke's changed argument, with bit 0 forced on: flags 2 gives
      // 3 before updateChangedFlags adjusts it for the call.
      int forcedFlags = this.flags | 1;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
      SliderKt.sliderThumb(this.count, this.modifier, currentComposer, updatedFlags, 0);
      return Unit.INSTANCE;
   }
}
