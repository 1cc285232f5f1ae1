package homemap2;

import fr.quarevan.app.ui.module.home.map.FragmentHolder;
import navigator.ExternalNavigator;

import kotlin.jvm.functions.Function0;

/**
 * Defers a call to the loyalty component's resolve with the holder's activity and returns its
 * result. The activity field is read at invoke time, so whatever value it holds then is used.
 */
public final class FragmentActionResolver implements Function0 {
    public final ExternalNavigator.LoyaltyComponent $dispatchHelper;
    public final FragmentHolder mySubscriptionId;

    public FragmentActionResolver(ExternalNavigator.LoyaltyComponent loyaltyComponent, FragmentHolder fragmentHolder) {
        this.$dispatchHelper = loyaltyComponent;
        this.mySubscriptionId = fragmentHolder;
    }

    @Override
    public final Object invoke() {
        return $dispatchHelper.resolve(mySubscriptionId.activity);
    }
}
