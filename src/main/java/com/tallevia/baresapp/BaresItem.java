/*
 * Read-only model of one bar with every property kept as text. There are no setters, so values
 * arrive only through the object mapper and stay unchanged afterwards.
 */
package com.tallevia.baresapp;

/**
 * Un bar tal como Firebase lo mapea desde un hijo de "bares", por nombre de propiedad.
 */
public class BaresItem {

    /**
     * Null whenever the JSON node lacks the matching property, as for any field here.
     */
    private String id;
    private String nombre;
    private String info;
    /* Información de la tapa */
    private String info2;
    private String telefono;
    private String latitud;
    private String longitud;
    /* URL de la foto */
    private String imagen;

    /* Constructor vacío que necesita Firebase */
    public BaresItem() {
    }

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getInfo() {
        return info;
    }

    public String getInfo2() {
        return info2;
    }

    public String getTelefono() {
        return telefono;
    }

    /**
     * Kept as a String, so a caller that needs a coordinate must parse it and handle null or
     * malformed text.
     */
    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getImagen() {
        return imagen;
    }
}
