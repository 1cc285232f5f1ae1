package app.auth2;

import app.auth.AuthSdkListener;

import org.jetbrains.annotations.NotNull;

/**
 * This file contains the global configuration for using the Auth component.
 */
public final class AuthConfig {

    public static AuthSdkListener authComponent;

    @NotNull
    public static String authBaseUrl = "http://api.auth.example/api/auth/sdk/";

    @NotNull
    public static String clientKey = "";

    @NotNull
    public static String clientSecret = "";

    @NotNull
    public static String accessToken = "";
}
