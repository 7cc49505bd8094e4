/*
 * Manual run that asserts nothing. It builds HomeActivity through its full lifecycle under
 * Robolectric and drains the main looper so posted work runs. It then walks the view tree and
 * prints the text of every TextView, showing what the first screen displays for the chosen sector.
 */
package com.tallevia.baresapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Arranque de la app con Robolectric como anfitrión: lanza HomeActivity como el launcher
 * (con el extra "idsector" si se da -Didsector=N) e imprime los textos de la pantalla.
 * mvn -q test -Dtest=Arranque [-Didsector=2]
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arrancar() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // With no property set, the intent carries no extra and HomeActivity falls back to its
        // default sector.
        if (System.getProperty("idsector") != null) {
            intent.putExtra("idsector", System.getProperty("idsector"));
        }
        HomeActivity actividad = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Work posted to the main looper, such as data delivered by listeners, runs only here;
        // without this step the printed screen would lack the loaded list.
        shadowOf(Looper.getMainLooper()).idle();
        imprimir(actividad.getWindow().getDecorView());
    }

    /**
     * Walks depth-first, so texts print in view-tree order; views that are neither TextView nor
     * ViewGroup, such as images, print nothing.
     */
    private static void imprimir(View vista) {
        if (vista instanceof TextView) {
            System.out.println(((TextView) vista).getText());
        } else if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                imprimir(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
