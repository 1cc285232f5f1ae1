/*
 * Runs SliderKt.optionButton again with two stored ints, a click callback and a modifier when
 * invoked with a composer and changed flags.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoIndexComposable implements Function2 {
   public final int first;
   public final int second;
   public final Function0 onClick;
   public final Modifier modifier;
   public final int flags;

   /**
    * first and second are passed to optionButton in that order, so swapping the constructor
    * arguments swaps them in the call.
    */
   public TwoIndexComposable(int first, int second, Function0 onClick, Modifier modifier, int flags) {
      this.first = first;
      this.second = second;
      this.onClick = onClick;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Composer currentComposer = (Composer)composer;
      // Bit 0 of the stored flags is forced on, e.g. 6 to 7, before updateChangedFlags.
      int forcedFlags = this.flags | 1;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
      SliderKt.optionButton(this.first, this.second, this.onClick, this.modifier, currentComposer, updatedFlags, 0);
      return Unit.INSTANCE;
   }
}
