/*
 * Binds a list of BaresItem to card rows and, when a row is tapped, stores that bar in the
 * application object and swaps the detail fragment into the activity's frame. onBindViewHolder
 * fills each card with an image loaded by Picasso, the name and the info text. The tap goes
 * through BaresApp.setBar, which DetalleFragment reads back with getBar. The context passed in
 * serves both Picasso and the fragment transaction. Two helpers fetch an image straight from a
 * URL, as a Drawable or a Bitmap.
 */
package com.tallevia.baresapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.BaresViewHolder> {

    /**
     * The list is held by reference, so the caller's later changes to it are what the adapter
     * reads.
     */
    List<BaresItem> baresItems;
    Context context;
    public static class BaresViewHolder extends RecyclerView.ViewHolder{
        ImageView baresPhoto;
        TextView txtNombre;
        TextView txtInfo;

        BaresViewHolder(View itemView){
            super(itemView);
            baresPhoto= (ImageView)itemView.findViewById(R.id.bar_photo);
            txtNombre= (TextView)itemView.findViewById(R.id.txtNombre);
            txtInfo= (TextView)itemView.findViewById(R.id.txtInfo);
        }
    }

    public RVAdapter(List<BaresItem> baresItems, Context context){
        this.baresItems = baresItems;
        this.context = context;
    }

    @Override
    public BaresViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_bares, viewGroup, false);
        return new BaresViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BaresViewHolder holder, final int position) {
        // Picasso shows bar_sin_foto until the download finishes, and a recycled holder gets its
        // new image request here.
        Picasso.with(context).load(baresItems.get(position).getImagen())
               .placeholder(R.drawable.bar_sin_foto)
               .into(holder.baresPhoto);

        holder.txtNombre.setText(baresItems.get(position).getNombre());
        holder.txtInfo.setText(baresItems.get(position).getInfo());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected bar is handed over through the application object rather than
                // fragment arguments; DetalleFragment reads it with getBar when its view is
                // created.
                BaresApp app = (BaresApp) context.getApplicationContext();
                app.setBar(baresItems.get(position));
                goDetalle();
            }
        });
    }

    @Override
    public int getItemCount() {
        return baresItems.size();
    }

    public static Drawable loadImageFromWebOperations(String url) {
        Drawable d=null;
        // try-with-resources closes the stream even when decoding throws, and any error leaves d
        // as null.
        try (InputStream is = (InputStream) new URL(url).getContent()) {
            d = Drawable.createFromStream(is, "barname");
        } catch (Exception e) {
        }
        return d;
    }

    /**
     * Returns null when the URL is malformed or the stream cannot be opened or decoded; the
     * error's stack trace is printed.
     */
    public Bitmap getImageByUrl(String url){

        Bitmap mImagen = null;

        try {
            //Cargamos la imagen desde la URL
            URL imageUrl = new URL(url);
            InputStream in = imageUrl.openStream();
            //Ponemos la imagen en el bitmap
            mImagen = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Retornamos la imagen
        return mImagen;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    public void goDetalle() {

        DetalleFragment detalleFragment = new DetalleFragment();
        // The context must be the HomeActivity, otherwise this cast throws ClassCastException.
        FragmentTransaction fragmentTransaction = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, detalleFragment, "fragment3");
        // Adding the transaction to the back stack lets Back return from the detail to the list.
        fragmentTransaction.addToBackStack("fragment2");
        fragmentTransaction.commit();

    }
}
