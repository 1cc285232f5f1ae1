/*
 * Provider whose type selects which mapper each get call builds. Type 0 builds a
 * G7ConnectUiModelMapper from an AppBrand, Resources and a ResourceProvider. Any other value
 * builds a LoyaltyPromotionCodesUiMapper from a Context, Resources and a DateTimeFormatter.
 */
package app.g7connect;

import android.content.Context;
import android.content.res.Resources;

import brand.AppBrand;
import app.payment.ResourceHolder;
import app.payment.ResourceProvider;

import fr.quarevan.app.ui.module.g7connect.G7ConnectUiModelMapper;
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromotionCodesUiMapper;

import java.time.format.DateTimeFormatter;

public final class ViewModelProvider implements javax.inject.Provider {
    public final int type;
    public final app.di.ContextProvider contextProvider;
    public final app.di.ContextProvider resourcesProvider;

    public final app.di.ContextProvider formatterProvider;

    /**
     * The same three sources are read as different types depending on n, so n must match the
     * sources the caller passes.
     */
    public ViewModelProvider(app.di.ContextProvider contextProvider, app.di.ContextProvider contextProvider2, app.di.ContextProvider contextProvider3, int n) {
        this.type = n;
        this.contextProvider = contextProvider;
        this.resourcesProvider = contextProvider2;
        this.formatterProvider = contextProvider3;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                // With type 0 the third source is cast to ResourceHolder before get is called, so
                // it must be a ResourceHolder or a ClassCastException follows.
                return new G7ConnectUiModelMapper((AppBrand)this.contextProvider.get(), (Resources)this.resourcesProvider.get(), (ResourceProvider)((ResourceHolder)this.formatterProvider).get());
            }
            default: {
                // Reached for every nonzero type. Here the third source must yield a
                // DateTimeFormatter.
                return new LoyaltyPromotionCodesUiMapper((Context)this.contextProvider.get(), (Resources)this.resourcesProvider.get(), (DateTimeFormatter)this.formatterProvider.get());
            }
        }
    }
}
