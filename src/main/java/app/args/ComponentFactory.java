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
      // The cast throws if dateProvider yields anything but a SummaryMapper. Provider values are
      // fetched anew on each create.
      SummaryMapper mapper = (SummaryMapper)current.dateProvider.get();
      Logger logger = current.data.get();
      return new RideSummaryViewModel(args, mapper, logger);
   }
}
