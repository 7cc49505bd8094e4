/*
 * Sustituto (stand-in) del cliente y del servidor de Firebase Realtime Database: lee el documento JSON
 * al registrar el listener y entrega el resultado en el hilo principal.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Query {

    // Listeners registrados y aún no quitados
    private static final Set<ValueEventListener> oyentes = new HashSet<>();

    final String ruta;
    private final String hijoOrden;
    private final String valor;

    Query(String ruta, String hijoOrden, String valor) {
        this.ruta = ruta;
        this.hijoOrden = hijoOrden;
        this.valor = valor;
    }

    public Query orderByChild(String hijo) {
        return new Query(ruta, hijo, valor);
    }

    public Query equalTo(String valor) {
        return new Query(ruta, hijoOrden, valor);
    }

    /**
     * Reads once and delivers one result; Firebase keeps calling onDataChange on later changes
     * until the listener is removed.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable entrega;
        try {
            final DataSnapshot resultado = leer();
            entrega = () -> listener.onDataChange(resultado);
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError(e.toString());
            entrega = () -> listener.onCancelled(error);
        }
        oyentes.add(listener);
        new Handler(Looper.getMainLooper()).post(entrega);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        oyentes.remove(listener);
    }

    private DataSnapshot leer() throws Exception {
        JsonElement nodo;
        try (Reader lector = Files.newBufferedReader(Paths.get(System.getProperty("firebase.database")))) {
            nodo = JsonParser.parseReader(lector);
        }
        for (String parte : ruta.split("/")) {
            nodo = nodo != null && nodo.isJsonObject() ? nodo.getAsJsonObject().get(parte) : null;
        }
        if (nodo != null && nodo.isJsonObject()) {
            // Hijos en orden de clave; con orderByChild/equalTo, solo los que coinciden
            JsonObject filtrado = new JsonObject();
            // Always in key order, where Firebase orders orderByChild results by that child's
            // value.
            for (Map.Entry<String, JsonElement> hijo : new TreeMap<>(nodo.getAsJsonObject().asMap()).entrySet()) {
                JsonElement campo = hijo.getValue().isJsonObject() && hijoOrden != null
                        ? hijo.getValue().getAsJsonObject().get(hijoOrden) : null;
                // Compares as text, so a number 2 matches "2"; Firebase's equalTo(String) matches
                // only strings.
                if (valor == null || (campo != null && campo.isJsonPrimitive() && valor.equals(campo.getAsString()))) {
                    filtrado.add(hijo.getKey(), hijo.getValue());
                }
            }
            nodo = filtrado;
        }
        return new DataSnapshot(nodo);
    }
}
