/*
 * Moves data from a legacy layout into current app storage: country and server environment from
 * the "philipsDataPrefs" preference file, then the logged-in user and their devices from the
 * UserStorage database. migrateLocalDataAndDatabase is the entry point. After the preference step
 * it runs performDatabaseMigration only when hasRequiredUserInfo finds country and both base URLs
 * set; otherwise clearPreferences removes the related keys. Both paths set isAppMigrated and close
 * the DatabaseManager singleton.
 */
package app.migration

import android.content.Context
import android.content.SharedPreferences
import com.philips.dreammapper.models.ConnectionType
import com.philips.dreammapper.models.RespironicsUser
import app.config.Country
import app.feed.model.DbDevice
import logging.Logger
import app.preferences.AppPreferences
import user.storage.DatabaseManager
import user.storage.UserStorage
import sync.RepositoryHolder
import app.devices.clearSessions
import app.devices.saveSessions

class AppMigrationUseCase constructor(
    private val context: Context,
    val sharedPreferencesHelper: AppPreferences,
    private val logger: Logger,
    private val syncRepository: RepositoryHolder
) {
    private val countryKey = "countryPrefKey"
    private val webKey = "webKey"

    /**
     * Closes the shared database, then removes the country, base URL and HMAC keys from the
     * current preferences; used when migration ends without the required server info.
     */
    fun clearPreferences() {
        DatabaseManager.getInstance().close()

        val editor = sharedPreferencesHelper.preferences.edit()

        // Clear single preferences
        editor.remove(countryKey)
            .remove("serviceBaseurlKey")
            .remove("webBaseurlKey")
            .remove("co_base_url")
            .remove("key_hmac")
            .apply()

        editor.apply()
    }

    suspend fun syncPendingData() {
        // The double negation reads as isEmpty: the user session is cleared only when no active
        // user name is stored, while stored device sessions are cleared in every case.
        if (sharedPreferencesHelper.activeUserName.isNotEmpty().not()) {
            sharedPreferencesHelper.clearUserSession()
        }
        syncRepository.sessionDao.clearSessions()
    }

    /**
     * Returns zero, one or two devices: deviceType 0 when the primary state has a serial number,
     * deviceType 1 when the secondary one does. As a side effect it writes btDataShareConsented,
     * and the value left there is the one set by the last device handled.
     */
    fun buildUserDevices(user: RespironicsUser): List<DbDevice> {
        val devices = mutableListOf<DbDevice>()

        // Created up front: the secondary device's consent also depends on it
        val primaryDevice = DbDevice()

        user.mDeviceConfigState.mCurrentDevice.pcmSerialNumber?.let { serial ->

            logger.verbose("Primary Serial Device : $serial")

            primaryDevice.apply {
                emailId = user.useremail
                serialNumber = serial
                isPaired = user.mDeviceConfigState.mCurrentDevice.pcmHasBluetooth
                // All three must hold: a non-null connection type, that type being BLUETOOTH, and
                // a non-empty Bluetooth address; BLUETOOTH with an empty address gives false.
                val isPairingDeviceConsentGiven =
                    (user.mDeviceConfigState.connectionType != null &&
                            user.mDeviceConfigState.connectionType == ConnectionType.BLUETOOTH &&
                            user.mDeviceConfigState.btAddress.isNotEmpty()
                            )

                this.pairingDeviceConsentGiven = isPairingDeviceConsentGiven
                sharedPreferencesHelper.btDataShareConsented = isPairingDeviceConsentGiven

                this.deviceAddress = user.mDeviceConfigState.btAddress
                val lastKey = user.mDeviceConfigState.lastKeys
                if (lastKey.isNotEmpty()) {
                    // Copies the last packet keys, dropping entries whose key is null.
                    lastKey.forEach { (key, value) ->
                        if (key != null) {
                            nextPacketKey.put(key.toInt(), value)
                        }
                    }
                }
                deviceId = user.mDeviceConfigState.mCurrentDevice.pcmModelNumber
                hasAppleEncryptionChip =
                    user.mDeviceConfigState.mCurrentDevice.hasAppleEncryptionChip
                deviceType = 0
            }

            logger.verbose("Primary Device : $primaryDevice")
            devices.add(primaryDevice)
        }

        user.mSecondaryDeviceConfigState.mCurrentDevice.pcmSerialNumber?.let { serial ->

            logger.verbose("Secandory Serial Device : $serial")

            val secondaryDevice = DbDevice().apply {
                deviceType = 1
                emailId = user.useremail
                serialNumber =
                    user.mSecondaryDeviceConfigState.mCurrentDevice.pcmSerialNumber
                // Pairing state is read from the primary config state, not the secondary one.
                isPaired = user.mDeviceConfigState.mCurrentDevice.pcmHasBluetooth

                val isPairingDeviceConsentGiven =
                    (user.mSecondaryDeviceConfigState.connectionType != null &&
                            user.mSecondaryDeviceConfigState.connectionType == ConnectionType.BLUETOOTH &&
                            user.mSecondaryDeviceConfigState.btAddress.isNotEmpty())
                this.pairingDeviceConsentGiven = isPairingDeviceConsentGiven

                // OR-ing with the primary's flag keeps consent set in the primary step from being
                // overwritten: primary true and secondary false still leaves btDataShareConsented
                // true. The trailing false does not change the result.
                val isConsentGiven =
                    isPairingDeviceConsentGiven || primaryDevice.pairingDeviceConsentGiven || false
                sharedPreferencesHelper.btDataShareConsented = isConsentGiven

                this.deviceAddress =
                    user.mSecondaryDeviceConfigState.btAddress
                val lastKey = user.mSecondaryDeviceConfigState.lastKeys
                if (lastKey.isNotEmpty()) {
                    lastKey.forEach { (key, value) ->
                        if (key != null) {
                            nextPacketKey.put(key.toInt(), value)
                        }
                    }
                }
                deviceId =
                    user.mSecondaryDeviceConfigState.mCurrentDevice.pcmModelNumber
                hasAppleEncryptionChip =
                    user.mSecondaryDeviceConfigState.mCurrentDevice.hasAppleEncryptionChip
            }

            logger.verbose("Secandory Device : $secondaryDevice")
            devices.add(secondaryDevice)
        }

        return devices
    }


    /**
     * Returns at once when the "app_migrated" flag is set. A failure while reading the legacy
     * preferences is only logged; the finally block still chooses between database migration and
     * clearing.
     */
    suspend fun migrateLocalDataAndDatabase() {
        if (sharedPreferencesHelper.getBoolean("app_migrated", false)) return
        try {
            try {
                logger.verbose("In Migration")
                val preferences =
                    context.getSharedPreferences("philipsDataPrefs", Context.MODE_PRIVATE)
                //------- Migrate the country ------------//
                val country = preferences.getString(
                    countryKey,
                    null
                )
                // Trimmed so the Country code lookup in migrateServerEnvironment compares a bare
                // code.
                if (country != null)
                    sharedPreferencesHelper.country = country.trim()
                //------- Migrate the Base url ------------//
                if (sharedPreferencesHelper.country.isNotEmpty()) {
                    migrateServerEnvironment(preferences)
                }
                //------------Clear the data prefs -----------//
                val editor = preferences.edit()
                editor.clear().apply()
                editor.apply()
            } catch (e: Exception) {
                logger.verbose("Issue in Migrating the county and Server info" + e.message)
            }
        } finally {
            // Database migration needs country and both base URLs; without them the keys are
            // removed and the app is marked migrated anyway.
            if (hasRequiredUserInfo()) {
                performDatabaseMigration()
            } else {
                clearPreferences()
                sharedPreferencesHelper.isAppMigrated = true
            }
        }
    }

    /**
     * Stores the email as the active user name and the password under "pref_password"; the log
     * line masks the password.
     */
    fun migrateUserDataToPreferences(loggedUser: RespironicsUser) {
        logger.verbose("In migrateUserDataToPreferences\n email  : ${loggedUser.useremail} password : *** UUID : ${loggedUser.uuid} ")
        sharedPreferencesHelper.activeUserName = loggedUser.useremail
        sharedPreferencesHelper.putValue("pref_password", loggedUser.password)
    }


    /**
     * A missing user, or one without email or password, marks migration done, saves the user back
     * and closes the database without building devices. Otherwise credentials are copied and
     * devices saved as sessions; if that throws, the error is logged and syncPendingData clears
     * sessions. The finally block sets the flag, saves the user and closes the database on success
     * and failure alike.
     */
    suspend fun performDatabaseMigration() {
        logger.debug("db_migration", "performDbMigration :: Started")
        val userStorage = UserStorage()
        val migrationDatabaseUser = userStorage.loggedInUser

        if (migrationDatabaseUser == null) {
            sharedPreferencesHelper.isAppMigrated = true
            userStorage.saveUser(migrationDatabaseUser)
            DatabaseManager.getInstance().close()
            return
        }
        if (migrationDatabaseUser.useremail.isNullOrEmpty() || migrationDatabaseUser.password.isNullOrEmpty()) {
            sharedPreferencesHelper.isAppMigrated = true
            userStorage.saveUser(migrationDatabaseUser)
            DatabaseManager.getInstance().close()
            return
        }
        try {
            logger.debug("db_migration", "Valid Respironics user")
            migrateUserDataToPreferences(migrationDatabaseUser)
            sharedPreferencesHelper.isAppMigrated = true
            logger.debug("db_migration", "DB Migration for user is : Completed ")
            val devices = buildUserDevices(migrationDatabaseUser)
            syncRepository.sessionDao.saveSessions(devices)
            logger.debug("db_migration", "DB Migration for the device and last key: Completed ")
        } catch (e: Exception) {
            logger.debug("db_migration", e.message.toString())
            syncPendingData()
        } finally {
            sharedPreferencesHelper.isAppMigrated = true
            userStorage.saveUser(migrationDatabaseUser)
            DatabaseManager.getInstance().close()
        }
    }

    /**
     * Finds the Country whose code equals the stored country and saves that region's environment;
     * an unknown code saves nothing.
     */
    fun migrateServerEnvironment(dataPreferenceHelper: SharedPreferences) {
        dataPreferenceHelper.getString(webKey, "Prod")?.let { webBaseURL ->
            val currentCountry = Country.values().find { it.code == sharedPreferencesHelper.country }
            currentCountry?.let {
                sharedPreferencesHelper.saveEnvironment(context, it.region.environment)
            }
        }
    }

    /**
     * True only when country, service base URL and web base URL are all non-empty.
     */
    fun hasRequiredUserInfo(): Boolean {
        return sharedPreferencesHelper.country.isNotEmpty()
                && sharedPreferencesHelper.serviceBaseUrl.isNotEmpty()
                && sharedPreferencesHelper.webBaseUrl.isNotEmpty()
    }
}
