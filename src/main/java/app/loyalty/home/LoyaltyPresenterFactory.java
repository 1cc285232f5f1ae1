package app.loyalty.home;

import app.loyalty.mapping.LoyaltyMapperDependencies;
import app.loyalty.mapping.LoyaltyTracker;
import javax.inject.Provider;
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeViewModel;
import app.log.Logger;
import loyalty.ContactDetailsUseCase;
import loyalty.GetLoyaltyUrlUseCase;
import loyalty.PriceApi;
import loyalty.ProfileApi;
import loyalty.SurveyPromptUseCase;
import loyalty.TrackerApi;
import loyalty.UserInfoUseCase;
import loyalty.WalletApi;
import monitoring.Monitor;

public final class LoyaltyPresenterFactory implements Provider {

    public final javax.inject.Provider<Logger> sessionProvider;
    public final ProfileApi loyaltyApi;
    public final WalletApi profileApi;
    public final PriceApi walletApi;
    public final TrackerApi priceApi;
    public final LoyaltyTracker tracker;
    public final javax.inject.Provider<Monitor> clockProvider;

    public LoyaltyPresenterFactory(
        javax.inject.Provider logger,
        ProfileApi surveyPromptUseCase,
        WalletApi userInfoUseCase,
        PriceApi contactDetailsUseCase,
        TrackerApi getLoyaltyUrlUseCase,
        LoyaltyTracker loyaltyMapperDependencies,
        javax.inject.Provider clock
    ) {
        this.sessionProvider = logger;
        this.loyaltyApi = surveyPromptUseCase;
        this.profileApi = userInfoUseCase;
        this.walletApi = contactDetailsUseCase;
        this.priceApi = getLoyaltyUrlUseCase;
        this.tracker = loyaltyMapperDependencies;
        this.clockProvider = clock;
    }

    @Override
    public final Object get() {

        Logger logger = this.sessionProvider.get();
        SurveyPromptUseCase surveyPromptUseCase = (SurveyPromptUseCase) this.loyaltyApi.get();
        UserInfoUseCase userInfoUseCase = (UserInfoUseCase) this.profileApi.get();
        ContactDetailsUseCase contactDetailsUseCase = (ContactDetailsUseCase) this.walletApi.get();
        GetLoyaltyUrlUseCase getLoyaltyUrlUseCase = (GetLoyaltyUrlUseCase) this.priceApi.get();
        LoyaltyMapperDependencies loyaltyMapperDependencies = (LoyaltyMapperDependencies) this.tracker.get();
        Monitor clock1 = this.clockProvider.get();

        LoyaltyHomeViewModel viewModel = new LoyaltyHomeViewModel(
            logger,
            surveyPromptUseCase,
            userInfoUseCase,
            contactDetailsUseCase,
            getLoyaltyUrlUseCase,
            loyaltyMapperDependencies,
            clock1
        );
        return viewModel;
    }
}
