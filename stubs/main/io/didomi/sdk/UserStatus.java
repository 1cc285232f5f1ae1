package io.didomi.sdk;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for Didomi's user status (io.didomi.sdk.UserStatus): the vendor ids with and without
 * the user's consent, as the Didomi stand-in was given them.
 */
public final class UserStatus {

    private final Vendors vendors;

    public UserStatus(Set<String> enabledVendorIds, Set<String> disabledVendorIds) {
        vendors = new Vendors(new Ids(enabledVendorIds, disabledVendorIds));
    }

    public Vendors getVendors() {
        return vendors;
    }

    public static final class Vendors {
        private final Ids consent;

        Vendors(Ids consent) {
            this.consent = consent;
        }

        public Ids getConsent() {
            return consent;
        }
    }

    public static final class Ids {
        private final Set<String> enabled;
        private final Set<String> disabled;

        Ids(Set<String> enabled, Set<String> disabled) {
            this.enabled = Collections.unmodifiableSet(enabled);
            this.disabled = Collections.unmodifiableSet(disabled);
        }

        public Set<String> getEnabled() {
            return enabled;
        }

        public Set<String> getDisabled() {
            return disabled;
        }
    }
}
