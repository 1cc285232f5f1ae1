package app.session;

import app.network.BaseUrlHolder;

import Vb.e_2;

import app.log.Logger;

public final class SessionFactory implements e_2 {
   public final fk.a_2<Logger> contextProvider;
   public final fk.a_2<BaseUrlHolder> configProvider;

   public SessionFactory(fk.a_2<Logger> contextProvider, fk.a_2<BaseUrlHolder> configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   /**
    * Each call fetches both inputs anew and builds a new ResourceSupplier. Nothing is cached here.
    */
   @Override
   public final Object get() {
      Logger logger = this.contextProvider.get();
      BaseUrlHolder baseUrlHolder = this.configProvider.get();
      return new ResourceSupplier(logger, baseUrlHolder);
   }
}
