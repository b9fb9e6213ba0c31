/*
 * Drives the Game activity through Robolectric's ActivityController and checks the race screen:
 * two tracks, a car moving per Power press, ranked finishes, restart from the menu, and the banner
 * appearing after loading. JUnit builds a new GameTest instance for each test, so each test starts
 * with its own unstarted activity. The helpers resolve views through controller.get() on every
 * call, so they always read the activity the controller currently holds. Each test must call
 * setup() or create() before using a helper.
 */
package com.dralara.games.nativecarrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private final ActivityController<Game> controller = Robolectric.buildActivity(Game.class);

    private View track(int index) {
        // The lookup is redone on each call, so after the menu restart recreates the activity the
        // helpers reach the new views, not stale ones from the first instance.
        return ((ViewGroup) controller.get().findViewById(R.id.race_ground)).getChildAt(index);
    }

    private TextView status(int index) {
        return track(index).findViewById(R.id.status);
    }

    /** Presses the track's Power button until its status shows, and returns that status. */
    private String finish(int index) {
        // The 1000-press cap ends the loop even if the status never turns visible; the text
        // returned is then whatever the hidden status holds.
        for (int press = 0; press < 1000 && status(index).getVisibility() != View.VISIBLE; press++) {
            track(index).findViewById(R.id.power).performClick();
        }
        return status(index).getText().toString();
    }

    @Test
    public void startShowsTwoEqualTracksUnderTheActionBar() {
        controller.setup();
        ViewGroup raceGround = controller.get().findViewById(R.id.race_ground);
        assertEquals(2, raceGround.getChildCount());
        assertEquals("Native Car Race", controller.get().getSupportActionBar().getTitle());
        assertTrue(controller.get().getSupportActionBar().isShowing());
        assertEquals(track(0).getWidth(), track(1).getWidth());
        for (int index = 0; index < 2; index++) {
            assertNotNull(((ImageView) track(index).findViewById(R.id.car_body)).getDrawable());
            assertEquals("Power", ((TextView) track(index).findViewById(R.id.power)).getText().toString());
            assertNotEquals(View.VISIBLE, status(index).getVisibility());
        }
    }

    @Test
    public void pressMovesThatCarUpTenPixels() {
        controller.setup();
        View car = track(0).findViewById(R.id.car);
        float start = car.getY();
        assertTrue(start > 0);
        track(0).findViewById(R.id.power).performClick();
        // A delta of 0 demands an exact 10-pixel step, and track 1's car must not move when track
        // 0 is pressed.
        assertEquals(start - 10, car.getY(), 0);
        assertEquals(start, track(1).findViewById(R.id.car).getY(), 0);
    }

    @Test
    public void finishersAreRankedAndFinishedTracksStop() {
        controller.setup();
        assertEquals("Winner 1", finish(0));
        View car = track(0).findViewById(R.id.car);
        float end = car.getY();
        // A negative Y means the finished car sits above its track's top edge.
        assertTrue(end < 0);
        track(0).findViewById(R.id.power).performClick();
        // A press after finishing must leave both the car's position and the status text
        // unchanged.
        assertEquals(end, car.getY(), 0);
        assertEquals("Winner 1", status(0).getText().toString());
        assertEquals("Runner Up 2", finish(1));
    }

    @Test
    public void restartFromTheMenuBringsFreshTracksAndCountsFromOne() {
        controller.setup();
        Game first = controller.get();
        finish(0);
        Toolbar actionBar = first.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertTrue(actionBar.getMenu().performIdentifierAction(R.id.restart, 0));
        // Running the queued main-looper work lets the recreation finish before the new activity
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, controller.get());
        assertNotEquals(View.VISIBLE, status(0).getVisibility());
        // Finishing track 1 first on the new activity gives "Winner 1", so ranking starts again
        // from one.
        assertEquals("Winner 1", finish(1));
    }

    @Test
    public void bannerShowsOnceTheAdHasLoaded() {
        controller.create();
        View banner = controller.get().findViewById(R.id.adView);
        // Only create() has run, so the load callback that AdView posts to the main looper has not
        // been delivered yet.
        assertNotEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
