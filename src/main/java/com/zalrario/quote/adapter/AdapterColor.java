/*
 * Shows one swatch per entry of Constants.colors by tinting the clipart item's image with that
 * color. A tap passes the color string to the AdapterOnClick listener unchanged. The adapter reads
 * the shared Constants.colors array directly, so its length sets the item count.
 */
package com.zalrario.quote.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrario.quote.R;
import com.zalrario.quote.databinding.ItemClipartBinding;
import com.zalrario.quote.listner.AdapterOnClick;
import com.zalrario.quote.utils.Constants;

public class AdapterColor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String[] colors = Constants.colors;
    private AdapterOnClick adapterOnClick;
    private int selectPosition = -1;
    private Context context;

    public AdapterColor(Context context) {
        this.context = context;
    }

    public void onItemClickListner(AdapterOnClick adapterOnClick) {
        this.adapterOnClick = adapterOnClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_clipart, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Padding is cleared so the tint covers the whole image area.
        holder.binding.ivImage.setPadding(0, 0, 0, 0);
        // Each entry is parsed again on every bind. Color.parseColor throws
        // IllegalArgumentException for a string it does not recognise.
        holder.binding.ivImage.setColorFilter(Color.parseColor(colors[position]));
    }

    @Override
    public int getItemCount() {
        return colors.length;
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
                // The listener receives the raw string from the table, not the parsed int, so it
                // has to parse it again to use it.
                adapterOnClick.onClick(getAdapterPosition(), colors[getAdapterPosition()], "", "");
            }
        }
    }
}
