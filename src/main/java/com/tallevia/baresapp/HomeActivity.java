/*
 * Entry screen: on first creation it adds a HomeFragment to R.id.frame and passes the sector id
 * from the launching intent as the fragment's "idsector" argument.
 */
package com.tallevia.baresapp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Actividad principal: muestra en R.id.frame la lista de bares del sector pedido.
 */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Skipped on recreation because the fragment manager restores the fragment itself; adding
        // it again would stack a second list.
        if (savedInstanceState == null) {
            // Sector que llega en el intent; el launcher no manda ninguno
            String idSector = getIntent().getStringExtra("idsector");
            Bundle args = new Bundle();
            // The default keeps the argument non-null, so the fragment always receives a sector.
            args.putString("idsector", idSector != null ? idSector : "1");
            HomeFragment homeFragment = new HomeFragment();
            homeFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.frame, homeFragment).commit();
        }
    }
}
