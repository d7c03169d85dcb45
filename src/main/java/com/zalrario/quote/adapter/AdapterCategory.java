/*
 * Shows CategoryEntity items, each with a background image from the "category" asset folder and
 * its multiname as the title. A tap forwards the entity's name, background and url to an
 * AdapterOnClick listener. The caller's list is kept by reference, so adapter positions map
 * straight to list indices.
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
import com.zalrario.quote.databinding.ItemCategoryBinding;
import com.zalrario.quote.listner.AdapterOnClick;
import com.zalrario.quote.modle.CategoryEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent on the first onCreateViewHolder and kept after that. It is null until
     * then.
     */
    Context context;
    List<CategoryEntity> item;
    AdapterOnClick adapterOnClick;

    public AdapterCategory(List<CategoryEntity> entityList) {
        this.item = entityList;
    }

    public void setAdapterOnClick(AdapterOnClick adapterOnClick) {
        this.adapterOnClick = adapterOnClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null)
            context = parent.getContext();
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        CategoryEntity categoryEntity = item.get(position);
        // getBackground supplies a file name inside the category asset folder, which Picasso loads
        // through the android_asset URI.
        Picasso.get().load("file:///android_asset/category/" + categoryEntity.getBackground())
                .into(mHolder.binding.ivImage);
        // The coin badge is hidden for every item on each bind.
        mHolder.binding.ivCoins.setVisibility(View.GONE);
        mHolder.binding.tvTitle.setText(categoryEntity.getMultiname());
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemCategoryBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            if (adapterOnClick != null) {
                CategoryEntity categoryEntity = item.get(getAdapterPosition());
                // The background goes out as its bare file name, not as a full asset URI like the
                // other adapters send.
                adapterOnClick.onClick(getAdapterPosition(), categoryEntity.getName(), categoryEntity.getBackground(), categoryEntity.getUrl());
            }
        }
    }
}
