/*
 * Shows a grid of album photos, loading each item's image URL into the cell's image view with a
 * default picture while loading and on failure.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.AlbumPhone;

public class EFamilyPhotoListAdapter extends BaseQuickAdapter<AlbumPhone, BaseViewHolder> {
    private Context context;
    public EFamilyPhotoListAdapter(Context context) {
        super(R.layout.item_adapter_photo_list);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumPhone item) {
        // A null item leaves the cell exactly as it was when recycled.
        if(item != null){
            final ImageView albumIV = helper.getView(R.id.albumIV);
            // Loads straight into albumIV, so a recycled cell's earlier request is replaced and
            // the placeholder and error images are shown in it.
            Glide.with(context).load(item.getImg()).placeholder(R.drawable.photo_album_default).error(R.drawable.photo_album_default).into(albumIV);
        }
    }
}
