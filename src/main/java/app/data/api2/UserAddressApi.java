package app.data.api2;

import fr.quarevan.app.data.net.entity.address.RestUserAddress;

import gl.H_2;

import rm.b_2;
import rm.c_2;
import rm.e_2;
import rm.i_2;
import rm.o_2;
import rm.p_2;
import rm.s_2;

public interface UserAddressApi {
    /**
     * Create and update both send the address as an xml field, while delete sends none.
     */
    @e_2
    @o_2("userAddress/{app_key}/{account_id}")
    mm.d_2<RestUserAddress> createUserAddress(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @c_2("xml") String xml);

    /**
     * address_key selects one stored address; update and delete share this path.
     */
    @e_2
    @p_2("userAddress/{app_key}/{account_id}/{address_key}")
    mm.d_2<RestUserAddress> updateUserAddress(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @s_2("address_key") String addressKey, @c_2("xml") String xml);

    @b_2("userAddress/{app_key}/{account_id}/{address_key}")
    mm.d_2<H_2> deleteUserAddress(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @s_2("address_key") String addressKey);
}
