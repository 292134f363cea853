/*
 * Shows a full-screen, swipeable gallery of album photos passed in through the starting Intent.
 * onCreate reads the serialized "photoList" list and a starting "position", and finishes at once
 * when the list is null or empty. Otherwise a nested PagerAdapter creates a zoomable PhotoView per
 * page, loads its image with Glide, and closes the activity when any photo is tapped.
 */
package com.alvetor.health.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.AlbumPhone;

import java.util.ArrayList;

public class ViewPagerActivity extends AppCompatActivity{
    ArrayList<AlbumPhone> photoList = null;
    /**
     * -1 is the fallback when no "position" extra is given; ViewPager clamps a negative current
     * item to the first page.
     */
    int position = -1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_view_pager);
        Intent intent = getIntent();
        photoList = (ArrayList<AlbumPhone>) intent.getSerializableExtra("photoList");
        position = intent.getIntExtra("position",-1);
        // With no photos the activity closes before inflating the pager, so the adapter never sees
        // an empty or null list.
        if(photoList == null || (photoList!=null && photoList.size() == 0) ){
            finish();
            return;
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new SamplePagerAdapter(this, photoList));
        viewPager.setCurrentItem(position);
    }

    class SamplePagerAdapter extends PagerAdapter {

        ArrayList<AlbumPhone> photoList = null;
        Context context = null;
        public SamplePagerAdapter(Context context,ArrayList<AlbumPhone> photoList) {
            this.photoList = photoList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // Each page builds a fresh PhotoView; destroyItem removes it again, so views are not
            // reused across positions.
            PhotoView photoView = new PhotoView(container.getContext());
            // The placeholder drawable is shown until Glide finishes loading the image URL or path
            // from getImg().
            Glide.with(context).load(photoList.get(position).getImg()).placeholder(R.drawable.photo_album_default).into(photoView);

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The cast relies on the context passed in onCreate being this activity, and tapping a
            // photo ends the whole gallery.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewPagerActivity)context).finish();
                }
            });

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the view itself, so identity
            // comparison is enough.
            return view == object;
        }
    }
}
