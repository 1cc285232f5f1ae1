/*
 * Retrofit declarations that create, update and delete a user address. After creation, the address
 * is identified by an address_key path segment.
 */
package app.data.api2;

import fr.quarevan.app.data.net.entity.address.RestUserAddress;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserAddressApi {
    /**
     * Sends the address as a single form field named xml, which Retrofit form-encodes, and returns
     * the parsed RestUserAddress.
     */
    @FormUrlEncoded
    @POST("userAddress/{app_key}/{account_id}")
    Call<RestUserAddress> createUserAddress(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Field("xml") String xml);

    /**
     * Sends the same form body as create, but with PUT to the address_key path.
     */
    @FormUrlEncoded
    @PUT("userAddress/{app_key}/{account_id}/{address_key}")
    Call<RestUserAddress> updateUserAddress(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Path("address_key") String addressKey, @Field("xml") String xml);

    /**
     * Returns the raw body, which the caller must close once it has been read.
     */
    @DELETE("userAddress/{app_key}/{account_id}/{address_key}")
    Call<ResponseBody> deleteUserAddress(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Path("address_key") String addressKey);
}
