package com.tallevia.baresapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

/**
 * Shows the bar stored in BaresApp: its text, image, phone link, a map centred on it and a rating
 * saved on the device under that bar's id.
 */
public class DetalleFragment extends Fragment implements OnMapReadyCallback {

    /* Text view para mostrar nombre */
    private TextView txtNombreBar;
    /* Text view para mostrar informacion del bar */
    private TextView txtInfoBar;
    /* Text view para mostrar informacion de la tapa */
    private TextView txtInfoTapa;
    /*  Bar a mostrar */
    private BaresItem bar;
    /* ImageView para mostrar imagen del bar */
    private ImageView imgBar;

    private  double latitud, longitud;
    private String barName;

    /* Boton para ir a la ubicación por google maps */
    private Button btnGoMap;

    /* Numero del bar en formato String */
    private TextView txtNumber;
    /* Rating Bar */
    private RatingBar rating;
    /* Valor calificación del bar */
    private TextView txtValue;


    /**
     * Se llama cuando el mapa está listo: centra la cámara y marca el bar
     */
    @Override
    public void onMapReady(GoogleMap mapa) {

        // latitud and longitud are assigned near the end of onCreateView. If this ran before that,
        // both would still be 0.0, the default for double fields, and the marker would sit at 0,0.
        LatLng ubicacion = new LatLng(latitud, longitud);
        mapa.getUiSettings().setZoomControlsEnabled(false);

        //Crea brujula en el mapa y funcionara al ser rotado el mapa
        mapa.getUiSettings().setCompassEnabled(true);
        // Zoom 21 is at the top of the usual Maps range, so the view stays close around the
        // marker.
        mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(ubicacion, 21));

        mapa.addMarker(new MarkerOptions().position(ubicacion)
                .title(barName));

    }

    /**
     * Retorna la vista padre.
     * @param inflater ayudador para llamar el layout.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_detalle, container, false);

        txtNombreBar = (TextView) v.findViewById(R.id.txtNombreBar);
        txtInfoBar = (TextView) v.findViewById(R.id.txtInfoBar);
        imgBar = (ImageView) v.findViewById(R.id.imgDetalle);
        rating = (RatingBar) v.findViewById(R.id.rating);
        txtInfoTapa = (TextView) v.findViewById(R.id.txtInfoTapa);
        btnGoMap = (Button) v.findViewById(R.id.btnGoMap);
        txtNumber = (TextView) v.findViewById(R.id.txtNumber);
        txtValue = (TextView) v.findViewById(R.id.txtValue);

        /*############## INSTANCIA DE MAPA ##################*/
        /* Rescata el fragment hijo asignado para el mapa según su id */
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapa);
        // The layout must hold a SupportMapFragment with id mapa; otherwise mapFragment is null
        // and this call throws.
        mapFragment.getMapAsync(this);
        /*****************************************************/

        // Busca el objeto que llego desde la HomeActivity
        BaresApp app = (BaresApp) getActivity().getApplicationContext();
        // The list adapter stores the bar with setBar before opening this fragment; every line
        // below depends on it being set.
        bar = app.getBar();

        // Busca calificacion según bar
        SharedPreferences pref = getActivity().getSharedPreferences("com.example.baresapp_internal", Context.MODE_PRIVATE);
        // The key is "bar" plus the id, in the same preferences file the rating listener writes
        // to. Both must stay identical or saved ratings are lost.
        String ratingValue = pref.getString("bar" + bar.getId(), null);
        if ( ratingValue != null) {
            rating.setRating(Float.parseFloat(ratingValue));
            // Without a trailing ".0": a stored "3.5" reads "3.5/5" and "5.0" reads "5/5".
            String valorMostrado = ratingValue.replace(".0", "");
            txtValue.setText("Tu Calificación " + valorMostrado + "/5" );
        }else txtValue.setText("Sin Calificar");

        // Base para colocar el número del bar
        SpannableString content = new SpannableString(bar.getTelefono()); content.setSpan(new UnderlineSpan(), 0, content.length(), 0); txtNumber.setText(content);

        /* Listener para botón number -> funciona como un link */
        txtNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call
                // and needs no call permission. The underline span does not change the text that
                // is sent.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + txtNumber.getText()));
                startActivity(intent);
            }
        });

        /* Listener para boton que envía la ubicación al google maps */
        btnGoMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a directions link with the raw coordinate strings as destination, in
                // lat,lng order.
                String url = "http://maps.google.com/maps?" + "daddr=" + bar.getLatitud() + "," + bar.getLongitud() + "&mode=driving";
                Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                startActivity(i);
            }
        });

        // Listener para cambios en la calificación y
        // hacer guardado local con el bar correspondiente
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            // This listener is set after the saved value is restored above. Because of that order,
            // restoring a rating does not save it again or show a toast.
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                String rateValue = String.valueOf(ratingBar.getRating());

                String valorMostrado = rateValue.replace(".0", "");
                // Guardado local del valor
                SharedPreferences pref = getActivity().getSharedPreferences("com.example.baresapp_internal", Context.MODE_PRIVATE);
                // commit() writes to disk before returning; the boolean result is not checked.
                pref.edit().putString("bar" + bar.getId(), rateValue).commit();
                // Actualizamos texto de calificación
                txtValue.setText("Tu Calificación " + valorMostrado + "/5" );
                // Envía mensaje con resultado a usuario
                String msj = "Has calificado " + valorMostrado + "/5";
                Toast.makeText(getActivity().getApplicationContext(), msj, Toast.LENGTH_SHORT).show();

                Log.i("RATING ","VALOR " + rateValue );
            }
        });

        // Both coordinates must be numeric strings; otherwise parseDouble throws and the view is
        // never returned.
        latitud = Double.parseDouble(bar.getLatitud());
        longitud = Double.parseDouble(bar.getLongitud());
        barName = bar.getNombre();
        // Rellena el layout con la data del bar
        txtNombreBar.setText(bar.getNombre());
        txtInfoBar.setText(bar.getInfo());
        txtInfoTapa.setText(bar.getInfo2());

        // Busca la imagen online y la setea sobre imageView
        Picasso.with(getActivity()).load(bar.getImagen())
                .placeholder(R.drawable.bar_sin_foto)
                .into(imgBar);

        return v;
    }
}
