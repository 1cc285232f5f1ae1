/*
 * Provides one shared EMPTY instance whose inherited value is set to the empty string once, in the
 * static initializer.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder extends RepositoryAccessor {
   @NotNull
   public static final DefaultHolder EMPTY;

   static {
      DefaultHolder holder = new DefaultHolder();
      holder.value = "";
      EMPTY = holder;
   }
}
