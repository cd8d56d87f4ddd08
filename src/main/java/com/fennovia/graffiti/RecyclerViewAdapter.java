/*
 * Binds each URL of the list to a grid cell through Glide. A tap first calls the host screen's
 * showInterstitial and then starts the pager activity with the whole list under "list" and the
 * tapped index under "pos". The host activity serves as the context for inflating and image
 * loading, and it is also the target of every tap.
 */
package com.fennovia.graffiti;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One grid cell per wallpaper URL; a tap runs the interstitial rotation and opens the pager at
 * that cell.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    SecongPage secongPage;
    ArrayList<String> imgArrylist;

    public RecyclerViewAdapter(SecongPage secongPage, ArrayList<String> imgArrylist) {
        this.secongPage = secongPage;
        this.imgArrylist = imgArrylist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(secongPage).inflate(R.layout.item_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(secongPage).load(imgArrylist.get(position)).into(holder.imageView);
        // The listener is set again on every bind, so a reused cell drops its old listener and
        // opens the position it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secongPage.showInterstitial();
                Intent intent = new Intent(secongPage, WallpaerPagerActivity.class);
                intent.putStringArrayListExtra("list", imgArrylist);
                intent.putExtra("pos", position);
                secongPage.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgArrylist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of item_wallpaper is cast straight to ImageView, so that layout's root must
            // stay an ImageView.
            imageView = (ImageView) itemView;
        }
    }
}
