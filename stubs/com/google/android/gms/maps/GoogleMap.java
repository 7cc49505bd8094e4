/*
 * Sustituto (stand-in) de Google Maps: no dibuja ningún mapa; escribe la cámara, los marcadores y los
 * controles en el TextView del SupportMapFragment.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    private final TextView vista;

    GoogleMap(TextView vista) {
        this.vista = vista;
    }

    void escribir(String linea) {
        vista.append(linea + "\n");
    }

    public UiSettings getUiSettings() {
        return new UiSettings(this);
    }

    public void moveCamera(CameraUpdate camara) {
        escribir("Cámara: " + camara.objetivo + " zoom " + camara.zoom);
    }

    /**
     * Returns nothing, unlike Google Maps, where addMarker returns the added Marker.
     */
    public void addMarker(MarkerOptions marcador) {
        escribir("Marcador: " + marcador.titulo + " en " + marcador.posicion);
    }
}
