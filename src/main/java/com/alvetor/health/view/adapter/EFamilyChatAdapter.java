/*
 * Binds chat messages into left (type 0) and right (type 1) rows, showing text with face spans, an
 * image, or a voice bubble for items whose file type is "radio". Voice playback goes through one
 * AudioPlayerHelper at a time. The fields animSelet, animViewSelet, beforeSelet and isPlaying are
 * shared by every row's click handler, so tapping any clip first stops the clip already playing
 * and resets its icon. Playing a left-side clip also marks its EMMessage as acked and hides the
 * unread dot.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Chat;
import com.alvetor.health.view.biaoqing.FaceUtils;
import com.alvetor.health.view.widget.AudioPlayerHelper;
import com.alvetor.health.view.widget.ImagePreviewer;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class EFamilyChatAdapter extends BaseMultiItemQuickAdapter<Chat, BaseViewHolder> {

    private  int num = 1;
    private ExecutorService executorService;
    private MediaPlayer mediaPlayer;
    private File audioFile;
    /**
     * Written by the player callbacks and read by the click handler to decide whether a running
     * clip must be stopped before a new one starts.
     */
    private volatile boolean isPlaying;
    private AudioPlayerHelper mHelper;
    /**
     * Type (0 or 1) of the row whose clip was last tapped, or -1 before any tap; it picks which
     * idle frame restores the previous row's icon.
     */
    private  int beforeSelet= -1;
    /**
     * Animation and view of the clip started most recently, kept so a tap on a different row can
     * still stop that animation and reset that view.
     */
    private AnimationDrawable animSelet;
    View animViewSelet = null;
    String fileUrl = Environment.getExternalStorageDirectory().getAbsolutePath()+"/kczy/video/";
    public EFamilyChatAdapter( List<Chat> chatVOList) {
        super(chatVOList);
        // Item type 0 maps to the left layout and type 1 to the right one; the voice handler uses
        // the same numbers to pick its drawables.
        addItemType(0, R.layout.item_chat_left);
        addItemType(1, R.layout.item_chat_right);
    }

    @Override
    protected void convert(BaseViewHolder helper,  Chat item) {
        RoundedImageView photoRoundedIV = helper.getView(R.id.photoRoundedIV);
        View mAnimView = helper.getView(R.id.voice_info);
        View dot_unread= helper.getView(R.id.dot_unread);
        TextView voiceInfo = helper.getView(R.id.voice_length);
        View animView = helper.getView(R.id.recorder_anim);
        ImageView imageView = helper.getView(R.id.imageView);
        TextView chatTV =helper.getView(R.id.chatTV);
        // Rows are recycled, so the dot is hidden first, and only an unacked voice message in a
        // left row turns it back on.
        dot_unread.setVisibility(View.GONE);
        if (item != null){
            if(item.getPhotoUrl() != null){
                Glide.with(mContext).load(item.getPhotoUrl()).asBitmap().placeholder(R.drawable.normal_head).into(photoRoundedIV);
            }else{
                Glide.with(mContext).load(R.drawable.normal_head).asBitmap().into(photoRoundedIV);
            }

            // Each type block sets the visibility of all three content views, so a recycled row
            // that showed another type shows only its current content.
            if("text".equals(item.getFileType())){
                    SpannableStringBuilder ssbC = FaceUtils.getInstance(mContext).toSpanText(item.getText());
                    chatTV.setText(ssbC);
                    chatTV.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    mAnimView.setVisibility(View.GONE);
            }
            if("image".equals(item.getFileType())){
                // A local copy is preferred when the file exists; otherwise the thumbnail URL is
                // loaded.
                if(fileIsExists(item.getLocationUrl())){
                    Glide.with(mContext).load(item.getLocationUrl()).placeholder(R.drawable.photo_album_default).into(imageView);
                }else{
                    Glide.with(mContext).load(item.getThumbnailUrl()).placeholder(R.drawable.photo_album_default).into(imageView);
                }
                // The previewer follows the same local-or-thumbnail choice and opens only when the
                // view's context is a FragmentActivity; otherwise the tap does nothing.
                imageView.setOnClickListener(v -> {
                    ImagePreviewer previewer = new ImagePreviewer();
                    if(fileIsExists(item.getLocationUrl())){
                        previewer.setImageUrl(item.getLocationUrl());
                    }else{
                        previewer.setImageUrl(item.getThumbnailUrl());
                    }
                    Context context = v.getContext();
                    if (context instanceof FragmentActivity) {
                        FragmentActivity fa = (FragmentActivity) context;
                        previewer.show(fa.getSupportFragmentManager(), "图片预览");
                    }
                });
                imageView.setVisibility(View.VISIBLE);
                chatTV.setVisibility(View.GONE);
                mAnimView.setVisibility(View.GONE);
            }
            if("radio".equals(item.getFileType())){
                mAnimView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                chatTV.setVisibility(View.GONE);
                if(item.getEmMessage() !=null){
                  // The unread dot is used only for left rows, which the click handler below marks
                  // as acked.
                  if(helper.getItemViewType()==0){
                      if(item.getEmMessage().isAcked()){
                          dot_unread.setVisibility(View.GONE);
                      }else{
                          dot_unread.setVisibility(View.VISIBLE);
                      }
                  }
                }

                // A length of 5 is shown as 5" with a trailing double quote.
                voiceInfo.setText(item.getAudioLength()+"\"");
            }

            // Set on every row whatever its type, but it returns at once when the item has no
            // audio file.
            mAnimView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        if(item.getAudioFile() == null){
                            return ;
                        }else{
                            // beforeSelet still holds the previous row's type at this point, so
                            // the stopped view gets its own idle frame: v_anim3 for a right row
                            // and left_anim3 for a left one.
                            if(isPlaying) {
                                mHelper.stopPlay();
                                mHelper = null;
                                animSelet.stop();
                                animSelet = null;
                                if(beforeSelet==1){
                                    animViewSelet.setBackgroundResource(R.drawable.v_anim3);
                                }else{
                                    animViewSelet.setBackgroundResource(R.drawable.left_anim3);
                                }
                            }
                            // Stored only after the reset above, so it describes the clip about to
                            // start.
                            beforeSelet = item.getType();
                        }

                        if(item.getType()==1){
                            animView.setBackgroundResource(R.drawable.play_anim);
                            // The cast works only because play_anim is an animation drawable set
                            // as the background on the line before.
                            AnimationDrawable anim = (AnimationDrawable) animView.getBackground();
                            animSelet = anim;
                            animViewSelet = animView;
                            // The animation starts only in onPlayerStart; stop and error both
                            // restore the idle frame and clear isPlaying, which lets the next tap
                            // skip the stop step.
                            mHelper = new AudioPlayerHelper(new AudioPlayerHelper.Callback() {
                                @Override
                                public void onPlayerStart() {
                                    anim.start();
                                    isPlaying = true;
                                }

                                @Override
                                public void onPlayerPrepare() {

                                }

                                @Override
                                public void onPlayerStop() {
                                    animView.setBackgroundResource(R.drawable.v_anim3);
                                    isPlaying =false;
                                    anim.stop();
                                }

                                @Override
                                public void onPlayerError(String error) {
                                    animView.setBackgroundResource(R.drawable.v_anim3);
                                    isPlaying =false;
                                    anim.stop();

                                }
                            });
                            mHelper.play(item.getAudioFile());
                        }else{
                            // Acking is saved through the chat manager so the dot stays hidden
                            // when the row is bound again.
                            EMMessage message = item.getEmMessage();
                            if(message !=null){
                                message.setAcked(true);
                                EMClient.getInstance().chatManager().updateMessage(message);
                                dot_unread.setVisibility(View.GONE);
                            }
                            animView.setBackgroundResource(R.drawable.play_left_anim);
                            AnimationDrawable anim = (AnimationDrawable) animView.getBackground();
                            animSelet = anim;
                            animViewSelet = animView;
                            mHelper = new AudioPlayerHelper(new AudioPlayerHelper.Callback() {
                                @Override
                                public void onPlayerStart() {
                                    anim.start();
                                    isPlaying =true;
                                }

                                @Override
                                public void onPlayerPrepare() {
                                    // Unlike the right side, the animation and isPlaying are
                                    // already switched on while the player prepares.
                                    anim.start();
                                    isPlaying =true;
                                }

                                @Override
                                public void onPlayerStop() {
                                    animView.setBackgroundResource(R.drawable.left_anim3);
                                    Log.i("msg","=============="+"item.getEmMessage().isAcked()=============="+(item.getEmMessage() != null && item.getEmMessage().isAcked()));
                                    anim.stop();
                                    isPlaying =false;
                                }

                                @Override
                                public void onPlayerError(String error) {
                                    animView.setBackgroundResource(R.drawable.left_anim3);
                                    anim.stop();
                                    isPlaying =false;
                                }

                            });
                            mHelper.play(item.getAudioFile());
                        }


                }
            });
        }
    }

    /**
     * Any exception gives false; for example a null path makes the File constructor throw, which
     * is caught here.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (f.exists()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }


    }

    /**
     * From Honeycomb on, the view's scale properties are used. On older versions the layout size
     * is changed, and the last scale is stored under tag key Integer.MIN_VALUE so it can be undone
     * first. For example, width 100 at scale 1 with scale 2 becomes 200, and a later scale of 1.5
     * gives 200 / 2 * 1.5 = 150.
     */
    public static void scaleTo(View v, float scale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.setScaleX(scale);
            v.setScaleY(scale);
        } else {
            float oldScale = 1;
            if (v.getTag(Integer.MIN_VALUE) != null) {
                oldScale = (float) v.getTag(Integer.MIN_VALUE);
            }
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = (int) (params.width / oldScale * scale);
            params.height = (int) (params.height / oldScale * scale);
            v.setTag(Integer.MIN_VALUE, scale);
        }
    }

}
