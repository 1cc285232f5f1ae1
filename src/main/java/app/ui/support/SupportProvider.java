/*
 * Chooses its product by the index fixed at construction. The two stored providers swap roles
 * between branches: provider supplies the AppBrand in case 0 and the EncryptionUtils source
 * otherwise, while viewModel supplies Resources in case 0 and a Logger otherwise.
 */
package app.ui.support;

import android.content.res.Resources;

import brand.AppBrand;
import crypto.EncryptionUtils;
import app.crypto.StateHolder;
import app.log.Logger;
import data.db.mapper.AccountLabelDbMapper;

import fr.quarevan.app.ui.module.support.SupportCellMapper;

public final class SupportProvider implements dagger.internal.Factory {

  public final int index;

  public final dagger.internal.Provider provider;

  public final javax.inject.Provider viewModel;

  public SupportProvider(
      int i, dagger.internal.Provider contextProvider, javax.inject.Provider contexts) {
    this.index = i;
    this.provider = contextProvider;
    this.viewModel = contexts;
  }

  @Override
  public final Object get() {
    // Index 0 needs viewModel to be a dagger.internal.Provider and yields a SupportCellMapper. Any other index needs
    // provider to be a StateHolder and yields an AccountLabelDbMapper.
    switch (this.index) {
      case 0:
      {
        // SupportViewModelProvider relies on this branch, because it casts this factory's result
        // to SupportCellMapper.
        AppBrand appBrand = (AppBrand) this.provider.get();

        Resources resources =
            (Resources) ((dagger.internal.Provider) this.viewModel).get();

        return new SupportCellMapper(appBrand, resources);
      }
      default:
      {
        // The StateHolder cast applies to the stored provider object itself, not to its result, so
        // the constructor argument must already be a StateHolder.
        EncryptionUtils encryptionUtils =
            (EncryptionUtils) ((StateHolder) this.provider).get();

        Logger logger = (Logger) this.viewModel.get();
        return new AccountLabelDbMapper(encryptionUtils, logger);
      }
    }
  }
}
