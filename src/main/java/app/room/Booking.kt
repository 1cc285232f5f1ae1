package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The resources row: the texts, links, phone numbers and figures the backend sends for one
 * category of the app (resources_id, category_tag), with its service levels, warnings and
 * service-level categories linked through the cross-reference tables.
 */
@Entity(tableName = "resources")
data class Booking(
    @PrimaryKey
    @ColumnInfo(name = "resources_id")
    val id: Int,
    @ColumnInfo(name = "category_tag", defaultValue = "")
    val categoryTag: String,
    @ColumnInfo(name = "peak_hours_info")
    val peakHoursInfo: String?,
    @ColumnInfo(name = "app_launch_error_g7_phone_number")
    val appLaunchErrorG7PhoneNumber: String?,
    @ColumnInfo(name = "espresso_title")
    val espressoTitle: String?,
    @ColumnInfo(name = "espresso_hint")
    val espressoHint: String?,
    @ColumnInfo(name = "estimate_prices_immediate_approach_price_in_euro")
    val estimatePricesImmediateApproachPriceInEuro: Double?,
    @ColumnInfo(name = "estimate_prices_advance_approach_price_in_euro")
    val estimatePricesAdvanceApproachPriceInEuro: Double?,
    @ColumnInfo(name = "estimate_prices_passenger_price_in_euro")
    val estimatePricesPassengerPriceInEuro: Double?,
    @ColumnInfo(name = "green_tree_name")
    val greenTreeName: String,
    @ColumnInfo(name = "green_tree_duration")
    val greenTreeDuration: Int,
    @ColumnInfo(name = "map_banner_imprecise_location_message")
    val mapBannerImpreciseLocationMessage: String,
    @ColumnInfo(name = "map_banner_one_pending_booking_message")
    val mapBannerOnePendingBookingMessage: String,
    @ColumnInfo(name = "map_banner_multiple_pending_bookings_message")
    val mapBannerMultiplePendingBookingsMessage: String,
    @ColumnInfo(name = "booking_history_customer_service_lost_and_found_email")
    val bookingHistoryCustomerServiceLostAndFoundEmail: String,
    @ColumnInfo(name = "booking_history_customer_service_complaint_email")
    val bookingHistoryCustomerServiceComplaintEmail: String,
    @ColumnInfo(name = "booking_history_email_form_lost_and_found")
    val bookingHistoryEmailFormLostAndFound: String,
    @ColumnInfo(name = "booking_history_email_form_complaint")
    val bookingHistoryEmailFormComplaint: String,
    @ColumnInfo(name = "subscription_promotion_le_club_link")
    val subscriptionPromotionLeClubLink: String?,
    @ColumnInfo(name = "subscription_promotion_business_pass_link")
    val subscriptionPromotionBusinessPassLink: String?,
    @ColumnInfo(name = "music_alert")
    val musicAlert: String?,
    @ColumnInfo(name = "music_playlist_spotify")
    val musicPlaylistSpotify: String?,
    @ColumnInfo(name = "music_playlist_deezer")
    val musicPlaylistDeezer: String?,
    @ColumnInfo(name = "music_playlist_youtube")
    val musicPlaylistYoutube: String?,
    @ColumnInfo(name = "music_playlist_qobuz")
    val musicPlaylistQobuz: String?,
    @ColumnInfo(name = "faq_web_link")
    val faqWebLink: String?,
    @ColumnInfo(name = "loyalty_program_threshold_point_number")
    val loyaltyProgramThresholdPointNumber: Int?,
    @ColumnInfo(name = "loyalty_program_reward_amount")
    val loyaltyProgramRewardAmount: Int?,
    @ColumnInfo(name = "loyalty_program_web_link")
    val loyaltyProgramWebLink: String?,
    @ColumnInfo(name = "loyalty_program_lost_and_found_service_phone_number")
    val loyaltyProgramLostAndFoundServicePhoneNumber: String?,
    @ColumnInfo(name = "loyalty_program_text")
    val loyaltyProgramText: String?,
    @ColumnInfo(name = "loyalty_program_app_link")
    val loyaltyProgramAppLink: String?,
    @ColumnInfo(name = "museum_pass_mail_text")
    val museumPassMailText: String?,
    @ColumnInfo(name = "subscription_mail_text")
    val subscriptionMailText: String?,
    @ColumnInfo(name = "loyalty_program_customer_service_phone_numbers_ivory")
    val loyaltyProgramCustomerServicePhoneNumbersIvory: String?,
    @ColumnInfo(name = "loyalty_program_customer_service_phone_numbers_silver")
    val loyaltyProgramCustomerServicePhoneNumbersSilver: String?,
    @ColumnInfo(name = "loyalty_program_customer_service_phone_numbers_gold")
    val loyaltyProgramCustomerServicePhoneNumbersGold: String?,
    @ColumnInfo(name = "loyalty_program_customer_service_phone_numbers_platinium")
    val loyaltyProgramCustomerServicePhoneNumbersPlatinium: String?,
    @ColumnInfo(name = "kiosk_historic_number")
    val kioskHistoricNumber: Int?,
    @ColumnInfo(name = "kiosk_historic_size")
    val kioskHistoricSize: Int?,
    @ColumnInfo(name = "kiosk_text")
    val kioskText: String?,
    @ColumnInfo(name = "kiosk_no_access_title")
    val kioskNoAccessTitle: String?,
    @ColumnInfo(name = "kiosk_no_access_text")
    val kioskNoAccessText: String?,
    @ColumnInfo(name = "ride_follow_click_to_call_g7_phone_number", defaultValue = "")
    val rideFollowClickToCallG7PhoneNumber: String,
    @ColumnInfo(name = "ride_follow_click_to_call_driver_phone_number", defaultValue = "")
    val rideFollowClickToCallDriverPhoneNumber: String,
)
