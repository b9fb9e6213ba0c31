/*
 * Custom view that inflates the car layout into itself and gives the car body one of three images
 * at random. All three constructors funnel into init, so the view works whether it is created in
 * code or inflated from XML.
 */
package com.dralara.games.nativecarrace.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralara.games.nativecarrace.R;

import java.util.Random;

public class Car extends RelativeLayout {

    private ImageView mCarBody;

    public Car(Context context) {
        super(context);
        init(context);
    }

    public Car(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init(context);
    }

    public Car(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
        init(context);

    }

    private void init(Context context){
        try{
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.car, this, true);
            mCarBody = view.findViewById(R.id.car_body);
            Random r = new Random();
            // nextInt(3) returns 0, 1 or 2: 1 gives green, 2 gives stripe, and 0 falls to the
            // yellow default, so each image has an equal chance.
            switch(r.nextInt(3)){
                case 1: mCarBody.setImageResource(R.drawable.mod_green); break;
                case 2: mCarBody.setImageResource(R.drawable.mod_stripe); break;
                default: mCarBody.setImageResource(R.drawable.mod_yellow); break;
            }
        }catch (InflateException e){
            // On an inflation failure the error is only printed, and the view is left without its
            // car content.
            e.printStackTrace();
        }
    }

}
