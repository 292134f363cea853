/*
 * Plays the video at the url passed in the launching intent in a VideoView with media controls,
 * under a title taken from the intent's name extra. Before playback it reports the intent's id to
 * HealthPlanPresenter.clickVideo. The completion listener shows a toast when playback ends.
 */
package com.alvetor.health.view.activity.health;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;

import com.alvetor.health.R;
import com.alvetor.health.presenter.HealthPlanPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;

public class HealthVideoWebViewActivity extends BaseFragmentActivity {
	@BindView(R.id.VideoView)
	VideoView mVideoView;
	
	@Override
	public int contentViewResID() {
		return R.layout.activity_health_video_webview;
	}

	@Override
	public void initData() {

		String name=getIntent().getStringExtra("name");
		setTitle(name);
		// A missing id extra defaults to 0, and that 0 is still sent to clickVideo.
		int id=this.getIntent().getIntExtra("id",0);
		new HealthPlanPresenter(HealthVideoWebViewActivity.this).clickVideo(id);


		String url = getIntent().getStringExtra("url");
		// The url extra is parsed exactly as given, and playback starts right after setVideoURI.
		Uri uri = Uri.parse(url);
		mVideoView.setMediaController(new MediaController(this)); //显示控制条
		
		mVideoView.setOnCompletionListener(new MyPlayerOnCompletionListener()); //监听视频播放完成

		mVideoView.setVideoURI(uri);

		mVideoView.start();
	}
	
	class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener{

	@Override
	public void onCompletion(MediaPlayer mp) {
		Toast.makeText(HealthVideoWebViewActivity.this, "播放完成了", Toast.LENGTH_SHORT).show();
	}
	}
}
