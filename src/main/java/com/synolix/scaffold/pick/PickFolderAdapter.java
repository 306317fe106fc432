/*
 * Binds the list of photo buckets into folder rows for an AdapterView. Each row shows a rounded
 * thumbnail loaded by Glide from the bucket's path, uses the bucket's toString as its label, and
 * hides the divider on the final row.
 */
package com.synolix.scaffold.pick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

import java.util.List;

public class PickFolderAdapter extends BaseAdapter {

    private final List<PhotoBucket> buckets;
    private final Context context;

    public PickFolderAdapter(Context context, List<PhotoBucket> buckets) {
        this.buckets = buckets;
        this.context = context;
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public Object getItem(int i) {
        return buckets.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids are not stable if the bucket list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Reuses the recycled row when there is one. Inflating without a parent drops the layout
        // params of the row's root.
        if (view == null) {
            view = inflater.inflate(R.layout.view_pick_folder, null);
        }

        final ImageView thumb = (ImageView) view.findViewById(R.id.thumb);
        final TextView bucketName = (TextView) view.findViewById(R.id.bucketName);

        Glide.with(thumb)
                .load(buckets.get(i).path)
                .placeholder(R.drawable.ox_shape_placeholder)
                .transform(new RoundedCorners(Kits.Dimens.toPx(3.0F)))
                .into(thumb);
        bucketName.setText(buckets.get(i).toString());
        View diver = view.findViewById(R.id.diver);
        // Every row sets the divider explicitly, so a recycled row that was last before does not
        // keep a hidden divider.
        if (i == buckets.size() - 1) {
            diver.setVisibility(View.GONE);
        } else {
            diver.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
