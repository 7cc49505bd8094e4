/*
 * Sustituto (stand-in) de Google Maps: una posición.
 */
package com.google.android.gms.maps.model;

public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Google's LatLng prints "lat/lng: (a,b)" instead.
     */
    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
