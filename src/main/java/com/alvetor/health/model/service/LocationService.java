/*
 * Background service that keeps the device's latest position in static fields for other code to
 * read. onStartCommand registers this listener with each enabled provider and seeds the fields
 * from the last known fix. Each fix sets lat and lng at once, then starts a thread that turns them
 * into an address. onDestroy unregisters the listener.
 */
package com.alvetor.health.model.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/**
 * 定位服务：保存设备最近的位置，请求签名时作为 address / x(lng) / y(lat) 请求头发送。
 */
public class LocationService extends Service implements LocationListener {

    private static final String TAG = "LocationService";
    /**
     * Updates come at most once a minute (60 * 1000 ms) and only after a move of 100 metres.
     */
    private static final long MIN_TIME = 60 * 1000;
    private static final float MIN_DISTANCE = 100;

    /** 最近位置的地址，未知时为空串 */
    public static String address = "";
    /** 最近位置的经度 */
    public static double lng;
    /** 最近位置的纬度 */
    public static double lat;

    /**
     * Set once a provider has been registered. It stops repeated starts from registering again and
     * tells onDestroy whether to unregister.
     */
    private LocationManager locationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (locationManager == null) {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            try {
                // 没有权限时 getProviders 为空：不记下 manager，下次启动再试
                for (String provider : manager.getProviders(true)) {
                    // Seeds the position from the cached fix, so the fields are filled before the
                    // first live update arrives.
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                    manager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this);
                    locationManager = manager;
                }
            } catch (SecurityException e) {
                // 未授予定位权限：不定位
                Log.e(TAG, "no location permission", e);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        lat = location.getLatitude();
        lng = location.getLongitude();
        // Copies the values, so the worker looks up this fix even if a newer update overwrites lat
        // and lng in the meantime.
        final double latitude = lat;
        final double longitude = lng;
        // 地址解析要访问网络，放到子线程
        new Thread(() -> {
            try {
                // Asks for a single result in the Chinese locale.
                List<Address> list = new Geocoder(getApplicationContext(), Locale.CHINA).getFromLocation(latitude, longitude, 1);
                // Keeps the previous address when the lookup returns no result or a null line; a
                // failed lookup is only logged.
                if (list != null && !list.isEmpty() && list.get(0).getAddressLine(0) != null) {
                    address = list.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                Log.e(TAG, "geocode", e);
            }
        }).start();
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

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is only started.
        return null;
    }
}
