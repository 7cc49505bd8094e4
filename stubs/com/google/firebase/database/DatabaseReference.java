/*
 * Sustituto (stand-in) del cliente y del servidor de Firebase Realtime Database: una referencia es una
 * ruta dentro del documento JSON.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String ruta) {
        super(ruta, null, null);
    }

    public DatabaseReference child(String hijo) {
        return new DatabaseReference(ruta + "/" + hijo);
    }

    @Override
    public String toString() {
        return ruta;
    }
}
