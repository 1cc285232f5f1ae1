package app.loyalty.home;

import app.loyalty.mapping.LoyaltyMapperDependencies;
import javax.inject.Provider;
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeViewModel;
import app.log.Logger;
import loyalty.ContactDetailsUseCase;
import loyalty.GetLoyaltyUrlUseCase;
import loyalty.SurveyPromptUseCase;
import loyalty.UserInfoUseCase;
import monitoring.Monitor;

/**
 * Builds a new LoyaltyHomeViewModel on each get call from seven injected providers: a logger, four
 * loyalty use cases, the mapper dependencies and a Monitor. Each provider is asked once per call,
 * in field order, and its result is cast to the type the view model expects.
 * LoyaltyFragmentFactory passes this factory into each fragment it creates.
 */
public final class LoyaltyPresenterFactory implements Provider {

    /**
     * The field names do not describe their contents. The casts in get show what each one yields:
     * Logger, SurveyPromptUseCase, UserInfoUseCase, ContactDetailsUseCase, GetLoyaltyUrlUseCase,
     * LoyaltyMapperDependencies and Monitor, in declaration order.
     */
    public final javax.inject.Provider<Logger> sessionProvider;
    public final javax.inject.Provider loyaltyApi;
    public final javax.inject.Provider profileApi;
    public final javax.inject.Provider walletApi;
    public final javax.inject.Provider priceApi;
    public final javax.inject.Provider tracker;
    public final javax.inject.Provider<Monitor> clockProvider;

    /**
     * Five of the providers are raw, so a wrong type shows up only as a ClassCastException in get,
     * not when the factory is built.
     */
    public LoyaltyPresenterFactory(
        javax.inject.Provider logger,
        javax.inject.Provider surveyPromptUseCase,
        javax.inject.Provider userInfoUseCase,
        javax.inject.Provider contactDetailsUseCase,
        javax.inject.Provider getLoyaltyUrlUseCase,
        javax.inject.Provider loyaltyMapperDependencies,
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

        // The arguments follow the field order exactly; reordering fields or constructor
        // parameters must keep the two in step.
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
