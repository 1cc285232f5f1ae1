/*
 * Builds a LoyaltyProgramMapper from the Resources held by the injected InstanceFactory and a new
 * VoucherMapper. The cast requires that factory to hold an android Resources object.
 */
package app.data.mapper;

import android.content.res.Resources;

public final class ResourcesProvider implements dagger.internal.Factory {

  public final dagger.internal.InstanceFactory contextHolder;

  public ResourcesProvider(dagger.internal.InstanceFactory contextHolder) {
    this.contextHolder = contextHolder;
  }

  @Override
  public final Object get() {
    Resources resources = (Resources) this.contextHolder.get();
    VoucherMapper voucherMapper = new VoucherMapper();
    return new LoyaltyProgramMapper(resources, voucherMapper);
  }
}
