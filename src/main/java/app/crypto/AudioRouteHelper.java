/*
 * Holds two unrelated helpers. One asks the system AudioManager whether a wired headset, Bluetooth
 * A2DP or Bluetooth SCO route is active. The other turns a profile JSON object into a UserProfile
 * and saves it to the shared profile store.
 */
package app.crypto;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import core.AppContextHolder;
import crash.report.ProfileStoreHolder;
import crash.report.UserProfile;

public final class AudioRouteHelper {

    public static boolean isHeadsetConnected() {
        AudioManager audioManager = (AudioManager) AppContextHolder.companion.getContext().getSystemService(Context.AUDIO_SERVICE);

        // A null AudioManager gives false; otherwise any one of the three routes being on is
        // enough for true.
        return audioManager != null && (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn() || audioManager.isBluetoothScoOn());
    }

    public void handleMeResponse(JSONObject json) {
        // A null json or a missing "id" leaves userId null, so the method logs a warning and saves
        // nothing.
        String userId = json == null ? null : json.optString("id", null);

        if (userId == null) {
            Log.w("D", "No user ID returned on Me request");
            return;
        }

        Uri profileLink = null;
        String link = json.optString("link");
        if (link != null) {
            profileLink = Uri.parse(link);
        }

        Uri picture = null;
        // Passing null as the fallback means a missing picture leaves the Uri null instead of
        // parsing an empty string.
        String strPicture = json.optString("profile_picture", null);
        if (strPicture != null) {
            picture = Uri.parse(strPicture);
        }

        UserProfile userProfile = new UserProfile(userId, json.optString("first_name"), json.optString("middle_name"),
                json.optString("last_name"), json.optString("name"), profileLink, picture);

        ProfileStoreHolder.companion.getProfileStore().save(userProfile, true);
    }
}
