/*
 * Adapts a PassengerCountSheet call to a Function2 of composer and changed flags, so the sheet can
 * be run again with the presenter, both callbacks and the modifier captured here.
 */
package app.compose.content;

import app.ui.passengercount.PassengerCountUiModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
   public final PassengerCountUiModel presenter;
   public final Function0 onAction;
   public final Function1 onChange;
   public final Modifier modifier;
   public final int flags;

   public ComposableWrapper(PassengerCountUiModel presenter, Function0 onAction, Function1 onChange, Modifier modifier, int flags) {
      this.presenter = presenter;
      this.onAction = onAction;
      this.onChange = onChange;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Composer currentComposer = (Composer)composer;
      // The changed argument of invoke is ignored; the stored flags get bit 0 (Compose's force
      // bit) set, so 4 becomes 5 and 5 stays 5, and the result then passes through
      // updateChangedFlags.
      int forcedFlags = this.flags | 1;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
      PassengerCountSheet.PassengerCountSheet(this.presenter, this.onAction, this.onChange, this.modifier, currentComposer, updatedFlags);
      return Unit.INSTANCE;
   }
}
