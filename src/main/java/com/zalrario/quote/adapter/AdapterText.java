/*
 * Lists the font files in the "Font" asset folder and shows sample text in each typeface. The
 * chosen font's file name is reported to the AdapterOnClick listener. selectionPos keeps the last
 * reported position, so tapping the same font again is not reported.
 */
package com.zalrario.quote.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrario.quote.R;
import com.zalrario.quote.databinding.ItemTextBinding;
import com.zalrario.quote.listner.AdapterOnClick;

import java.io.IOException;

public class AdapterText extends RecyclerView.Adapter {
    private String[] fonts;
    private AdapterOnClick adapterOnClick;
    private Context context;
    /**
     * Starts at 0 and changes only when a tap is reported or setSelectionPos is called.
     */
    private int selectionPos;

    public AdapterText(Context context) {
        this.context = context;

        try {
            fonts = context.getAssets().list("Font");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onItemClickListner(AdapterOnClick adapterOnClick) {
        this.adapterOnClick = adapterOnClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // The typeface is created from the asset on every bind. For a file "a.ttf" the asset path
        // is "Font/a.ttf".
        Typeface face = Typeface.createFromAsset(context.getAssets(), "Font/" + fonts[position]);
        holder.binding.tvTextFont.setTypeface(face);
        // invalidate makes the view redraw with the new typeface.
        holder.binding.tvTextFont.invalidate();
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemTextBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (adapterOnClick != null) {
                int position = getAdapterPosition();
                // The selection is stored before the listener runs, so the listener already sees
                // getSelectionPos equal to the tapped position.
                if (getSelectionPos() != position) {
                    setSelectionPos(position);
                    // Only the bare file name is passed, without the "Font/" folder prefix.
                    adapterOnClick.onClick(position, fonts[position], "", "");
                }
            }
        }
    }

    public int getSelectionPos() {
        return selectionPos;
    }

    public void setSelectionPos(int selectionPos) {
        this.selectionPos = selectionPos;
    }
}
