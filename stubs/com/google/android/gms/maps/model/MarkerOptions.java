/*
 * Sustituto (stand-in) de Google Maps: las opciones de un marcador.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {

    public LatLng posicion;
    public String titulo;

    public MarkerOptions position(LatLng posicion) {
        this.posicion = posicion;
        return this;
    }

    public MarkerOptions title(String titulo) {
        this.titulo = titulo;
        return this;
    }
}
