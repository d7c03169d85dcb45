/*
 * Collects background image paths for one category plus the shared common folder from the app's
 * assets, and shows each one as a Picasso-loaded thumbnail in a RecyclerView. The constructor
 * builds the path list once. A tap reports the path and position to the OnTemplateClick listener.
 * The caller owns the selected position; the adapter only reads it to ignore taps on the item
 * already selected.
 */
package com.zalrario.quote.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrario.quote.R;
import com.zalrario.quote.databinding.ItemImageBinding;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

public class AdapterBackground extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> files = new ArrayList<>();
    private OnTemplateClick onTemplateClick;
    /**
     * -1 matches no adapter position, so every tap is reported until the caller sets a selection.
     */
    private int selectpos = -1;
    private boolean isblur;

    public AdapterBackground(final Context context, String category) {
        try {
            String[] categoryFiles = context.getAssets().list("background/" + category);
            for (int i = 0; i < categoryFiles.length; i++) {
                files.add("background/" + category + "/" + categoryFiles[i]);
            }

            String[] commonFiles = context.getAssets().list("background/common");
            for (int j = 0; j < commonFiles.length; j++) {
                files.add("background/common/" + commonFiles[j]);
            }
        } catch (IOException e) {
            // If listing the category folder throws, the common folder is never listed. If only
            // the common listing throws, the category entries already added stay in the list.
            e.printStackTrace();
        }
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    public ArrayList<String> getFiles() {
        return files;
    }

    /**
     * Replaces the list without notifying observers, so the caller has to trigger a refresh.
     */
    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Padding is cleared on every bind so the image fills the item.
        holder.binding.ivImage.setPadding(0, 0, 0, 0);
        Picasso.get().load("file:///android_asset/" + files.get(position)).into(holder.binding.ivImage);

    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemImageBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            binding.ivImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing here updates selectpos, so the caller should call setSelectpos after
            // handling a tap.
            if (onTemplateClick != null && selectpos != getAdapterPosition()) {
                onTemplateClick.onTemplateClicked(files.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public int getSelectpos() {
        return selectpos;
    }

    public void setSelectpos(int selectpos) {
        this.selectpos = selectpos;
    }

    public boolean isIsblur() {
        return isblur;
    }

    public void setIsblur(boolean isblur) {
        this.isblur = isblur;
        // Only the item at position 0 is redrawn when the flag changes.
        notifyItemChanged(0);
    }

    public void onTemplateListner(OnTemplateClick onTemplateClick) {
        this.onTemplateClick = onTemplateClick;
    }

    public interface OnTemplateClick {
        void onTemplateClicked(String path, int pos);
    }

}
