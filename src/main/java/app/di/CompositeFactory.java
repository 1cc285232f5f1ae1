/*
 * Builds a CategoryResourcesMapper on each get from the room mapper supplied by parentProvider
 * plus new CategoryResourceMapper and MissingServiceFallbackMapper instances.
 */
package app.di;

import dagger.internal.Factory;

public final class CompositeFactory implements Factory {
   public final DelegatingProvider parentProvider;

   public CompositeFactory(DelegatingProvider parentProvider) {
      this.parentProvider = parentProvider;
   }

   @Override
   public final Object get() {
      Object provided = this.parentProvider.get();
      // The cast holds only when parentProvider has kind 0; any other kind yields a
      // ConnectViewModel, and this throws ClassCastException.
      ServiceLevelRoomMapper roomMapper = (ServiceLevelRoomMapper)provided;
      CategoryResourceMapper resourceMapper = new CategoryResourceMapper();
      MissingServiceFallbackMapper fallbackMapper = new MissingServiceFallbackMapper();
      return new CategoryResourcesMapper(roomMapper, resourceMapper, fallbackMapper);
   }
}
