/*
 * Shows album cards for a list of albums. An album without a cover shows the new_album layout, and
 * an album with a cover shows my_album with the cover image, cropped to fill, and its name.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Album;

public class EFamilyPhotoAlbumAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {
    private Context context;
    public EFamilyPhotoAlbumAdapter(Context context) {
        super(R.layout.item_adapter_photo_album_list);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Album item) {
        ImageView albumIV = helper.getView(R.id.albumIV);
        TextView albumNameTV = helper.getView(R.id.albumNameTV);
        LinearLayout new_album = helper.getView(R.id.new_album);
        LinearLayout my_album = helper.getView(R.id.my_album);

        if(item != null){
            helper.setText(R.id.albumNameTV, item.getName());
            // An empty or null cover switches the card to the new_album layout. Only the cover
            // branch makes the name view visible, and it loads the image with a default picture as
            // both placeholder and error image.
            if(StringUtils.isEmpty(item.getCover())){
                new_album.setVisibility(View.VISIBLE);
                my_album.setVisibility(View.GONE);
            }else{
                my_album.setVisibility(View.VISIBLE);
                new_album.setVisibility(View.GONE);
                albumIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(item.getCover()).placeholder(R.drawable.photo_album_default).error(R.drawable.photo_album_default).into(albumIV);
                albumNameTV.setVisibility(View.VISIBLE);
            }
        }
    }
}
