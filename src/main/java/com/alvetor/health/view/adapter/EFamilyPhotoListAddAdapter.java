/*
 * Shows the photos picked for upload. Any blank path is drawn as the upload tile instead of an
 * image.
 */
package com.alvetor.health.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.util.StringUtils;

public class EFamilyPhotoListAddAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EFamilyPhotoListAddAdapter() {
        super(R.layout.item_adapter_photo_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String path) {
        ImageView albumIV = helper.getView(R.id.albumIV);
        // A null, empty or whitespace-only path shows photo_upload; any other path is loaded
        // through Glide with a default picture.
        if(StringUtils.isNotBlank(path)){
            Glide.with(mContext).load(path).placeholder(R.drawable.photo_album_default).error(R.drawable.photo_album_default).into(albumIV);
        }else{
            albumIV.setImageResource(R.drawable.photo_upload);
        }
    }
}
