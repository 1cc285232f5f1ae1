/*
 * Detaches one event listener from the consent SDK held by a ConsentProvider when invoked,
 * returning Unit because Kotlin's Function0 must yield a value.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenerRemover implements Function0 {
   public final ConsentProvider consentState;
   public final ConsentEventListener listener;

   public ListenerRemover(ConsentProvider consentState, ConsentEventListener listener) {
      this.consentState = consentState;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      this.consentState.sdk.removeEventListener(this.listener);
      return Unit.INSTANCE;
   }
}
