/*
 * Dagger factory typed to ResourceSupplier: get takes a Logger and a BaseUrlHolder from their
 * providers and returns a new ResourceSupplier built from them on every call.
 */
package app.session;

import app.network.BaseUrlHolder;

import dagger.internal.Factory;

import app.log.Logger;

public final class SessionFactory implements Factory<ResourceSupplier> {
   public final javax.inject.Provider<Logger> contextProvider;
   public final javax.inject.Provider<BaseUrlHolder> configProvider;

   public SessionFactory(javax.inject.Provider<Logger> contextProvider, javax.inject.Provider<BaseUrlHolder> configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final ResourceSupplier get() {
      Logger logger = this.contextProvider.get();
      BaseUrlHolder baseUrlHolder = this.configProvider.get();
      return new ResourceSupplier(logger, baseUrlHolder);
   }
}
