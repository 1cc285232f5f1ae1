package app.di;

import app.eta.ConnectViewModel;
import app.eta.EtaUiMapper;
import dagger.internal.Factory;
import app.log.Logger;
import javax.inject.Provider;

public final class DelegatingProvider implements Factory {
   public final int kind;
   public final Provider source;

   public DelegatingProvider(Provider source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   /**
    * Builds a new instance on every call and caches nothing.
    */
   @Override
   public final Object get() {
      Object result;
      Object value;
      // kind 0 builds the room mapper from the provided logger; any other kind builds the view model from the provided mapper
      switch (this.kind) {
         case 0:
            value = (Logger)this.source.get();
            ServiceLevelIdMapper idMapper = new ServiceLevelIdMapper();
            result = new ServiceLevelRoomMapper((Logger)value, idMapper);
            break;
         default:
            // This passes the get() result of the Provider, which must be an EtaUiMapper.
            value = this.source.get();
            result = new ConnectViewModel((EtaUiMapper)value);
      }

      Object provided = result;
      return provided;
   }
}
