/*
 * Runs SliderKt.intSlider again with the stored index, selection callback, IntRange and modifier,
 * as a Function2 that takes the composer and changed flags.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class RangeComposable implements Function2 {
   public final int index;
   public final Function1 onSelect;
   public final IntRange range;
   public final Modifier modifier;
   public final int flags;

   public RangeComposable(int index, Function1 onSelect, IntRange range, Modifier modifier, int flags) {
      this.index = index;
      this.onSelect = onSelect;
      this.range = range;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Composer currentComposer = (Composer)composer;
      // invoke ignores its own changed argument; bit 0 of the stored flags is forced on (8 becomes
      // 9), and the result goes through updateChangedFlags before the slider call.
      int forcedFlags = this.flags | 1;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
      SliderKt.intSlider(this.index, this.onSelect, this.range, this.modifier, currentComposer, updatedFlags, 0);
      return Unit.INSTANCE;
   }
}
