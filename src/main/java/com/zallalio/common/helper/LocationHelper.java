/*
 * Keeps the latest known latitude and longitude in one shared instance. getLonLatInfo stores a
 * provider's last known fix when none is held yet, then asks each enabled provider for one fresh
 * fix delivered on the main looper. Each fix that reaches onLocationChanged replaces locationBean.
 * A SecurityException from the location calls is caught, and locationBean keeps its previous
 * value, which may still be null.
 */
package com.zallalio.common.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

/**
 * 定位：取 Android LocationManager 的位置，保存在 locationBean 中
 */
public class LocationHelper implements LocationListener {

    private static LocationHelper instance;

    public LocationBean locationBean;

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * 先取最近一次的位置，再请求一次新位置；没有定位权限时不做任何事
     */
    public void getLonLatInfo() {
        LocationManager manager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // A cached fix is taken only while nothing is stored, so a later provider's cached
                // fix does not overwrite the first one; fresh fixes still replace it.
                if (location != null && locationBean == null) {
                    onLocationChanged(location);
                }
                manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        locationBean = new LocationBean(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public static class LocationBean {
        public double latitude;
        public double longitude;

        public LocationBean(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
