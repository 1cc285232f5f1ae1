/*
 * Supplies the fixed text "Missing arguments" as a Function0, returning the same string on every
 * invoke.
 */
package app.cardauth;

import kotlin.jvm.functions.Function0;

public final class MissingArgsMessage implements Function0<Object> {
   @Override
   public final Object invoke() {
      PaymentCardAuthenticationFragment.Companion companion = PaymentCardAuthenticationFragment.Companion;
      return "Missing arguments";
   }
}
