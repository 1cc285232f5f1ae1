/*
 * Value object holding an enabled flag and an optional account name, both copied from an
 * AuthOptionsBuilder. DEFAULT is the shared instance with enabled false and no account name.
 * hashCode mixes the same two fields that equals compares.
 */
package auth.signin;

import D6.m_2;

import java.util.Arrays;

@Deprecated
public final class AuthOptions implements B6.a_2.d_2 {

    public static final AuthOptions DEFAULT;
    public final String accountName;
    public final boolean enabled;

    static {
        AuthOptionsBuilder authOptionsBuilder = new AuthOptionsBuilder();
        authOptionsBuilder.enabled = Boolean.FALSE;
        DEFAULT = new AuthOptions(authOptionsBuilder);
    }

    public AuthOptions(AuthOptionsBuilder authOptionsBuilder) {
        // Unboxing throws NullPointerException if the builder's enabled was never set.
        this.enabled = authOptionsBuilder.enabled.booleanValue();
        this.accountName = authOptionsBuilder.accountName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthOptions)) {
            return false;
        }
        AuthOptions authOptions = (AuthOptions) obj;
        return m_2.a(null, null) && this.enabled == authOptions.enabled && m_2.a(this.accountName, authOptions.accountName);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode turns the leading null into a fixed 31 (31 * 1 + 0), so only enabled and
        // accountName vary the result.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.accountName});
    }
}
