/*
 * Shows pending reminders in a list and plays the first one aloud until it is closed. Items arrive
 * through the "Remind" intent extra and later through a broadcast receiver that appends to the
 * same list. The head item plays as a looping MediaPlayer stream when it has an audio path, and
 * otherwise as text-to-speech repeated every three seconds on a background thread. Close, pause,
 * destroy and closing the head item all call stopPlay and set isStop, and the activity finishes
 * once the list is empty.
 */
package com.alvetor.health.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.alvetor.health.R;
import com.alvetor.health.model.db.dao.RemindMessage;
import com.alvetor.health.util.AppUtil;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.adapter.RemindAdapter;

import java.util.ArrayList;

/**
 * 提醒弹窗界面
 */
public class RemindDialogActivity extends Activity implements RemindAdapter.RemindCloseListener {
    private MediaPlayer mediaPlayer;
    private IntentFilter reMindFilter;
    private RemindBroadcastReceiver remindBroadcastReceiver;
    RemindAdapter remindAdapter;
    ArrayList<RemindMessage> remindVoList;
    /**
     * Set only when the head item is closed, so that closeRemind starts the new head once; reset
     * right after.
     */
    boolean isfrist = false;
    /**
     * Static, so it is shared by every instance and by the speech thread, which checks it before
     * each repetition; once it is set, the loop ends within about three seconds.
     */
    private static boolean isStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtil.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_remind);
        isStop = false;
        findViewById(R.id.closeIV).setOnClickListener(v -> {
            stopPlay();
            isStop = true;
            finish();
        });
        remindBroadcastReceiver = new RemindBroadcastReceiver();
        reMindFilter = new IntentFilter("com.alvetor.health.view.RemindBroadcastReceiver");
        registerReceiver(remindBroadcastReceiver, reMindFilter);
        remindVoList = getIntent().getParcelableArrayListExtra("Remind");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        remindAdapter = new RemindAdapter(this, this);
        remindAdapter.setNewData(remindVoList);
        recyclerView.setAdapter(remindAdapter);
        // Only the item at index 0 plays; the others wait until the items before them are closed.
        if (!remindVoList.isEmpty()) {
            RemindMessage lastRemind = remindVoList.get(0);
            playRemindAudio(lastRemind);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPlay();
        isStop = true;
    }

    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(remindBroadcastReceiver);
            remindBroadcastReceiver = null;
        } catch (IllegalArgumentException e) {
            // A receiver that is no longer registered is tolerated; any other
            // IllegalArgumentException is rethrown.
            if (!e.getMessage().contains("Receiver not registered")) {
                throw e;
            }
        }
        super.onDestroy();
        stopPlay();
        isStop = true;
    }

    @Override
    public void closeRemind(RemindMessage item) {
        // Example: with the list [A, B] and A playing, closing A stops playback, removes A, then
        // plays B. Closing B instead only removes it, and A keeps playing.
        if (item.equals(remindVoList.get(0))) {
            stopPlay();
            isStop = true;
            isfrist = true;
        }
        remindVoList.remove(item);

        if (remindVoList.size() > 0 && isfrist) {
            playRemindAudio(remindVoList.get(0));
            isfrist = false;
        }
        // An empty list ends the activity; otherwise the adapter is refreshed to drop the closed
        // row.
        if (remindVoList.size() == 0) {
            stopPlay();
            finish();
        } else {
            remindAdapter.notifyDataSetChanged();
        }
    }

    private void playRemindAudio(RemindMessage lastRemind) {
        if (StringUtils.isNotBlank(lastRemind.getAudio())) {
            //播放语音
            doPlay(lastRemind.getAudio());
        } else {
            //播放语音文字，每3秒重复一次，直到停止或关闭该条
            isStop = false;
            // The loop also ends once the item leaves the list, so closing that item stops the
            // repetition even while isStop is false.
            new Thread() {
                @Override
                public void run() {
                    while (!isStop && remindVoList.contains(lastRemind)) {
                        Log.i("msg", "============播放语音文字===============" + lastRemind.getContent());
                        TTSUtils.getInstance().speak(lastRemind.getContent());
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }
    }

    private void doPlay(String path) {
        // Each call creates a fresh player and stores it in mediaPlayer, the instance stopPlay
        // releases.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    stopPlay();
                    // Returning true marks the error as handled, so Android does not also call
                    // onCompletion on the player stopPlay has just released.
                    return true;
                }
            });
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(true);
            // prepare is synchronous, so an unreadable source throws here and the catch releases
            // the player.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlay();
        }
    }


    /**
     * 停止音频
     *
     */
    private void stopPlay() {
        // The null check lets every stop path call this, even twice in a row; listeners are
        // cleared before release so no callback reaches a released player.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public class RemindBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<RemindMessage> remindVoList = intent.getParcelableArrayListExtra("remindMsg");
            if (remindVoList != null && remindVoList.size() != 0) {
                for (RemindMessage remindMessage : remindVoList) {
                    Log.i("msg", "============remindMessage============" + remindMessage.getDate());
                }
                // New items are appended after the current head, so playback is not restarted;
                // each new item plays only after the items before it are closed.
                RemindDialogActivity.this.remindVoList.addAll(remindVoList);
                remindAdapter.notifyDataSetChanged();
            }
        }
    }

}
