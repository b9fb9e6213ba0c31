package com.dralara.games.nativecarrace;

import com.dralara.games.nativecarrace.components.Car;
import com.dralara.games.nativecarrace.components.Track;

/**
 * Interface for updating game UI on some win state
 */

public interface OnGameUpdateListener {
    /**
     * Called once per track, when that track's car has passed above the top of its track.
     */
    void onWinUpdate(Car car, Track track);
}
