/*
 * Handles toolbar menu clicks for the card authentication screen: a click on one fixed item id
 * sends Action.Close to the fragment's view model.
 */
package app.cardauth;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
   public final PaymentCardAuthenticationFragment host;

   public ToolbarMenuListener(PaymentCardAuthenticationFragment fragment) {
      this.host = fragment;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem it) {
      // Returns true only for that id; for every other item it returns false, reporting the click
      // as not handled here.
      boolean handled = true;
      if (it.getItemId() == 2131362124) {
         PaymentCardAuthenticationFragment.Companion companion = PaymentCardAuthenticationFragment.Companion;
         Action.Close close = Action.Close.INSTANCE;
         this.host.getViewModel().onAction(close);
      } else {
         handled = false;
      }

      return handled;
   }
}
