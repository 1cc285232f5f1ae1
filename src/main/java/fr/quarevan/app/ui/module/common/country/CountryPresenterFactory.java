/*
 * Creates a CountryListController from the given CallStates, passed through unchanged with nothing
 * else added.
 */
package fr.quarevan.app.ui.module.common.country;

import callstate.CallStates;

public final class CountryPresenterFactory implements CountryListController.Factory {
   @Override
   public final CountryListController create(CallStates callStates) {
      return new CountryListController(callStates);
   }
}
