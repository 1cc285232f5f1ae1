package app.data.mapper;

import android.content.res.Resources;

public final class ResourcesProvider implements Vb.e_2 {

  public final Vb.f_2 contextHolder;

  public ResourcesProvider(Vb.f_2 contextHolder) {
    this.contextHolder = contextHolder;
  }

  /**
   * The cast throws ClassCastException unless contextHolder.b is a Resources. Each call builds a
   * new VoucherMapper.
   */
  @Override
  public final Object get() {
    Resources resources = (Resources) this.contextHolder.b;
    VoucherMapper voucherMapper = new VoucherMapper();
    return new LoyaltyProgramMapper(resources, voucherMapper);
  }
}
