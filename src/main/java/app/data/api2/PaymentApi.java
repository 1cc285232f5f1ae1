/*
 * Retrofit declarations for card payment calls that return the raw response body without parsing
 * it.
 */
package app.data.api2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface PaymentApi {
    /**
     * card_id is an extra path segment, and the caller must close the returned ResponseBody.
     */
    @GET("g7pay/modify/{app_key}/{account_id}/{card_id}")
    Call<ResponseBody> modifyCard(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Path("card_id") String cardId);

    @GET("g7pay/add/{app_key}/{account_id}")
    Call<ResponseBody> addCard(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId);
}
