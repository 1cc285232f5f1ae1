package app.model;

/** The auth server's answer to a session's opening or refresh. */
public final class SessionResponse {
    private boolean success;
    private String uid = "";

    public boolean success() {
        return success;
    }

    public String uid() {
        return uid == null ? "" : uid;
    }
}
