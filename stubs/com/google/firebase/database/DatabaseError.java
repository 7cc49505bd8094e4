/*
 * Sustituto (stand-in) del cliente de Firebase Realtime Database: el error de una lectura fallida.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String mensaje;

    DatabaseError(String mensaje) {
        this.mensaje = mensaje;
    }

    public String getMessage() {
        return mensaje;
    }
}
