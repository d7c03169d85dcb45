/*
 * Lists every file in the "sticker" asset folder and shows each one as a Picasso-loaded image in a
 * RecyclerView. A tap reports the adapter position and the file's full asset URI to the
 * AdapterOnClick listener, with the last two arguments empty. The names are read once in the
 * constructor. Binding and clicks both index that one array by position, so they agree on which
 * file an item shows.
 */
package com.zalrario.quote.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrario.quote.R;
import com.zalrario.quote.databinding.ItemClipartBinding;
import com.zalrario.quote.listner.AdapterOnClick;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class AdapterClipart extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds bare file names. The folder in name and the asset URI prefix are added when binding or
     * reporting a click.
     */
    private String[] stickers;
    private String name = "sticker";
    private AdapterOnClick adapterOnClick;
    private Context context;

    public AdapterClipart(Context context) {
        this.context = context;

        try {
            stickers = context.getAssets().list(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onItemClickListner(AdapterOnClick adapterOnClick) {
        this.adapterOnClick = adapterOnClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the context given to the constructor, not the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_clipart, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Picasso.get().load("file:///android_asset/" + name + "/" + stickers[position]).into(holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }

    public void selectPosition(final int currentposition) {

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemClipartBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (adapterOnClick != null) {
                adapterOnClick.onClick(getAdapterPosition(), "file:///android_asset/" + name + "/" + stickers[getAdapterPosition()],
                        "", "");
            }
        }
    }
}
