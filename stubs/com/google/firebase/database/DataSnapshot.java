/*
 * Sustituto (stand-in) del cliente de Firebase Realtime Database: un nodo del documento JSON; Gson lo
 * mapea sobre una clase por nombre de campo.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final JsonElement valor;

    DataSnapshot(JsonElement valor) {
        this.valor = valor;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> hijos = new ArrayList<>();
        if (valor != null && valor.isJsonObject()) {
            for (Map.Entry<String, JsonElement> hijo : valor.getAsJsonObject().entrySet()) {
                hijos.add(new DataSnapshot(hijo.getValue()));
            }
        }
        return hijos;
    }

    public <T> T getValue(Class<T> clase) {
        return new Gson().fromJson(valor, clase);
    }
}
