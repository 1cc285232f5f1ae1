/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps; see GoogleMap here): a move of the
 * stand-in map's camera, computed from where the camera is and the view's size.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, Projection projection);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition current, Projection projection) {
        return move.apply(current, projection);
    }
}
