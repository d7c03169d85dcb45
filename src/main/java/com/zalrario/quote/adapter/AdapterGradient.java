/*
 * Shows gradient swatches built from pairs of color strings in Constants.gradients. The first item
 * is a "no gradient" entry drawn as a close icon. Binding builds a top-to-bottom GradientDrawable
 * from each pair. A tap reports null for the first item, or the pair joined by a comma, to the
 * AdapterOnClick listener.
 */
package com.zalrario.quote.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrario.quote.R;
import com.zalrario.quote.databinding.ItemClipartBinding;
import com.zalrario.quote.listner.AdapterOnClick;
import com.zalrario.quote.utils.Constants;

public class AdapterGradient extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String[] gradient = Constants.gradients;
    private AdapterOnClick adapterOnClick;
    Activity activity;
    /**
     * Read once when the adapter is created and used to pick which background setter to call.
     */
    private int sdk = Build.VERSION.SDK_INT;

    public AdapterGradient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_clipart, viewGroup, false);
        return new ItemViewHolder(view);
    }

    public void onItemClickListner(AdapterOnClick adapterOnClick) {
        this.adapterOnClick = adapterOnClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // A recycled holder may still show the close icon or an earlier gradient, so both the
        // image and the background are cleared before the new item is drawn.
        holder.binding.ivImage.setImageBitmap(null);
        holder.binding.ivImage.setBackgroundColor(Color.TRANSPARENT);
        if (position == 0) {
            holder.binding.ivImage.setImageResource(R.drawable.ic_close);
        } else {
            // each item uses two consecutive entries of the gradient list
            int[] colors = {
                    Color.parseColor(gradient[2 * position]),
                    Color.parseColor(gradient[2 * position + 1]),
            };

            // With 10 entries in the table, position 3 uses gradient[6] at the top and gradient[7]
            // at the bottom.
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            // setBackground only exists from Jelly Bean on, so older devices fall back to
            // setBackgroundDrawable.
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.binding.ivImage.setBackgroundDrawable(gd);
            } else {
                holder.binding.ivImage.setBackground(gd);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Each item uses two entries, so 11 entries give 5 items and the odd last entry is
        // dropped. Entries 0 and 1 belong to position 0, which shows the close icon instead.
        return gradient.length / 2;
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
                // Position 0 yields null. Position 2 yields gradient[4] + "," + gradient[5].
                adapterOnClick.onClick(getAdapterPosition(),
                        (getAdapterPosition() == 0) ? null : (gradient[2 * getAdapterPosition()]
                                + "," + gradient[2 * getAdapterPosition() + 1]), "", "");
            }
        }
    }
}
