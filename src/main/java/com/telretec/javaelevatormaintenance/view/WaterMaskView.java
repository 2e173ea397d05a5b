/*
 * A constraint layout that inflates its own child layout and shows five texts: name, date,
 * longitude, latitude and altitude. Every constructor chains down to the four-argument one, so the
 * children are inflated and looked up once, however the view is created. Callers fill it through
 * the setters. Each setter keeps the string in a field and shows it in the matching text view.
 */
package com.telretec.javaelevatormaintenance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telretec.javaelevatormaintenance.R;

public class WaterMaskView extends ConstraintLayout {

    private TextView tvName, tvDate, tvLongitude, tvLatitude, tvAltitude;

    private String longitude, latitude, altitude, name, date;

    public WaterMaskView(Context context) {
        this(context, null);
    }

    public WaterMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WaterMaskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching the inflated layout to this view makes its children our own, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_watermask, this, true);
        tvName = findViewById(R.id.tv_name);
        tvDate = findViewById(R.id.tv_date);
        tvLongitude = findViewById(R.id.tv_longitude);
        tvLatitude = findViewById(R.id.tv_latitude);
        tvAltitude = findViewById(R.id.tv_altitude);
    }

    public void setLongitude(String longitude) {
        tvLongitude.setText(this.longitude = longitude);
    }

    public void setLatitude(String latitude) {
        tvLatitude.setText(this.latitude = latitude);
    }

    public void setAltitude(String altitude) {
        tvAltitude.setText(this.altitude = altitude);
    }

    public void setName(String name) {
        tvName.setText(this.name = name);
    }

    public void setDate(String date) {
        tvDate.setText(this.date = date);
    }
}
