/*
 * Sets up a two-lane race screen and ranks the lanes as they finish. onCreate inflates the layout,
 * adds two Track views side by side into race_ground, then requests a banner ad that is shown only
 * once it loads. Each Track calls onWinUpdate when its car crosses the top, and the activity
 * labels that track with a finishing place drawn from a counter shared by all tracks. Choosing
 * restart from the menu recreates the activity, which rebuilds the tracks and resets the counter.
 */
package com.dralara.games.nativecarrace;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralara.games.nativecarrace.components.Car;
import com.dralara.games.nativecarrace.components.Track;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Game extends AppCompatActivity implements OnGameUpdateListener{

    private AdView mAdView;
    /**
     * Next finishing place to hand out; it starts at 1 and rises by one on each onWinUpdate call,
     * so the first track to report gets place 1 and the second gets place 2.
     */
    private int mFinishingPosition = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createTracks, which looks up race_ground in this layout.
        setContentView(R.layout.activity_game);

        //Create Tracks for game
        createTracks(2);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                Log.d("GAME", "onAdLoaded");
                // The ad view is made visible only after a successful load; on failure its
                // visibility stays as the layout sets it.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("GAME", "onAdFailedToLoad: "+ i);
            }

            @Override
            public void onAdOpened() {
                Log.d("GAME", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                Log.d("GAME", "onAdClosed");
            }
        });

    }


    private void createTracks(int number_of_tracks_to_create){
        ViewGroup race_ground = findViewById(R.id.race_ground);
        // One params object with width 0 and weight 1 is shared by every track, so the tracks
        // split the container width equally, with two tracks getting half each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        Track track;
        for(int track_number = 1; track_number<=number_of_tracks_to_create; track_number++){
            // Tracks are named Car1, Car2 and so on; the name appears only in the track's debug
            // log.
            track = new Track(this, "Car"+track_number);
            track.setLayoutParams(params);
            track.setOnGameUpdateListner(this);
            race_ground.addView(track);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.restart) {
            // Rebuilding the activity creates fresh tracks and a new mFinishingPosition of 1.
            recreate();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWinUpdate(Car car, Track track) {
        // For example, the first report shows "Winner 1" and the second shows "Runner Up 2".
        if(mFinishingPosition == 1){
            track.setTrackStatus("Winner "+mFinishingPosition);
        }else{
            track.setTrackStatus("Runner Up "+mFinishingPosition);
        }
        mFinishingPosition++;
    }
}
