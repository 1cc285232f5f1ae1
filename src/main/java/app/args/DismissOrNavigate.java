/*
 * Runs one UI action picked at construction: action 0 dismisses the host as a SummaryDialog, and
 * any other value sends Action.Navigate to the host's view model as a SummaryFragment.
 */
package app.args;

import app.summary.Action;
import app.summary.SummaryFragment;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrNavigate implements Function0 {
   public final int action;
   public final Fragment host;

   public DismissOrNavigate(Fragment host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      int selected = this.action;
      Object target;
      Object result;
      // Each branch casts host to its own type, so a host that doesn't match the chosen action
      // throws ClassCastException.
      switch (selected) {
         case 0:
            ((SummaryDialog)this.host).dismiss();
            result = Unit.INSTANCE;
            return result;
         default:
            target = this.host;
            ((SummaryFragment)target).getViewModel().onAction(Action.Navigate.INSTANCE);
            result = Unit.INSTANCE;
            return result;
      }
   }
}
