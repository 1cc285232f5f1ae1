/*
 * Runs SupportingTextContent again for the stored SupportingText when invoked as a Function2 with
 * a composer.
 */
package app.compose.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormRecompose implements Function2 {
   public final SupportingText component;
   public final int changedFlags;

   public FormRecompose(SupportingText component, int changedFlags) {
      this.component = component;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The stored changedFlags are used, not invoke's changed argument, with bit 0 forced on
      // before updateChangedFlags: 2 becomes 3.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      SupportingTextKtKt.SupportingTextContent(this.component, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
