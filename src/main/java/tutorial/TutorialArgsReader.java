/*
 * Reads the TutorialArgs parcelable stored under the key args, giving null when the key is absent.
 */
package tutorial;

import android.os.Bundle;

import fr.quarevan.app.ui.module.tutorial.TutorialArgs;

public final class TutorialArgsReader {
    public static Object getTutorialArgs(Bundle args) {
        // The class-typed getParcelable overload exists only from Android API 33.
        return args.getParcelable("args", TutorialArgs.class);
    }
}
