package app.args;

import app.log.Logger;

public final class ComponentFactory implements RideSummaryViewModel.Factory {
   public final ComponentHolder holder;

   public ComponentFactory(ComponentHolder holder) {
      this.holder = holder;
   }

   @Override
   public final RideSummaryViewModel create(SummaryArgs args) {
      ComponentHolder current = this.holder;
      // The cast throws if dateProvider yields anything but a BookingsUiMapper. Provider values are
      // fetched anew on each create.
      BookingsUiMapper mapper = (BookingsUiMapper)current.dateProvider.get();
      Logger logger = current.data.get();
      return new RideSummaryViewModel(args, mapper, logger);
   }
}
