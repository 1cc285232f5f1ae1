package app.model;

import java.util.Collections;
import java.util.List;

/** The auth server's answer to the credentials request: its address and the encrypted secrets. */
public final class CredentialsResponse {
    private String baseUrl = "";
    private String secretId = "";
    private String secretKey = "";
    private List<Object> items = Collections.emptyList();

    public String baseUrl() {
        return baseUrl == null ? "" : baseUrl;
    }

    public String secretId() {
        return secretId == null ? "" : secretId;
    }

    public String secretKey() {
        return secretKey == null ? "" : secretKey;
    }

    public List<Object> items() {
        return items == null ? Collections.emptyList() : items;
    }
}
