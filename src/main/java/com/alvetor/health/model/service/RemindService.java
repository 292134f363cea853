/*
 * Runs a background reminder loop: a minute-tick receiver registered in onCreate restarts the
 * service with the current minute as a string, and onStartCommand matches that string against
 * locally stored reminders. Matches are shown in a dialog activity, or sent by broadcast when that
 * activity is already on top. doReloadData fills the local tables from the server: one state row
 * and one message row per reminder, all tagged with the same update date so lookups only match the
 * latest batch. Push intents carry a type code that schedules a delayed reload or, for type 3,
 * looks up a family by id. Server calls are dropped once mServiceDestroy emits in onDestroy.
 */
package com.alvetor.health.model.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.eventbus.RemindAction;
import com.alvetor.health.model.db.dao.RemindMessage;
import com.alvetor.health.model.db.dao.RemindMessageDao;
import com.alvetor.health.model.db.dao.RemindState;
import com.alvetor.health.model.db.dao.RemindStateDao;
import com.alvetor.health.model.db.dao.SendNotification;
import com.alvetor.health.model.db.dao.SendNotificationDao;
import com.alvetor.health.model.server.vo.AppRemind;
import com.alvetor.health.model.server.vo.AppUserRemind;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.util.MapBuilder;
import com.alvetor.health.view.activity.RemindDialogActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@SuppressWarnings("all")
public class RemindService extends Service {

