/*
 * Binds a list of DesignModel entries to a RecyclerView with two cell kinds, chosen per position
 * by getItemViewType. Entries whose type is "ads" inflate ads_item and get a native ad loaded
 * through AdmobAd with the unit id given to the constructor. All other entries inflate design_item
 * and show their drawable. A tapped design cell starts FullActivity with the Category extra copied
 * from the intent passed in and the cell's adapter position, which counts ad slots.
 */
package com.dranenor.mehndidesign.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.mehndidesign.Activities.FullActivity;
import com.dranenor.mehndidesign.R;
import com.dranenor.mehndidesign.model.DesignModel;
import com.dranenor.mehndidesign.utils.AdmobAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

/**
 * The cells of a design grid: a design's image, or for an "ads" entry a native ad. A tapped design
 * opens FullActivity at its position, which counts the ad slots as FullActivity's list does.
 */
public class DesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int DESIGN = 0, ADS = 1;

    Context context;
    List<DesignModel> list;
    Intent intent;
    String nativeUnitId;

    public DesignAdapter(Context context, List<DesignModel> list, Intent intent, String nativeUnitId) {
        this.context = context;
        this.list = list;
        this.intent = intent;
        this.nativeUnitId = nativeUnitId;
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison ignores case, so "ADS" or "Ads" also marks an ad slot.
        return list.get(position).getType().equalsIgnoreCase("ads") ? ADS : DESIGN;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == ADS ? R.layout.ads_item : R.layout.design_item;
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // holder carries only the inflated root view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ADS) {
            // The casts require context to be an Activity and the ads_item root to be a
            // NativeAdView. Returning here leaves ad cells without a click listener.
            new AdmobAd((Activity) context).NativeAd((NativeAdView) holder.itemView, nativeUnitId);
            return;
        }
        ((ImageView) holder.itemView).setImageResource(list.get(position).getDesign());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent full = new Intent(context, FullActivity.class);
                full.putExtra("Category", intent.getStringExtra("Category"));
                // getAdapterPosition is read at tap time, not at bind time, so the value follows
                // the item if positions shift. With an ad slot at index 5, tapping the cell at
                // index 6 sends "6".
                full.putExtra("Rposition", String.valueOf(holder.getAdapterPosition()));
                context.startActivity(full);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
