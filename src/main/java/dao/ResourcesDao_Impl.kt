package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.room.Booking
import java.util.concurrent.Callable

/**
 * Room implementation of [ResourcesDao].
 */
class ResourcesDao_Impl(private val __db: RoomDatabase) : ResourcesDao {

    private val __insertionAdapterOfBooking: EntityInsertionAdapter<Booking> =
        object : EntityInsertionAdapter<Booking>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `resources` (`resources_id`,`category_tag`,`peak_hours_info`,`app_launch_error_g7_phone_number`,`espresso_title`,`espresso_hint`,`estimate_prices_immediate_approach_price_in_euro`,`estimate_prices_advance_approach_price_in_euro`,`estimate_prices_passenger_price_in_euro`,`green_tree_name`,`green_tree_duration`,`map_banner_imprecise_location_message`,`map_banner_one_pending_booking_message`,`map_banner_multiple_pending_bookings_message`,`booking_history_customer_service_lost_and_found_email`,`booking_history_customer_service_complaint_email`,`booking_history_email_form_lost_and_found`,`booking_history_email_form_complaint`,`subscription_promotion_le_club_link`,`subscription_promotion_business_pass_link`,`music_alert`,`music_playlist_spotify`,`music_playlist_deezer`,`music_playlist_youtube`,`music_playlist_qobuz`,`faq_web_link`,`loyalty_program_threshold_point_number`,`loyalty_program_reward_amount`,`loyalty_program_web_link`,`loyalty_program_lost_and_found_service_phone_number`,`loyalty_program_text`,`loyalty_program_app_link`,`museum_pass_mail_text`,`subscription_mail_text`,`loyalty_program_customer_service_phone_numbers_ivory`,`loyalty_program_customer_service_phone_numbers_silver`,`loyalty_program_customer_service_phone_numbers_gold`,`loyalty_program_customer_service_phone_numbers_platinium`,`kiosk_historic_number`,`kiosk_historic_size`,`kiosk_text`,`kiosk_no_access_title`,`kiosk_no_access_text`,`ride_follow_click_to_call_g7_phone_number`,`ride_follow_click_to_call_driver_phone_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            /** Bind indexes follow the column list above; nullable columns get NULL. */
            override fun bind(statement: SupportSQLiteStatement, entity: Booking) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.categoryTag)
                val _tmp3: String? = entity.peakHoursInfo
                if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
                val _tmp4: String? = entity.appLaunchErrorG7PhoneNumber
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                val _tmp5: String? = entity.espressoTitle
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
                val _tmp6: String? = entity.espressoHint
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
                val _tmp7: Double? = entity.estimatePricesImmediateApproachPriceInEuro
                if (_tmp7 == null) statement.bindNull(7) else statement.bindDouble(7, _tmp7)
                val _tmp8: Double? = entity.estimatePricesAdvanceApproachPriceInEuro
                if (_tmp8 == null) statement.bindNull(8) else statement.bindDouble(8, _tmp8)
                val _tmp9: Double? = entity.estimatePricesPassengerPriceInEuro
                if (_tmp9 == null) statement.bindNull(9) else statement.bindDouble(9, _tmp9)
                statement.bindString(10, entity.greenTreeName)
                statement.bindLong(11, entity.greenTreeDuration.toLong())
                statement.bindString(12, entity.mapBannerImpreciseLocationMessage)
                statement.bindString(13, entity.mapBannerOnePendingBookingMessage)
                statement.bindString(14, entity.mapBannerMultiplePendingBookingsMessage)
                statement.bindString(15, entity.bookingHistoryCustomerServiceLostAndFoundEmail)
                statement.bindString(16, entity.bookingHistoryCustomerServiceComplaintEmail)
                statement.bindString(17, entity.bookingHistoryEmailFormLostAndFound)
                statement.bindString(18, entity.bookingHistoryEmailFormComplaint)
                val _tmp19: String? = entity.subscriptionPromotionLeClubLink
                if (_tmp19 == null) statement.bindNull(19) else statement.bindString(19, _tmp19)
                val _tmp20: String? = entity.subscriptionPromotionBusinessPassLink
                if (_tmp20 == null) statement.bindNull(20) else statement.bindString(20, _tmp20)
                val _tmp21: String? = entity.musicAlert
                if (_tmp21 == null) statement.bindNull(21) else statement.bindString(21, _tmp21)
                val _tmp22: String? = entity.musicPlaylistSpotify
                if (_tmp22 == null) statement.bindNull(22) else statement.bindString(22, _tmp22)
                val _tmp23: String? = entity.musicPlaylistDeezer
                if (_tmp23 == null) statement.bindNull(23) else statement.bindString(23, _tmp23)
                val _tmp24: String? = entity.musicPlaylistYoutube
                if (_tmp24 == null) statement.bindNull(24) else statement.bindString(24, _tmp24)
                val _tmp25: String? = entity.musicPlaylistQobuz
                if (_tmp25 == null) statement.bindNull(25) else statement.bindString(25, _tmp25)
                val _tmp26: String? = entity.faqWebLink
                if (_tmp26 == null) statement.bindNull(26) else statement.bindString(26, _tmp26)
                val _tmp27: Int? = entity.loyaltyProgramThresholdPointNumber
                if (_tmp27 == null) statement.bindNull(27) else statement.bindLong(27, _tmp27.toLong())
                val _tmp28: Int? = entity.loyaltyProgramRewardAmount
                if (_tmp28 == null) statement.bindNull(28) else statement.bindLong(28, _tmp28.toLong())
                val _tmp29: String? = entity.loyaltyProgramWebLink
                if (_tmp29 == null) statement.bindNull(29) else statement.bindString(29, _tmp29)
                val _tmp30: String? = entity.loyaltyProgramLostAndFoundServicePhoneNumber
                if (_tmp30 == null) statement.bindNull(30) else statement.bindString(30, _tmp30)
                val _tmp31: String? = entity.loyaltyProgramText
                if (_tmp31 == null) statement.bindNull(31) else statement.bindString(31, _tmp31)
                val _tmp32: String? = entity.loyaltyProgramAppLink
                if (_tmp32 == null) statement.bindNull(32) else statement.bindString(32, _tmp32)
                val _tmp33: String? = entity.museumPassMailText
                if (_tmp33 == null) statement.bindNull(33) else statement.bindString(33, _tmp33)
                val _tmp34: String? = entity.subscriptionMailText
                if (_tmp34 == null) statement.bindNull(34) else statement.bindString(34, _tmp34)
                val _tmp35: String? = entity.loyaltyProgramCustomerServicePhoneNumbersIvory
                if (_tmp35 == null) statement.bindNull(35) else statement.bindString(35, _tmp35)
                val _tmp36: String? = entity.loyaltyProgramCustomerServicePhoneNumbersSilver
                if (_tmp36 == null) statement.bindNull(36) else statement.bindString(36, _tmp36)
                val _tmp37: String? = entity.loyaltyProgramCustomerServicePhoneNumbersGold
                if (_tmp37 == null) statement.bindNull(37) else statement.bindString(37, _tmp37)
                val _tmp38: String? = entity.loyaltyProgramCustomerServicePhoneNumbersPlatinium
                if (_tmp38 == null) statement.bindNull(38) else statement.bindString(38, _tmp38)
                val _tmp39: Int? = entity.kioskHistoricNumber
                if (_tmp39 == null) statement.bindNull(39) else statement.bindLong(39, _tmp39.toLong())
                val _tmp40: Int? = entity.kioskHistoricSize
                if (_tmp40 == null) statement.bindNull(40) else statement.bindLong(40, _tmp40.toLong())
                val _tmp41: String? = entity.kioskText
                if (_tmp41 == null) statement.bindNull(41) else statement.bindString(41, _tmp41)
                val _tmp42: String? = entity.kioskNoAccessTitle
                if (_tmp42 == null) statement.bindNull(42) else statement.bindString(42, _tmp42)
                val _tmp43: String? = entity.kioskNoAccessText
                if (_tmp43 == null) statement.bindNull(43) else statement.bindString(43, _tmp43)
                statement.bindString(44, entity.rideFollowClickToCallG7PhoneNumber)
                statement.bindString(45, entity.rideFollowClickToCallDriverPhoneNumber)
            }
        }

    override suspend fun insert(resources: Booking) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfBooking.insert(resources)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun getFirst(): Booking? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM resources LIMIT 1", 0)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val cursor = __db.query(query, null)
            try {
                if (cursor.moveToFirst()) {
                    Booking(
                        id = cursor.getInt(cursor.getColumnIndexOrThrow("resources_id")),
                        categoryTag = cursor.getString(cursor.getColumnIndexOrThrow("category_tag")),
                        peakHoursInfo = cursor.getColumnIndexOrThrow("peak_hours_info").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        appLaunchErrorG7PhoneNumber = cursor.getColumnIndexOrThrow("app_launch_error_g7_phone_number").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        espressoTitle = cursor.getColumnIndexOrThrow("espresso_title").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        espressoHint = cursor.getColumnIndexOrThrow("espresso_hint").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        estimatePricesImmediateApproachPriceInEuro = cursor.getColumnIndexOrThrow("estimate_prices_immediate_approach_price_in_euro").let { if (cursor.isNull(it)) null else cursor.getDouble(it) },
                        estimatePricesAdvanceApproachPriceInEuro = cursor.getColumnIndexOrThrow("estimate_prices_advance_approach_price_in_euro").let { if (cursor.isNull(it)) null else cursor.getDouble(it) },
                        estimatePricesPassengerPriceInEuro = cursor.getColumnIndexOrThrow("estimate_prices_passenger_price_in_euro").let { if (cursor.isNull(it)) null else cursor.getDouble(it) },
                        greenTreeName = cursor.getString(cursor.getColumnIndexOrThrow("green_tree_name")),
                        greenTreeDuration = cursor.getInt(cursor.getColumnIndexOrThrow("green_tree_duration")),
                        mapBannerImpreciseLocationMessage = cursor.getString(cursor.getColumnIndexOrThrow("map_banner_imprecise_location_message")),
                        mapBannerOnePendingBookingMessage = cursor.getString(cursor.getColumnIndexOrThrow("map_banner_one_pending_booking_message")),
                        mapBannerMultiplePendingBookingsMessage = cursor.getString(cursor.getColumnIndexOrThrow("map_banner_multiple_pending_bookings_message")),
                        bookingHistoryCustomerServiceLostAndFoundEmail = cursor.getString(cursor.getColumnIndexOrThrow("booking_history_customer_service_lost_and_found_email")),
                        bookingHistoryCustomerServiceComplaintEmail = cursor.getString(cursor.getColumnIndexOrThrow("booking_history_customer_service_complaint_email")),
                        bookingHistoryEmailFormLostAndFound = cursor.getString(cursor.getColumnIndexOrThrow("booking_history_email_form_lost_and_found")),
                        bookingHistoryEmailFormComplaint = cursor.getString(cursor.getColumnIndexOrThrow("booking_history_email_form_complaint")),
                        subscriptionPromotionLeClubLink = cursor.getColumnIndexOrThrow("subscription_promotion_le_club_link").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        subscriptionPromotionBusinessPassLink = cursor.getColumnIndexOrThrow("subscription_promotion_business_pass_link").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        musicAlert = cursor.getColumnIndexOrThrow("music_alert").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        musicPlaylistSpotify = cursor.getColumnIndexOrThrow("music_playlist_spotify").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        musicPlaylistDeezer = cursor.getColumnIndexOrThrow("music_playlist_deezer").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        musicPlaylistYoutube = cursor.getColumnIndexOrThrow("music_playlist_youtube").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        musicPlaylistQobuz = cursor.getColumnIndexOrThrow("music_playlist_qobuz").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        faqWebLink = cursor.getColumnIndexOrThrow("faq_web_link").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        loyaltyProgramThresholdPointNumber = cursor.getColumnIndexOrThrow("loyalty_program_threshold_point_number").let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                        loyaltyProgramRewardAmount = cursor.getColumnIndexOrThrow("loyalty_program_reward_amount").let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                        loyaltyProgramWebLink = cursor.getColumnIndexOrThrow("loyalty_program_web_link").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        loyaltyProgramLostAndFoundServicePhoneNumber = cursor.getColumnIndexOrThrow("loyalty_program_lost_and_found_service_phone_number").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        loyaltyProgramText = cursor.getColumnIndexOrThrow("loyalty_program_text").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        loyaltyProgramAppLink = cursor.getColumnIndexOrThrow("loyalty_program_app_link").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        museumPassMailText = cursor.getColumnIndexOrThrow("museum_pass_mail_text").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        subscriptionMailText = cursor.getColumnIndexOrThrow("subscription_mail_text").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        loyaltyProgramCustomerServicePhoneNumbersIvory = cursor.getColumnIndexOrThrow("loyalty_program_customer_service_phone_numbers_ivory").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        loyaltyProgramCustomerServicePhoneNumbersSilver = cursor.getColumnIndexOrThrow("loyalty_program_customer_service_phone_numbers_silver").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        loyaltyProgramCustomerServicePhoneNumbersGold = cursor.getColumnIndexOrThrow("loyalty_program_customer_service_phone_numbers_gold").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        loyaltyProgramCustomerServicePhoneNumbersPlatinium = cursor.getColumnIndexOrThrow("loyalty_program_customer_service_phone_numbers_platinium").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        kioskHistoricNumber = cursor.getColumnIndexOrThrow("kiosk_historic_number").let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                        kioskHistoricSize = cursor.getColumnIndexOrThrow("kiosk_historic_size").let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                        kioskText = cursor.getColumnIndexOrThrow("kiosk_text").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        kioskNoAccessTitle = cursor.getColumnIndexOrThrow("kiosk_no_access_title").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        kioskNoAccessText = cursor.getColumnIndexOrThrow("kiosk_no_access_text").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                        rideFollowClickToCallG7PhoneNumber = cursor.getString(cursor.getColumnIndexOrThrow("ride_follow_click_to_call_g7_phone_number")),
                        rideFollowClickToCallDriverPhoneNumber = cursor.getString(cursor.getColumnIndexOrThrow("ride_follow_click_to_call_driver_phone_number")),
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
