/*
 * Mutable input for the AuthOptions constructor, which requires enabled to be non-null.
 */
package auth.signin;

@Deprecated
public final class AuthOptionsBuilder {
    public String accountName;
    public Boolean enabled;
}
