/*
 * Behaves according to kind. One branch waits for the consent SDK before opening privacy
 * preferences, and the other fills in Compose semantics for an image. The target holds the
 * fragment or the description string, whichever the kind needs.
 */
package personaldata;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import io.didomi.sdk.Didomi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * One class serves two lambdas, chosen by kind. With 0 it opens privacy preferences from a
 * Boolean. Any other kind needs a String target and an SemanticsPropertyReceiver argument.
 */
public final class PersonalDataReadyFunction implements Function1 {
    /**
     * Only 0 is tested in invoke, and every other value takes the semantics branch.
     */
    public final int kind;
    public final Object target;

    public PersonalDataReadyFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                KProperty[] properties = PersonalDataFragment.bindingProperties;
                // Only true schedules work, and false returns Unit with no effect. A null argument
                // throws NullPointerException at booleanValue.
                if (bool.booleanValue()) {
                    PersonalDataFragment personalDataFragment = (PersonalDataFragment) target;
                    OpenPrivacyPreferencesCallback openPrivacyPreferencesCallback = new OpenPrivacyPreferencesCallback(personalDataFragment);
                    Didomi didomi = personalDataFragment.didomi;
                    // The callback is handed to the SDK's onReady rather than run directly, so
                    // opening the preferences waits until the SDK reports it is ready.
                    didomi.onReady(openPrivacyPreferencesCallback);
                }
                return Unit.INSTANCE;
            default:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription(receiver, (String) target);
                ImageRole.setImageRole(receiver);
                return Unit.INSTANCE;
        }
    }
}
