/*
 * Binds Video items into item_health_video_info_adapter rows: the name text, a cover image that
 * Glide loads from getImg, and a play indicator. Play type 1 shows the online-play icon and makes
 * playTV visible. Any other value, including null, shows the plain video icon and hides playTV.
 */
package com.alvetor.health.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Video;

/**
 *
 * 视频详情列表adapter
 *
 */
public class HealthVideoInfoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public HealthVideoInfoAdapter() {
        super(R.layout.item_health_video_info_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        ImageView imageView = helper.getView(R.id.imageView);
        TextView playTV = helper.getView(R.id.playTV);
        if (item != null) {
            helper.setText(R.id.nameTV, item.getName() );
            Glide.with(mContext).load(item.getImg()).into(imageView);
            // The play type is checked for null before the comparison because it is unboxed.
            if(item.getPlayType()!=null&&item.getPlayType()==1){
                //线上可播放
                helper.setImageResource(R.id.playIV, R.drawable.health_online_play);
                playTV.setVisibility(View.VISIBLE);
            }else{
                //不可在线播放
                helper.setImageResource(R.id.playIV, R.drawable.health_video);
                // GONE rather than INVISIBLE takes playTV out of the layout, so the row closes up
                // around the icon.
                playTV.setVisibility(View.GONE);
            }
        }
    }

}
