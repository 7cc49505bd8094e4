/*
 * Sustituto (stand-in) de Google Maps.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {

    /**
     * Needs no Maps initialization; the real factory throws when Maps is not initialized.
     */
    public static CameraUpdate newLatLngZoom(LatLng objetivo, float zoom) {
        return new CameraUpdate(objetivo, zoom);
    }
}
