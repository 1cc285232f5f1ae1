/*
 * Turns the consent SDK's user status, read through a ConsentProvider, into a result for a
 * ConsentController: a status that is not partial counts as consented.
 */
package app.consent;

import app.util.coroutine.ConsentController;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;

public final class ConsentStatusCallback implements DidomiCallable {
   public final ConsentController controller;
   public final ConsentProvider consentState;

   public ConsentStatusCallback(ConsentController controller, ConsentProvider consentState) {
      this.controller = controller;
      this.consentState = consentState;
   }

   @Override
   public final void call() {
      Boolean consented = !this.consentState.sdk.isUserStatusPartial();
      this.controller.setResult(consented);
   }
}
