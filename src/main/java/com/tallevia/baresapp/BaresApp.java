/*
 * Holds app-wide state in two ways. A static reference to the "bares" node is set once in
 * onCreate, so any class can reach it without a Context. The chosen bar is kept on the Application
 * instance, where another screen can read it after the list sets it.
 */
package com.tallevia.baresapp;

import android.app.Application;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Aplicación: guarda la referencia al nodo "bares" de Firebase y el bar elegido en la lista.
 */
public class BaresApp extends Application {

    /* Referencia al nodo de bares en Firebase */
    private static DatabaseReference baresReference;
    /* Bar seleccionado para mostrar en el detalle */
    private BaresItem bar;

    @Override
    public void onCreate() {
        super.onCreate();
        baresReference = FirebaseDatabase.getInstance().getReference("bares");
    }

    /**
     * Null until Application.onCreate has run; callers that run earlier get null.
     */
    public static DatabaseReference getBaresReference() {
        return baresReference;
    }

    /**
     * Null until setBar is called; it is held only in memory, so a recreated process starts with
     * no bar.
     */
    public BaresItem getBar() {
        return bar;
    }

    public void setBar(BaresItem bar) {
        this.bar = bar;
    }
}
