/*
 * Keeps a registry of live activities and uses it to close screens in bulk. The registry is fed by
 * the application's activity lifecycle callbacks: each activity is stored under its hash code when
 * created and removed when destroyed, and the other callbacks do nothing. The bulk operations take
 * a snapshot of the registry, finish those activities, and then exit the process, relaunch the
 * login screen or return to the main screen. Every access to the map is synchronized on the map
 * itself.
 */
package com.alvetor.health.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.login.LoginActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AM implements Application.ActivityLifecycleCallbacks {
    private final WeakReference<Application> mApplicationWeak;
    /**
     * Holds activities keyed by hashCode(). Entries are added in onActivityCreated and removed in
     * onActivityDestroyed, so destroyed activities drop out.
     */
    private final SparseArray<Activity> mMap = new SparseArray<>();

    AM(Application applicationWeak) {
        mApplicationWeak = new WeakReference<>(applicationWeak);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        synchronized (mMap) {
            mMap.append(activity.hashCode(), activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (mMap) {
            mMap.remove(activity.hashCode());
        }
    }

    /**
     * Copies the values under the lock so callers can finish activities without holding it.
     * Finishing later triggers onActivityDestroyed, which edits the map.
     */
    public ArrayList<Activity> getActivities() {
        ArrayList<Activity> activities = new ArrayList<>();
        synchronized (mMap) {
            for (int i = 0; i < mMap.size(); i++) {
                Activity activity = mMap.valueAt(i);
                activities.add(activity);
            }
            return activities;
        }
    }

    public void finishActivities(List<Activity> activities) {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void finishActivities() {
        finishActivities(getActivities());
    }

    public void exit() {
        finishActivities();
        System.exit(0);
    }

    /**
     * NEW_TASK is set because the intent is started from the Application context rather than from
     * an activity.
     */
    public void restart() {
        Application application = mApplicationWeak.get();
        ArrayList<Activity> activities = getActivities();
        finishActivities(activities);
        Intent intent = new Intent(application, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
    /**
     * Finishes every tracked activity except MainActivity instances, sets the app's permission
     * flag, and starts MainActivity again.
     */
    public void reBackMainActivity(){
        Application application = mApplicationWeak.get();
        ArrayList<Activity> activities = getActivities();
        for (Activity activity:activities){
            if (activity instanceof MainActivity){
                App.shared().setPromission(true);
                Intent intent = new Intent(application, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }else {
                activity.finish();
            }
        }
    }
}
