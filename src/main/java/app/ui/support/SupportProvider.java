package app.ui.support;

import android.content.res.Resources;

import brand.AppBrand;
import crypto.EncryptionUtils;
import app.crypto.StateHolder;
import app.log.Logger;
import data.db.mapper.AccountLabelDbMapper;

import fr.quarevan.app.ui.module.support.SupportCellMapper;

public final class SupportProvider implements Vb.e_2 {

  public final int index;

  public final Vb.i_2 provider;

  public final fk.a_2 viewModel;

  public SupportProvider(
      int i, Vb.i_2 contextProvider, fk.a_2 contexts) {
    this.index = i;
    this.provider = contextProvider;
    this.viewModel = contexts;
  }

  @Override
  public final Object get() {
    // Index 0 needs viewModel to be a Vb.i_2 and yields a SupportCellMapper. Any other index needs
    // provider to be a StateHolder and yields an AccountLabelDbMapper.
    switch (this.index) {
      case 0:
      {
        AppBrand appBrand = (AppBrand) this.provider.get();

        Resources resources =
            (Resources) ((Vb.i_2) this.viewModel).get();

        return new SupportCellMapper(appBrand, resources);
      }
      default:
      {
        // A wrong runtime type in either branch throws ClassCastException.
        EncryptionUtils encryptionUtils =
            (EncryptionUtils) ((StateHolder) this.provider).get();

        Logger logger = (Logger) this.viewModel.get();
        return new AccountLabelDbMapper(encryptionUtils, logger);
      }
    }
  }
}
