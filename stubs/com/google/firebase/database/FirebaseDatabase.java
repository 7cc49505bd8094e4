/*
 * Sustituto (stand-in) del cliente y del servidor de Firebase Realtime Database: la base de datos es
 * un documento JSON exportado de Firebase, en el archivo que nombra la propiedad firebase.database.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase instancia = new FirebaseDatabase();

    /**
     * Needs no initialized FirebaseApp; the real getInstance throws without one.
     */
    public static FirebaseDatabase getInstance() {
        return instancia;
    }

    public DatabaseReference getReference(String ruta) {
        return new DatabaseReference(ruta);
    }
}
