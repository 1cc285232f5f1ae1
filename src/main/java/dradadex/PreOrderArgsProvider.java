/*
 * Typed lookup of the DradaDexArgs parcelable under "args". It uses the Bundle overload added in
 * API 33, so callers check the SDK level first.
 */
package dradadex;

import android.os.Bundle;

import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexArgs;

public final class PreOrderArgsProvider 
{

    public static Object getPreOrderArgs(Bundle bundle) 
    {
        return bundle.getParcelable("args", DradaDexArgs.class);
    }

}
