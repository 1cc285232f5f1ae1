package app.data.api2;

import gl.H_2;

import rm.f_2;
import rm.i_2;
import rm.s_2;

public interface PaymentApi {
    /**
     * Same prefix and identifiers as addCard, plus card_id to pick the card.
     */
    @f_2("g7pay/modify/{app_key}/{account_id}/{card_id}")
    mm.d_2<H_2> modifyCard(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @s_2("card_id") String cardId);

    @f_2("g7pay/add/{app_key}/{account_id}")
    mm.d_2<H_2> addCard(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId);
}
