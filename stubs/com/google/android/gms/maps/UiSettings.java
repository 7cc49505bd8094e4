/*
 * Sustituto (stand-in) de Google Maps: los controles del mapa, escritos en su TextView.
 */
package com.google.android.gms.maps;

public class UiSettings {

    private final GoogleMap mapa;

    UiSettings(GoogleMap mapa) {
        this.mapa = mapa;
    }

    /**
     * Only writes a line instead of toggling the map's controls.
     */
    public void setZoomControlsEnabled(boolean activo) {
        mapa.escribir("Controles de zoom: " + activo);
    }

    public void setCompassEnabled(boolean activo) {
        mapa.escribir("Brújula: " + activo);
    }
}
