package app.model;

/** The auth server's answer to the token request. */
public final class TokenResponse {
    private boolean success;
    private String token = "";

    public boolean success() {
        return success;
    }

    public String token() {
        return token == null ? "" : token;
    }
}
