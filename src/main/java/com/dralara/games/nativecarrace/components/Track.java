/*
 * One race lane: it inflates the track layout, finds its Car, power button and status text, and
 * moves the car up 10 pixels on each button press. When a press finds the car already above the
 * lane top, it reports to the listener and removes its own click handler, so each lane reports
 * only once. The listener then writes the result back through setTrackStatus, so it must be set
 * before the car can finish.
 */
package com.dralara.games.nativecarrace.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralara.games.nativecarrace.Game;
import com.dralara.games.nativecarrace.OnGameUpdateListener;
import com.dralara.games.nativecarrace.R;

public class Track extends RelativeLayout {

    /**
     * Used only in the debug log; it stays "default" unless the String constructor supplies a
     * name.
     */
    private String mCarName = "default";
    private Car mCar;
    private Button mPowerButton;
    private TextView mTrackStatus;
    private OnGameUpdateListener mOnGameUpdateListner;

    public Track(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public Track(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    public Track(Context context, String car_name) {
        super(context);
        this.mCarName = car_name;
        init(context);
    }

    private void init(Context context) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View trackLayout = layoutInflater.inflate(R.layout.track, this, true);
            mCar = trackLayout.findViewById(R.id.car);
            mPowerButton = trackLayout.findViewById(R.id.power);
            mTrackStatus = trackLayout.findViewById(R.id.status);
            mPowerButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("GAME", mCarName + " reached => " + mCar.getY());
                    // Y is measured from the parent's top, so finishing takes one press past zero:
                    // a car at Y 25 moves to 15, then 5, then -5, and the fourth press reports.
                    if(mCar.getY() < 0){
                        mOnGameUpdateListner.onWinUpdate(mCar, Track.this);
                        //Disable additional interaction
                        mPowerButton.setOnClickListener(null);
                    }else{
                        mCar.setY(mCar.getY() - 10);
                    }
                }
            });
        } catch (InflateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes a Game specifically, although the field only needs the OnGameUpdateListener interface.
     */
    public void setOnGameUpdateListner(Game onGameUpdateListener){
        this.mOnGameUpdateListner = onGameUpdateListener;
    }

    public void setTrackStatus(String status){
        mTrackStatus.setText(status);
        // Forces the status view visible whatever visibility the layout gave it.
        mTrackStatus.setVisibility(VISIBLE);
    }
}
