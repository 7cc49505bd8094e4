/*
 * Robolectric tests of the app against a JSON file named by the firebase.database property. They
 * cover the list for a sector, an unreadable file, opening a bar's detail and returning, the dial
 * and route intents, the map text, saving a rating, image loading and the C2D permission name.
 * Each test starts HomeActivity through arrancar and idles the main looper so posted data and map
 * callbacks have run before any assertion.
 */
package com.tallevia.baresapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.database.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class BaresAppTest {

    private HomeActivity actividad;

    /**
     * The property must be set before the activity is built, because the file is read when a
     * listener is registered. A null idSector leaves the extra out, so HomeActivity's default
     * sector applies.
     */
    private void arrancar(String base, String idSector) {
        System.setProperty("firebase.database", base);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (idSector != null) intent.putExtra("idsector", idSector);
        actividad = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView lista() {
        return actividad.findViewById(R.id.rv);
    }

    private String texto(int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    /* Listeners registrados en la base de datos sustituta */
    private int oyentes() throws Exception {
        // Reads a private static set by reflection; it holds listeners added and not yet removed,
        // so a listener left behind shows as a higher count.
        java.lang.reflect.Field campo = Query.class.getDeclaredField("oyentes");
        campo.setAccessible(true);
        return ((java.util.Set<?>) campo.get(null)).size();
    }

    /* Abre el único bar del sector 2; da los listeners que había con la lista */
    private int abrirBar() throws Exception {
        // Sector 2 holds a single bar, so child 0 is "Bar Dos". The count is taken before the
        // click so a caller can compare it after returning to the list.
        arrancar("src/test/resources/bares.json", "2");
        int oyentes = oyentes();
        lista().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return oyentes;
    }

    @Test
    public void listaLosBaresDelSectorConFotoProvisional() {
        // With no extra, sector "1" applies; the file has two bars there, delivered in key order,
        // so row 0 is "Bar Uno".
        arrancar("src/test/resources/bares.json", null);
        assertEquals(2, lista().getAdapter().getItemCount());
        assertEquals("Bar Uno", ((TextView) lista().getChildAt(0).findViewById(R.id.txtNombre)).getText());
        assertEquals("Info tres", ((TextView) lista().getChildAt(1).findViewById(R.id.txtInfo)).getText());
        // Expects the placeholder drawable bar_sin_foto in the first row's image.
        assertEquals(R.drawable.bar_sin_foto, shadowOf(((android.widget.ImageView) lista().getChildAt(0)
                .findViewById(R.id.bar_photo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void baseIlegibleDejaLaListaVacia() {
        // A missing file makes the read fail, so the listener gets onCancelled; the test expects
        // no adapter to have been set.
        arrancar("no-existe.json", "1");
        assertNull(lista().getAdapter());
    }

    @Test
    public void abreElDetalleYVuelveALaLista() throws Exception {
        int oyentes = abrirBar();
        assertEquals("Bar Dos", texto(R.id.txtNombreBar));
        assertEquals("Info dos", texto(R.id.txtInfoBar));
        assertEquals("Tapa dos", texto(R.id.txtInfoTapa));
        assertEquals("961112233", texto(R.id.txtNumber));
        // After back and an idle, the detail views must be gone and the list rebuilt with the one
        // bar of sector 2.
        actividad.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(actividad.findViewById(R.id.txtNombreBar));
        assertEquals(1, lista().getAdapter().getItemCount());
        // Al volver no queda registrado el listener de la vista anterior
        assertEquals(oyentes, oyentes());
    }

    @Test
    public void llamaYPideLaRuta() throws Exception {
        abrirBar();
        // Expects ACTION_DIAL with a tel: URI, which opens the dialer without placing the call.
        actividad.findViewById(R.id.txtNumber).performClick();
        Intent llamada = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, llamada.getAction());
        assertEquals("tel:961112233", llamada.getDataString());
        actividad.findViewById(R.id.btnGoMap).performClick();
        Intent ruta = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ruta.getAction());
        // 39.5,-0.4 is the bar's latitude and longitude from the JSON, joined by a comma after
        // daddr.
        assertTrue(ruta.getDataString().contains("daddr=39.5,-0.4"));
    }

    @Test
    public void elMapaSeCentraEnElBar() throws Exception {
        abrirBar();
        // The map view is a TextView that gets one line per map call, so its text records the
        // camera, the marker and the control settings; zoom 21.0 is the float value as Java
        // formats it.
        String mapa = texto(R.id.mapa);
        assertTrue(mapa.contains("Cámara: 39.5,-0.4 zoom 21.0"));
        assertTrue(mapa.contains("Marcador: Bar Dos en 39.5,-0.4"));
        assertTrue(mapa.contains("Brújula: true"));
        assertTrue(mapa.contains("Controles de zoom: false"));
    }

    @Test
    public void guardaYRestauraLaCalificacion() throws Exception {
        abrirBar();
        assertEquals("Sin Calificar", texto(R.id.txtValue));
        ((RatingBar) actividad.findViewById(R.id.rating)).setRating(4);
        assertEquals("Tu Calificación 4/5", texto(R.id.txtValue));
        assertEquals("Has calificado 4/5", ShadowToast.getTextOfLatestToast());
        assertEquals("4.0", actividad.getSharedPreferences("com.example.baresapp_internal", Context.MODE_PRIVATE)
                .getString("bar2", null));
        // Reopening builds a new activity, so only the stored preference carries the rating into
        // the restored bar and label.
        abrirBar();
        assertEquals(4f, ((RatingBar) actividad.findViewById(R.id.rating)).getRating(), 0);
        assertEquals("Tu Calificación 4/5", texto(R.id.txtValue));
    }

    @Test
    public void cargaImagenesDesdeUnaUrl() throws Exception {
        // Como en Android, getContent da el flujo de la imagen (el JVM daría un ImageProducer)
        URLConnection.setContentHandlerFactory(tipo -> new ContentHandler() {
            @Override
            public Object getContent(URLConnection conexion) throws IOException {
                return conexion.getInputStream();
            }
        });
        // Copies a real PNG to a temporary file so a file: URL serves as the image address without
        // any network.
        File foto = File.createTempFile("foto", null);
        Files.copy(Paths.get("src/main/res/drawable/bar_sin_foto.png"), foto.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        String url = foto.toURI().toString();
        assertNotNull(RVAdapter.loadImageFromWebOperations(url));
        assertNotNull(new RVAdapter(null, null).getImageByUrl(url));
        // Appending "-no" names a file that does not exist; both loaders are expected to return
        // null rather than throw.
        assertNull(RVAdapter.loadImageFromWebOperations(url + "-no"));
        assertNull(new RVAdapter(null, null).getImageByUrl(url + "-no"));
    }

    @Test
    public void permisoC2dSigueAlPaquete() {
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".permission.C2D_MESSAGE",
                Manifest.permission.C2D_MESSAGE);
    }
}
