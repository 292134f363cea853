/*
 * Shows a list of photo entries given as strings. A non-blank string is loaded by Glide, and a
 * blank entry shows the photo_upload image instead.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.util.StringUtils;

/**
 *
 * 影像资料上传照片列表
 *
 */
public class PhotoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public PhotoListAdapter(Context context) {
        super(R.layout.item_report_photo_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView albumIV = helper.getView(R.id.albumIV);
        if (StringUtils.isNotBlank(item)) {
            // photo_album_default serves as both the placeholder and the error image, so a failed
            // load looks the same as one that is still in progress.
            Glide.with(context).load(item).placeholder(R.drawable.photo_album_default).error(R.drawable.photo_album_default).into(albumIV);
        } else {
            albumIV.setImageResource(R.drawable.photo_upload);
        }
    }
}
