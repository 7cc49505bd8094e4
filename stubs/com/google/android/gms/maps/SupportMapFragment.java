/*
 * Sustituto (stand-in) de Google Maps: no dibuja ningún mapa; su vista es un TextView donde el
 * GoogleMap escribe la cámara y los marcadores.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    /**
     * Gives a plain TextView, where the real fragment returns a view that draws the map.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(inflater.getContext());
    }

    /* Como el real, responde más tarde, en el hilo principal */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap((TextView) getView())));
    }
}
