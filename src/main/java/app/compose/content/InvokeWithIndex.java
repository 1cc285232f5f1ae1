/*
 * Binds one stored int to a one-argument callback, so invoking this no-argument function calls
 * onSelect with it.
 */
package app.compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithIndex implements Function0 {
   public final Function1 onSelect;
   public final int count;

   public InvokeWithIndex(int count, Function1 onSelect) {
      this.onSelect = onSelect;
      this.count = count;
   }

   @Override
   public final Object invoke() {
      // Boxing and unboxing leave the value unchanged: count 3 reaches onSelect as 3.
      Object boxedCount = this.count;
      int index = ((Number)boxedCount).intValue();
      this.onSelect.invoke(index);
      return Unit.INSTANCE;
   }
}