    public static final String TAG = "Remind";
    /**
     * Extra holding a minute timestamp formatted as yyyy-MM-dd HH:mm:ss with seconds zeroed; its
     * presence takes priority over the other extras in onStartCommand.
     */
    public static final String KEY_CURRENT_TIME = "current_time";
    /**
     * Boolean extra; a reload starts only when it is present and true, and only if the
     * current-time extra is absent.
     */
    public static final String KEY_RELOAD_DATA = "reload_data";
    /**
     * Action shared by the PendingIntent built in notificationRemind and the CancelNotification
     * receiver, which checks it before cancelling.
     */
    private static final String ACTION_CANCEL_NOTIFICATION = "com.alvetor.health.CANCEL_NOTIFICATION";
    private static final String KEY_NOTIFICATION = "notification_id";
    /**
     * Emits in onDestroy; each server subscription uses takeUntil on it, so results that arrive
     * after destruction are dropped.
     */
    private final PublishSubject<Void> mServiceDestroy = PublishSubject.create();
    private final TimeTickReceiver mTimeTickReceiver = new TimeTickReceiver();
    private NotificationManager mNotificationManager;
    private Handler mHandler;
    /**
     * Buffer for matched reminders; handleRemind fills and clears it within one call.
     */
    ArrayList<RemindMessage> messages = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported, so null is returned.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Handler on the looper of the thread running onCreate, the main thread for a service;
        // handlePush posts delayed reloads on it.
        mHandler = new Handler(Looper.myLooper());
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is only delivered to receivers registered at runtime, so registration
        // happens here and is undone in onDestroy.
        registerReceiver(mTimeTickReceiver, filter);
        // Initial fetch so the local reminder tables are filled before the first tick is checked.
        doReloadData();
    }

    /**
     * Keeps a running counter in the SendNotification row with id 1 and uses it as the
     * notification id, so each call posts a new notification instead of replacing the previous
     * one: the first call creates the row with count 1, and later calls read and increment it,
     * e.g. count 4 becomes 5 and notify(5, ...) is called.
     */
    private void notificationRemind(RemindMessage message) {
        SendNotificationDao ndDao = App.db().newSession().getSendNotificationDao();
        List<SendNotification> list = ndDao.queryBuilder().where(SendNotificationDao.Properties.Id.eq(1)).list();
        SendNotification sn;
        if (list.isEmpty()) {
            sn = new SendNotification(1L, 1L);
        } else {
            sn = list.get(0);
            sn.setCount(sn.getCount() + 1);
        }
        ndDao.insertOrReplace(sn);
        Intent intent = new Intent(ACTION_CANCEL_NOTIFICATION);
        intent.putExtra(KEY_NOTIFICATION, sn.getCount());
        // Request code 255 with FLAG_UPDATE_CURRENT means the same PendingIntent is reused on each
        // call, with its extras overwritten by the newest count.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 255, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_logo))
                .setContentText(message.getContent())
                .setContentTitle(message.getContent())
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);
        // API levels above Lollipop get a different small-icon drawable than Lollipop and older.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.app_logo_min_2);
        } else {
            builder.setSmallIcon(R.drawable.app_logo_min);
        }
        Notification notification = builder.build();
        mNotificationManager.notify((int) sn.getCount(), notification);
    }

    /**
     * True only when the top activity of the most recent running task has exactly the given class
     * name; a null context or an empty name yields false.
     */
    public static boolean isForeground(Context context, String className) {
        boolean isForegound = false;
        if (context != null && !TextUtils.isEmpty(className)) {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) asks for at most one task, the most recent; the list may be
            // empty, which is checked before topActivity is read.
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            if (null != taskList && taskList.size() > 0) {
                ComponentName cpn = taskList.get(0).topActivity;
                if (className.equals(cpn.getClassName())) {
                    isForegound = true;
                }
            }
        }
        return isForegound;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Extras are checked in a fixed priority: current time, then reload flag, then push type;
        // only the first key present is handled per intent.
        Set<String> keys;
        if (intent != null && intent.getExtras() != null) {
            keys = intent.getExtras().keySet();
        } else {
            keys = null;
        }
        if (keys != null) {
            if (keys.contains(KEY_CURRENT_TIME)) {
                Log.i(TAG, "---> 检查提醒");
                handleRemind(intent.getStringExtra(KEY_CURRENT_TIME));
            } else if (keys.contains(KEY_RELOAD_DATA)) {
                if (intent.getBooleanExtra(KEY_RELOAD_DATA, false)) {
                    doReloadData();
                    Log.i(TAG, "---> 重新加载数据");
                }
            } else if (keys.contains("remind_type")) {
                // remind_type arrives as a string; a non-numeric value throws
                // NumberFormatException, which the empty catch discards along with any failure in
                // handlePush.
                try {
                    int remind = Integer.parseInt(intent.getStringExtra("remind_type"));
                    String msg = intent.getStringExtra("mess");
                    Log.i(TAG, "==========msg===" + msg);
                    handlePush(remind, msg);
                    Log.i(TAG, "---> 推送更新");
                } catch (Exception e) {
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which the null check above handles.
        return START_STICKY;
    }

    /**
     * 处理闹钟提醒
     * 查找提醒数据，对比时间 （有则弹窗）
     *
     * @param currentTime 2016-01-01 01:01:00
     */
    private void handleRemind(String currentTime) {
        Log.i(TAG, "---> handleRemind(" + currentTime + ")");
        // Only the first RemindState row is read; handRemindData writes a single row with id 1,
        // and its date acts as the batch key so only messages from the latest load match.
        RemindStateDao asDao = App.db().newSession().getRemindStateDao();
        List<RemindState> state = asDao.loadAll();
        if (!state.isEmpty()) {
            Log.i(TAG, "---> states(" + state.size() + ")");
            RemindState s = state.get(0);
            RemindMessageDao arDao = App.db().newSession().getRemindMessageDao();
            // A reminder fires only if its stored Date string is identical to the tick string,
            // e.g. 2016-01-01 08:30:00; any difference in format or seconds means no match.
            List<RemindMessage> list = arDao.queryBuilder().where(RemindMessageDao.Properties.UpdateDate.eq(s.getDate()),
                    RemindMessageDao.Properties.Date.eq(currentTime)).build().list();
            if (!list.isEmpty()) {
                for (RemindMessage o : list) {
                    Log.i(TAG, o.getId() + "---> 闹钟提醒状态(" + o.getIsRemind() + ")time==" + o.getDate());
                }
                messages.addAll(list);
                // All matches go in one intent; if the dialog is already on top it receives them
                // by broadcast instead of a second activity start.
                if (isForeground(getApplicationContext(), RemindDialogActivity.class.getName())) {
                    Intent intent = new Intent("com.alvetor.health.view.RemindBroadcastReceiver");
                    intent.putExtra("remindMsg", messages);
                    sendBroadcast(intent);
                } else {
                    Intent dialog = new Intent(this, RemindDialogActivity.class);
                    dialog.putExtra("Remind", messages);
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                    // context.
                    dialog.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialog);
                }
                messages.clear();
            }
        }
    }

    /**
     * 推送更新操作
     */
    private void handlePush(int remind_type, String msg) {
        // Types 2 and 5 post doReloadData five seconds (5 * 1000 ms) later; type 3 hands the raw
        // message to doShowSafePage; type 4 and any other value do nothing.
        switch (remind_type) {
            case 1:
                //- 操作数据 -------------
                mHandler.postDelayed(this::doReloadData, 5 * 1000);
            case 2:
                //- 操作数据 -------------
                mHandler.postDelayed(this::doReloadData, 5 * 1000);
                break;
            case 3:
                //- 打开报警安全主页 -------------
                doShowSafePage(msg);
                break;
            case 4:
                break;
            case 5:
                //- 操作数据 -------------
                mHandler.postDelayed(this::doReloadData, 5 * 1000);
                break;
        }
    }

    private void doShowSafePage(String msg) {
        try {
            // msg must be JSON object text; a parse failure or a non-integer agId throws
            // JSONException, which the catch swallows, so nothing happens.
            JSONObject json = new JSONObject(msg);
            if (json.has("agId")) {
                int agid = json.getInt("agId");
                // The network call runs on a new thread and its result is delivered on the main
                // thread; the captured agid is passed on to handleFamilyUserInfo.
                App.server().getUserFamilyInfo()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(mServiceDestroy)
                        .subscribe((listRequestResult) -> handleFamilyUserInfo(listRequestResult, agid), this::handleError);
            }
        } catch (JSONException e) {
        }
    }

    private void handleFamilyUserInfo(RequestResult<List<Family>> listRequestResult, int agid) {
        App.account().currentUser();
        App.account().currentFamily();
        if ((!App.shared().checkServerResult(listRequestResult)) || listRequestResult.getData() == null)
            return;
        // The flag is reset on each miss and the loop breaks on the first hit, so isExists ends
        // true only if some family has the same id as agid.
        boolean isExists = false;
        for (Family f : listRequestResult.getData()) {
            if (agid == f.getAgId()) {
                isExists = true;
            } else {
                isExists = false;
            }
            if (isExists)
                break;
        }
        if (isExists) {
            // Builds the account's family data from the server list and passes agid to toggle,
            // then posts the id to EventBus subscribers.
            App.account().from(listRequestResult.getData()).toggle(agid);
            EventBus.getDefault().post(new RemindAction<>(agid));
        }
    }

    /**
     * 刷新数据
     */
    private void doReloadData() {
        Log.i(TAG, "---> doReloadData()");
        // The fetch runs on a new thread; handRemindData and handleError run on the main thread,
        // so the database writes there also happen on the main thread.
        App.server().getServiceMsg(MapBuilder.newBuilder().put("isForceRemind", 1).builder())
                .subscribeOn(Schedulers.newThread())//请求数据的事件发生在新线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程处理数据
                .takeUntil(mServiceDestroy)
                .subscribe(this::handRemindData, this::handleError);
    }
    private void handRemindData(RequestResult<AppUserRemind> appUserRemindRequestResult) {
        // A null or failed result leaves the existing tables untouched; only a successful result
        // reaches the deletes below.
        if (appUserRemindRequestResult == null || !App.shared().checkServerResult(appUserRemindRequestResult))
            return;
        Log.i(TAG, "---> doReloadData Success");
        AppUserRemind user = appUserRemindRequestResult.getData();
        RemindMessageDao arDao = App.db().newSession().getRemindMessageDao();
        RemindStateDao asDao = App.db().newSession().getRemindStateDao();
        // Both tables are cleared before inserting, so a successful response with an empty or
        // missing reminder list leaves no state row, and handleRemind then matches nothing.
        arDao.deleteAll();
        asDao.deleteAll();

        if (user != null && user.getAppRemindVoList() != null && !user.getAppRemindVoList().isEmpty()) {
            String updateDate = user.getLastRemindChangeTsStr();//获取更新时间
            List<AppRemind> reminds = user.getAppRemindVoList();//获取闹钟list
            // One state row with the fixed id 1 records the batch date that each message below
            // also carries.
            RemindState state = new RemindState();
            state.setId(1L);
            state.setDate(updateDate);
            asDao.insert(state);
            ArrayList<RemindMessage> newData = new ArrayList<>();
            for (AppRemind r : reminds) {
                // Null audio and content become empty strings; isAudio is true only for non-empty
                // audio, so null audio gives "" and false.
                String audio = r.getAudio() == null ? "" : r.getAudio();
                String content = r.getContent() == null ? "" : r.getContent();
                RemindMessage message = new RemindMessage();
                message.setUpdateDate(updateDate);
                message.setIsAudio(!audio.isEmpty());
                message.setContent(content);
                message.setDate(r.getRemindDtStr());
                message.setAudio(audio);
                message.setRemindTag(r.getRemindTag());
                newData.add(message);
            }
            arDao.insertOrReplaceInTx(newData);
        }
    }
    /**
     * 错误处理
     */
    private void handleError(Throwable throwable) {
        // Shared error sink for both server calls; errors are only logged, so a failed reload
        // keeps the previous data.
        Log.e(TAG, "---> doReloadData Error", throwable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Signals takeUntil subscribers before the receiver is unregistered; onNext(null) is used
        // because the subject's element type is Void.
        mServiceDestroy.onNext(null);
        unregisterReceiver(mTimeTickReceiver);
    }

    /**
     * 广播接收器，每分钟执行的时间通知
     */
    private static class TimeTickReceiver extends BroadcastReceiver {

        /**
         * Shared formatter, used from onReceive on the main thread; the pattern yields strings
         * such as 2016-01-01 08:30:00.
         */
        private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        /**
         * Zeroes the seconds so every tick within a minute maps to the same string, e.g. 08:30:27
         * becomes 08:30:00; milliseconds are not in the pattern.
         */
        static String getTime() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            return DATE_FORMAT.format(calendar.getTime());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                Log.i(TAG, String.format(Locale.ENGLISH, "----> %s", getTime()));
                Intent service = new Intent(context, RemindService.class);
                service.putExtra(KEY_CURRENT_TIME, getTime());
                // The tick goes to the running service through onStartCommand because this static
                // receiver holds no reference to the service.
                context.startService(service);
            }
        }
    }

    /**
     * 广播接收器，删除通知栏指定的通知
     */
    public static class CancelNotification extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_CANCEL_NOTIFICATION.equals(intent.getAction())) {
                if (intent.getExtras() != null) {
                    // Defaults to 0 when the extra is missing; the long id is narrowed to int to
                    // match the id passed to notify.
                    long notificationId = intent.getLongExtra(KEY_NOTIFICATION, 0);
                    NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                    if (nm != null) {
                        nm.cancel((int) notificationId);
                    }
                }
            }
        }
    }
}
