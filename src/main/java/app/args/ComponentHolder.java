/*
 * Holds the two providers that ComponentFactory reads on each create: dateProvider for the
 * BookingsUiMapper and data for the Logger.
 */
package app.args;

import app.log.Logger;
import javax.inject.Provider;

public final class ComponentHolder {
   public final SummaryModelProvider dateProvider;
   public final Provider<Logger> data;

   public ComponentHolder(SummaryModelProvider dateProvider, Provider data) {
      this.dateProvider = dateProvider;
      this.data = data;
   }
}
