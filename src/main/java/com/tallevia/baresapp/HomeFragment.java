/*
 * Shows the bars of one sector in a vertical list. It reads the "idsector" argument, queries the
 * shared bars database reference for children whose idsector equals it, and rebuilds the list
 * adapter each time the query delivers data. The list and the listener are kept in fields so that
 * each delivery refills the same list and onDestroyView can detach that listener from the same
 * query.
 */
package com.tallevia.baresapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    private List<BaresItem> bares;
    private RecyclerView rv;

    private DatabaseReference baresReference;
    private Query query;
    private ValueEventListener listener;

    private TextView txtPrueba;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_home, container, false);

        rv = (RecyclerView) v.findViewById(R.id.rv);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);

        baresReference = BaresApp.getBaresReference();

        // The fragment must be created with an arguments bundle holding "idsector", and the value
        // is matched exactly against each bar's idsector child.
        final String idSector = getArguments().getString("idsector");

        // Ordering by the idsector child lets equalTo keep only bars whose idsector equals this
        // string, so for "3" only bars with idsector "3" arrive.
        query = baresReference.orderByChild("idsector").equalTo(idSector);

        System.out.println("dataBares " + baresReference.child("bar1").child("nombre") );

        bares = new ArrayList<>();
        // The listener fires once with the current matches and again on every later change to the
        // query, until onDestroyView removes it.
        listener = query.addValueEventListener( new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Cada cambio entrega la lista completa; se evita duplicar bares
                bares.clear();
                for (DataSnapshot postSnapshot: snapshot.getChildren()) {

                    // Each matching child is mapped onto BaresItem by field name.
                    BaresItem bar = postSnapshot.getValue(BaresItem.class);
                    bares.add(bar);


                    String logText = "Nombre: " + bar.getNombre() + "\nId: " + bar.getId() + "\n\n";
                    Log.i("dataFireBase", logText);
                }

                Log.i("sizeBares1", String.valueOf(bares.size()));

                // A new adapter is built over the same list on every delivery, so the RecyclerView
                // shows the current results; the activity given as context is what RVAdapter later
                // uses to open the detail screen.
                RVAdapter adapter = new RVAdapter(bares, getActivity());
                rv.setAdapter(adapter);

                for(int i =0; i< bares.size(); i++) {
                    Log.i("imagenesBares",bares.get(i).getImagen());
                }
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                System.out.println("The read failed: " + firebaseError.getMessage());
            }
        });


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the stored listener stops later database changes from reaching a RecyclerView
        // whose view is gone.
        query.removeEventListener(listener);
    }
}
