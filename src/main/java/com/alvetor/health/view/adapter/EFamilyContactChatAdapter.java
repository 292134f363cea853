/*
 * Shows contact rows for a chat list, each with an avatar, a name, a checked background and an
 * unread badge read from the EMClient conversation keyed by the user's loginId. A row whose
 * nickname is "群聊" shows a composite avatar instead. It draws up to three image URLs, which must
 * be handed in through setAvatars before binding. A private Glide target loads each of those URLs
 * into the composite view under its own tag key, so several requests can run on one view at the
 * same time.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.yiiguxing.compositionavatar.CompositionAvatarView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.User;

import java.util.ArrayList;
import java.util.List;

public class EFamilyContactChatAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    private Context context;
    private ArrayList<String> mAvatars = new ArrayList<>();
    public EFamilyContactChatAdapter(Context context) {
        super(R.layout.item_contact_chat);
        this.context =context;
    }

    /**
     * Keeps at most the first three URLs; for example, five URLs keep indexes 0 to 2. A null list
     * leaves the set empty, so the group row falls back to the default head.
     */
    public void setAvatars(List<String> avatars) {
        mAvatars.clear();
        if (avatars != null){
            if(avatars.size()>3){
                mAvatars.add(avatars.get(0));
                mAvatars.add(avatars.get(1));
                mAvatars.add(avatars.get(2));
            }else{
                mAvatars.addAll(avatars);
            }
        }
    }

    /**
     * Overwritten on every bind, so it only reflects the row bound last.
     */
    boolean isGroup;

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        LinearLayout itemLL = (LinearLayout) helper.getView(R.id.itemLL);
        ImageView photoRoundedIV = helper.getView(R.id.photoRoundedIV);
        TextView redPointIV = helper.getView(R.id.redPointIV);
        CompositionAvatarView familyAvatar = helper.getView(R.id.family_avatar);
        if(item != null){
            if ("群聊".equals(item.getNickname())){
                    isGroup = true;
                    familyAvatar.setVisibility(View.VISIBLE);
                photoRoundedIV.setVisibility(View.GONE);
                // There are five keys, but setAvatars caps the list at three, so index stays
                // inside the array.
                final int[] keys = new int[]{
                        R.id.TAG_KEY_A, R.id.TAG_KEY_B, R.id.TAG_KEY_C, R.id.TAG_KEY_D, R.id.TAG_KEY_E
                };
                int index = 0;
                // Earlier images are cleared first so a rebound group row does not keep drawables
                // from its last bind.
                familyAvatar.clearDrawable();
                helper.setText(R.id.nameTV, "群聊");
                if(mAvatars.size()==0){
                    familyAvatar.setBackgroundResource(R.drawable.normal_head);
                }else{
                    for (final String avatar : mAvatars) {
                        // A null entry loads the bundled default avatar asset instead.
                        Glide.with(familyAvatar.getContext())
                                .load(avatar == null ? "file:///android_asset/ease_default_avatar.png" : avatar)
                                .placeholder(R.drawable.normal_head)
                                .into(new CompositionAvatarViewTarget(familyAvatar, keys[index++]));
                    }
                }
            }else{
                familyAvatar.setVisibility(View.GONE);
                photoRoundedIV.setVisibility(View.VISIBLE);
                isGroup =false;
                // isGroup was just set to false, so this branch always shows getShowName().
                helper.setText(R.id.nameTV, !isGroup?item.getShowName():item.getNickname());
                Glide.with(mContext).load(item.getAvatar()!=null?item.getAvatar():"file:///android_asset/ease_default_avatar.png").asBitmap().placeholder(R.drawable.normal_head).into(photoRoundedIV);
            }
            if ("群聊".equals(item.getNickname())){
            }

            if(item.isChecked()){
                itemLL.setBackgroundResource(R.drawable.corner_bg_gray_);
            }else{
                itemLL.setBackgroundResource(R.drawable.corner_bg_white);
            }

            // A count above 0 is shown as a number. Zero or no conversation makes the badge
            // INVISIBLE, not GONE, so the row's layout does not shift.
            if(EMClient.getInstance().chatManager().getConversation(item.getLoginId())!=null){
                int num=EMClient.getInstance().chatManager().getConversation(item.getLoginId()).getUnreadMsgCount();
                if(num>0){
                    redPointIV.setVisibility(View.VISIBLE);
                    redPointIV.setText(""+num);
                }else{
                    redPointIV.setVisibility(View.INVISIBLE);
                }
            }else{
                redPointIV.setVisibility(View.INVISIBLE);
            }
        }
    }

     /**
      * A Glide target that stores its request in the view's tag under its own key and adds the
      * loaded drawable to the composite view under that same key, so each avatar slot is tracked
      * separately.
      */
     private static class CompositionAvatarViewTarget extends BaseTarget<GlideDrawable> {
        private final CompositionAvatarView mView;
        private final int mId;
        private GlideDrawable mResource;

        CompositionAvatarViewTarget(CompositionAvatarView view, int id) {
            this.mView = view;
            this.mId = id;
        }

        public Request getRequest() {
            return (Request) this.mView.getTag(this.mId);
        }

        public void setRequest(Request request) {
            this.mView.setTag(this.mId, request);
        }

        public void getSize(SizeReadyCallback cb) {
            // Integer.MIN_VALUE is Glide's original-size value, so images load at full size rather
            // than being fitted to the view.
            cb.onSizeReady(-2147483648, -2147483648);
        }

        public void onLoadStarted(Drawable placeholder) {
            this.setDrawable(placeholder);
        }

        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            this.setDrawable(errorDrawable);
        }

        public void onLoadCleared(Drawable placeholder) {
            this.setDrawable(placeholder);
        }

        /**
         * Null placeholder or error drawables are ignored, which leaves the slot as it was.
         */
        private void setDrawable(Drawable drawable) {
            if (drawable != null) {
                this.mView.addDrawable(this.mId, drawable);
            }

        }

        /**
         * The resource is kept so the lifecycle callbacks below can restart or pause it; a loop
         * count of -1 makes an animated image repeat forever.
         */
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            this.setDrawable(this.mResource = resource);
            this.mResource.setLoopCount(-1);
            this.mResource.start();
        }

        /**
         * Glide calls this and onStop with the owning lifecycle, so the animation resumes and
         * pauses along with the screen.
         */
        public void onStart() {
            if (this.mResource != null) {
                this.mResource.start();
            }

        }

        public void onStop() {
            if (this.mResource != null) {
                this.mResource.stop();
            }

        }
    }

}
