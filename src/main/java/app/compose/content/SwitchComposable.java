/*
 * One Function2 class serves three composables, picked by kind: a slider track, an item list or
 * debug switch rows, each drawn with the stored payload and modifier. The same flag handling
 * applies to all three.
 */
package app.compose.content;

import androidx.compose.material3.SliderState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.summary.ItemListKt;

import androidx.compose.ui.Modifier;

import app.ordertracking.ui.DebugSwitchRows;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable implements Function2 {
   public final int kind;
   public final Object payload;
   public final Modifier modifier;
   public final int flags;

   /**
    * Constructor argument order differs from field order: payload comes first and kind last, so
    * callers must pass them in that order.
    */
   public SwitchComposable(Object payload, Modifier modifier, int flags, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int selected = this.kind;
      // Flags are worked out once for all branches: the stored flags with bit 0 forced on (0
      // becomes 1, 3 stays 3), then updateChangedFlags. invoke's changed argument is never read.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      Modifier currentModifier = this.modifier;
      Object content = this.payload;
      Composer currentComposer = (Composer)composer;
      // kind decides both the callee and the payload type: 0 needs a SliderState, 1 a List, and
      // anything else a Function0. A wrong payload throws ClassCastException.
      switch (selected) {
         case 0:
            SliderKt.sliderTrack((SliderState)content, currentModifier, currentComposer, updatedFlags, 0);
            break;
         case 1:
            ItemListKt.ItemList((List)content, currentModifier, currentComposer, updatedFlags);
            break;
         default:
            DebugSwitchRows.Rows((Function0)content, currentModifier, currentComposer, updatedFlags);
      }

      return Unit.INSTANCE;
   }
}
