/*
 * A popup showing one image over a mostly opaque black backdrop. The image comes from a bitmap
 * when one is set, and otherwise is loaded from a URL with Glide. The setters must be called
 * before the popup's activity is created, because onActivityCreated reads them once. A tap on the
 * image dismisses the popup and then calls the optional DismissNotiInfo. InnerImageView feeds
 * scale and gesture detectors into itself; its callbacks only log, except onDown, which dismisses
 * and notifies in the same way.
 */
package com.alvetor.health.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreviewer extends BasePopup {

    private static final String TAG = "\u037c\u01ac\u0524\ufffd\ufffd";

    private String mImageUrl; // 网络请求路径
    private ImageView mImageView;
    /**
     * When non-null, this takes precedence over mImageUrl.
     */
    private Bitmap bitmap;

    private DismissNotiInfo dismissNotiInfo;

    @Override
    protected int contentViewResId() {
        // No layout resource; the content is built in code by contentView.
        return 0;
    }

    public void setImageUrl(String url) {
        this.mImageUrl = url;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDismissNotiInfo(DismissNotiInfo dismissNotiInfo){
        this.dismissNotiInfo = dismissNotiInfo;
    }

    @Override
    protected View contentView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mImageView = new ImageView(getActivity());
        // Alpha 200 of 255 makes the backdrop about 78% opaque.
        mImageView.setBackgroundColor(Color.argb(200, 0, 0, 0));
        mImageView.setLayoutParams(params);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, then the listener runs, if one was set.
                ImagePreviewer.this.dismiss();
                if (dismissNotiInfo != null){
                    dismissNotiInfo.reloadInfo();
                }
            }
        });
        return mImageView;
    }



    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on contentView having already built mImageView. With no bitmap and a null or
        // empty URL, only the backdrop shows.
        if (bitmap != null) {
            mImageView.setImageBitmap(bitmap);
        } else if (mImageUrl != null && !mImageUrl.isEmpty()) {
            // Glide.with on the activity ties the load to that activity's lifecycle.
            Glide.with(getActivity())
                    .load(mImageUrl)
                    .dontTransform()// 使用此方法可以让图片显示原始尺寸
                    .into(mImageView);
        }
    }

    /**
     * 预览区域的ImageView
     */
    public class InnerImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener
            , GestureDetector.OnGestureListener {
        /**
         * Both detectors report back to this view through the listener methods below.
         */
        private ScaleGestureDetector mScaleDetector;
        private GestureDetector mDetector;

        public InnerImageView(Context context) {
            super(context);
            mScaleDetector = new ScaleGestureDetector(context, this);
            mDetector = new GestureDetector(context, this);
        }

        // begin region to resolve ScaleGestureDetector.OnScaleGestureListener {{{
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            Log.d(TAG, "onScale");
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            Log.d(TAG, "onScaleBegin");
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
        // end region }}}

        // begin region to resolve GestureDetector.OnGestureListener{{{
        @Override
        public boolean onDown(MotionEvent e) {
            Log.i(TAG, "onDown");
            // Dismisses on the first touch, before any scale or scroll could be recognised.
            dismiss();
            if (dismissNotiInfo != null){
                dismissNotiInfo.reloadInfo();
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.i(TAG, "onScroll");
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
        // end region }}}
    }

    /**
     * Callback run right after the preview dismisses itself on a tap.
     */
    public interface DismissNotiInfo{
        public void reloadInfo();
    }
}
