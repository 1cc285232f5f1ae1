package fr.quarevan.app.data.db.room

import androidx.room.RoomDatabase
import app.address.AddressDao
import app.address.ConfigurationDao
import app.address.PeakDao
import app.address.PeakHourDao
import app.address.ReferentDao
import app.address.ResourceSource as LoginConfigurationDao
import app.address.ScheduleDao
import app.address.ServiceLevelCategoryDao
import app.address.ServiceLevelDao
import app.address.ServiceLevelRepository as TutorialSectionDao
import app.address.TutorialPictureDao as TutorialSectionPictureDao
import app.address.TwsOptionDao
import app.address.UserAddressDao
import dao.ResourcesDao
import dao.ResourcesServiceLevelCategoryCrossRefDao
import dao.ResourcesServiceLevelCrossRefDao
import dao.ResourcesWarningFollowCrossRefDao
import dao.ResourcesWarningMessageCrossRefDao
import dao.ResourcesWarningPopupCrossRefDao
import dao.WalkingGuideDao
import dao.WalkingGuideStepDao
import dao.WarningFollowDao
import dao.WarningMessageDao
import dao.WarningPopupDao

/**
 * The app's Room database, "room_database", schema version 9 with 24 tables (addresses, login
 * configuration with its peak hours and schedules, configuration, referents, resources with their
 * service levels, warnings and tutorials). [G7RoomDatabase_Impl] implements it; each getter
 * returns the same DAO on every call.
 */
abstract class G7RoomDatabase : RoomDatabase() {
    abstract fun getAddressDao(): AddressDao

    abstract fun getPeakDao(): PeakDao

    abstract fun getLoginConfigurationDao(): LoginConfigurationDao

    abstract fun getPeakHourDao(): PeakHourDao

    abstract fun getScheduleDao(): ScheduleDao

    abstract fun getConfigurationDao(): ConfigurationDao

    abstract fun getReferentDao(): ReferentDao

    abstract fun getResourcesDao(): ResourcesDao

    abstract fun getResourcesServiceLevelCrossRefDao(): ResourcesServiceLevelCrossRefDao

    abstract fun getServiceLevelDao(): ServiceLevelDao

    abstract fun getTutorialSectionDao(): TutorialSectionDao

    abstract fun getTwsOptionDao(): TwsOptionDao

    abstract fun getUserAddressDao(): UserAddressDao

    abstract fun getWalkingGuideStepDao(): WalkingGuideStepDao

    abstract fun getWarningPopupDao(): WarningPopupDao

    abstract fun getWarningFollowDao(): WarningFollowDao

    abstract fun getWarningMessageDao(): WarningMessageDao

    abstract fun getServiceLevelCategoryDao(): ServiceLevelCategoryDao

    abstract fun getWalkingGuideDao(): WalkingGuideDao

    abstract fun getResourcesWarningPopupCrossRefDao(): ResourcesWarningPopupCrossRefDao

    abstract fun getResourcesWarningFollowCrossRefDao(): ResourcesWarningFollowCrossRefDao

    abstract fun getResourcesWarningMessageCrossRefDao(): ResourcesWarningMessageCrossRefDao

    abstract fun getResourcesServiceLevelCategoryCrossRefDao(): ResourcesServiceLevelCategoryCrossRefDao

    abstract fun getTutorialSectionPictureDao(): TutorialSectionPictureDao
}
