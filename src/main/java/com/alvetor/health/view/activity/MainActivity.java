/*
 * Hosts the six main tabs in one container. Checking a RadioGroup button calls switchTab, which
 * adds that tab's fragment under its tag the first time and afterwards shows it while hiding the
 * rest, then updates the toolbar. The family-chat fragment is looked up by tag wherever it is
 * needed, because it may not exist yet. initData registers EventBus, a chat message listener and
 * two broadcast receivers, which onDestroy unregisters. initData also starts the offline
 * measurement upload and the version check, whose callbacks drive a download dialog and the APK
 * install.
 */
package com.alvetor.health.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.ToastUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.constant.AppConstant;
import com.alvetor.health.eventbus.RemindAction;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.Version;
import com.alvetor.health.presenter.HealthMeasureAddPresenter;
import com.alvetor.health.presenter.VersionPresenter;
import com.alvetor.health.view.activity.efamily.VideoActivity;
import com.alvetor.health.view.fragment.EFamilyFragment;
import com.alvetor.health.view.fragment.HealthFragment;
import com.alvetor.health.view.fragment.HomeFragment;
import com.alvetor.health.view.fragment.PersonFragment;
import com.alvetor.health.view.fragment.SafeFragment;
import com.alvetor.health.view.fragment.ServiceFragment;
import com.alvetor.health.view.view.ICheckVersion;
import com.alvetor.health.view.widget.AppDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.List;

/**
 * The app's main page: a tab bar over home, health, safety, family chat, service and the person
 * center. The tabs are shown and hidden, so each fragment hears onHiddenChanged when it comes back.
 */
public class MainActivity extends BaseFragmentActivity implements ICheckVersion, EFamilyFragment.UpdataTitelCallBack {

    /**
     * Tab indexes into TAB_TAGS, TAB_IDS and TAB_TITLES, so the three arrays must keep this same
     * order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_HEALTH = 1;
    public static final int TAB_SAFE = 2;
    public static final int TAB_FAMILY = 3;
    public static final int TAB_SERVICE = 4;
    public static final int TAB_PERSON = 5;

    /** Fragment tags, by tab index. */
    public static final String[] TAB_TAGS = {"home", "health", "safe", "family", "service", "person"};
    /**
     * Radio button ids by tab index; the checked-change listener maps an id back to its index by
     * searching this array.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_health, R.id.tab_safe, R.id.tab_family, R.id.tab_service, R.id.tab_person};
    /**
     * Toolbar titles by tab index, used for every tab except family once the family fragment
     * exists.
     */
    private static final int[] TAB_TITLES = {R.string.tab_home, R.string.tab_health, R.string.tab_safe, R.string.tab_family, R.string.tab_service, R.string.tab_person};

    /** Started from the health tab (MeasureActivity), the safety tab (plans, devices) and the person center (profile). */
    private static final int REQUEST_MEASURE = 1000;
    private static final int REQUEST_SAFE_PLAN = 1001;
    private static final int REQUEST_SAFE_DEVICE = 1002;
    /**
     * A result for this code makes the health and family tabs reload user info.
     */
    public static final int REQUEST_USER_INFO = 1003;

    public interface MeasureDataRefreshCallBack {
        void Refresh();
    }

    public interface SafeDataRefreshCallBack {
        void SafeRefresh();
    }

    /**
     * Single slots: a later registration of the same kind replaces the earlier callback.
     */
    private MeasureDataRefreshCallBack mMeasureDataRefreshCallBack;
    private SafeDataRefreshCallBack mSafeDataRefreshCallBack;

    private RadioGroup mTabGroup;
    private TextView mUnreadView;
    private View mAlbumView;
    private View mGroupArrow;
    /**
     * -1 until the first tab is shown; updateTitle does nothing while it is negative.
     */
    private int mCurrentTab = -1;

    private VersionPresenter mVersionPresenter;
    /**
     * Set once a download starts; the download callbacks check it for null before use.
     */
    private MaterialDialog mDownloadDialog;

    /**
     * New chat messages are drawn into the family fragment only if it exists and its view field is
     * set.
     */
    private final EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            EFamilyFragment eFamily = familyFragment();
            if (eFamily != null && eFamily.view != null) {
                eFamily.showChartData(messages);
            }
            // runOnUiThread is used because the badge is a view.
            runOnUiThread(() -> updateUnreadCount());
        }

        // The remaining message events are not handled.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * Refreshes the badge when the unread broadcast registered in initData arrives.
     */
    private final BroadcastReceiver mUnreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUnreadCount();
        }
    };

    /**
     * An incoming call broadcast opens VideoActivity for the caller named in the "from" extra.
     */
    private final BroadcastReceiver mCallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String from = intent.getStringExtra("from");
            VideoActivity.startTelActivity(0, from, MainActivity.this);
        }
    };

    @Override
    public int contentViewResID() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        mUnreadView = getView(R.id.unread_msg_number);
        mAlbumView = findViewById(R.id.toolbar_album);
        mGroupArrow = findViewById(R.id.toolbar_chat_group_arrow);
        // The album button is visible only on the family tab (see switchTab) and forwards to the
        // family fragment if it has been created.
        mAlbumView.setOnClickListener(v -> {
            EFamilyFragment eFamily = familyFragment();
            if (eFamily != null) {
                eFamily.onClickAlbum();
            }
        });
        // The title area acts as the group picker only while the family tab is current.
        findViewById(R.id.toolbar_title_layout).setOnClickListener(v -> {
            EFamilyFragment eFamily = familyFragment();
            if (mCurrentTab == TAB_FAMILY && eFamily != null) {
                eFamily.onClickGroupUser(v);
            }
        });
        mTabGroup = getView(R.id.main_tabs);
        // Maps the checked button id back to its tab index; an id not in TAB_IDS, such as -1 after
        // a clear, switches nothing.
        mTabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    switchTab(i);
                }
            }
        });
        // Checking home fires the listener set above, so home is the first fragment added; the
        // listener must be in place first, or no tab would be shown.
        mTabGroup.check(TAB_IDS[TAB_HOME]);

        // Each registration here is undone in onDestroy.
        EventBus.getDefault().register(this);
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        registerReceiver(mUnreadReceiver, new IntentFilter("com.alvetor.health.view.UnReadMsgBroadcast"));
        registerReceiver(mCallReceiver, new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction()));
        // Sets the badge right away instead of waiting for the first message or broadcast.
        updateUnreadCount();

        // 上传离线保存的测量数据，检查新版本
        new HealthMeasureAddPresenter(this).addOfflineMeasureData();
        // As an ICheckVersion, this activity receives needUpdate and the download callbacks below.
        mVersionPresenter = new VersionPresenter(this, this);
        mVersionPresenter.checkVersion();
    }

    public void setMeasureDataRefreshCallBack(MeasureDataRefreshCallBack callBack) {
        mMeasureDataRefreshCallBack = callBack;
    }

    /**
     * Shares its name with the measure setter; the argument's type decides which slot is set.
     */
    public void setMeasureDataRefreshCallBack(SafeDataRefreshCallBack callBack) {
        mSafeDataRefreshCallBack = callBack;
    }

    /** Shows the tab with this index (TAB_HOME ... TAB_PERSON) and checks its button. */
    public void showTab(int index) {
        // Only checks the button, and the RadioGroup listener performs the switch. RadioGroup
        // ignores a check of the button already checked, so showing the current tab does nothing,
        // and an index outside 0..5 throws.
        mTabGroup.check(TAB_IDS[index]);
    }

    /**
     * Walks every tag so that exactly one fragment ends up visible: the chosen one is created on
     * first use and shown afterwards, and every other existing one is hidden.
     */
    private void switchTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAB_TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.main_view, newTab(i), TAB_TAGS[i]);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // commitNow applies the transaction synchronously, so familyFragment() and updateTitle
        // below already see the new fragment.
        ft.commitNow();
        mCurrentTab = index;
        // The album button and the group arrow belong to the family tab only.
        mAlbumView.setVisibility(index == TAB_FAMILY ? View.VISIBLE : View.GONE);
        mGroupArrow.setVisibility(index == TAB_FAMILY ? View.VISIBLE : View.GONE);
        updateTitle();
    }

    /**
     * Any index not listed falls back to HomeFragment, which also covers TAB_HOME.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case TAB_HEALTH:
                return new HealthFragment();
            case TAB_SAFE:
                return new SafeFragment();
            case TAB_FAMILY:
                EFamilyFragment eFamily = new EFamilyFragment();
                // Registers this activity so the fragment can ask for a title refresh through
                // exitFamilyUpdataTitel.
                eFamily.setUpdataTitelCallBack(this);
                return eFamily;
            case TAB_SERVICE:
                return new ServiceFragment();
            case TAB_PERSON:
                return new PersonFragment();
            default:
                return new HomeFragment();
        }
    }

    /**
     * Null until the family tab has been shown once, because switchTab is the only place in this
     * class that adds fragments.
     */
    private EFamilyFragment familyFragment() {
        return (EFamilyFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAGS[TAB_FAMILY]);
    }

    /**
     * The family tab shows the fragment's group name, and any other tab its fixed title; e.g. on
     * TAB_SAFE the title is R.string.tab_safe.
     */
    private void updateTitle() {
        EFamilyFragment eFamily = familyFragment();
        if (mCurrentTab == TAB_FAMILY && eFamily != null) {
            setTitle(eFamily.getUserGroupName());
        } else if (mCurrentTab >= 0) {
            setTitle(TAB_TITLES[mCurrentTab]);
        }
    }

    private void updateUnreadCount() {
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        // A count of zero hides the badge instead of showing 0.
        if (count > 0) {
            mUnreadView.setText(String.valueOf(count));
            mUnreadView.setVisibility(View.VISIBLE);
        } else {
            mUnreadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void exitFamilyUpdataTitel() {
        updateTitle();
    }

    /**
     * Refreshes the toolbar title when the current user changes.
     */
    @Override
    protected void onUserChange() {
        updateTitle();
    }

    @Override
    protected void onFamilyUsers(List<Family> families) {
        App.account().from(families).toggle();
    }

    /** 提醒（推送）到达时切到安全页 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemindAction(RemindAction action) {
        // ThreadMode.MAIN delivers this on the main thread, which showTab needs because it changes
        // views.
        showTab(TAB_SAFE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh-remind result code is tested before any request code, so it wins whichever
        // screen returned it: family info is reloaded and the remind service is notified.
        if (resultCode == AppConstant.REQUEST_CODE_REFRESH_REMIND) {
            obtainFamilyInfo(true);
            App.shared().notifyRemindService(true);
        } else if (requestCode == REQUEST_MEASURE) {
            // Measure data is refreshed only for RESULT_OK with an intent carrying the "main"
            // extra, and only if a callback is registered.
            if (resultCode == RESULT_OK && data != null && data.hasExtra("main") && mMeasureDataRefreshCallBack != null) {
                mMeasureDataRefreshCallBack.Refresh();
            }
        } else if (requestCode == REQUEST_SAFE_PLAN || requestCode == REQUEST_SAFE_DEVICE) {
            // Returns from the plan and device screens refresh safety data whatever the result
            // code.
            if (mSafeDataRefreshCallBack != null) {
                mSafeDataRefreshCallBack.SafeRefresh();
            }
        } else if (requestCode == REQUEST_USER_INFO) {
            // Each tab is refreshed only if its fragment has been created.
            HealthFragment health = (HealthFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAGS[TAB_HEALTH]);
            if (health != null) {
                health.userInfoModify();
            }
            EFamilyFragment eFamily = familyFragment();
            if (eFamily != null) {
                eFamily.reloadUserInfo();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked both here and in onNewIntent, so the reset happens whether the page is resumed
        // or receives a new intent.
        resetAfterNoPermission();
        // Re-reads the count each time the page returns to the foreground.
        updateUnreadCount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        resetAfterNoPermission();
    }

    /**
     * After a "no permission" answer (code 22) AM.reBackMainActivity brings this page back: the
     * current member is reset to the logged-in user, which reloads every tab.
     */
    private void resetAfterNoPermission() {
        // The flag is cleared before toggling, so one no-permission event causes a single reset.
        if (App.shared().isPromission()) {
            App.shared().setPromission(false);
            App.account().from(App.account().getFamilies()).toggle(App.account().currentFamily().getAgId());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to App.am().exit() instead of the default finish.
        App.am().exit();
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in initData.
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        unregisterReceiver(mUnreadReceiver);
        unregisterReceiver(mCallReceiver);
        super.onDestroy();
    }

    /** Asks the server whether a newer version exists (needUpdate answers when one does). */
    public void checkVersion() {
        mVersionPresenter.checkVersion();
    }

    @Override
    public void needUpdate(Version version) {
        // Cancel only closes the prompt. Update closes it, opens a non-cancelable progress dialog
        // scaled 0..100, and then starts the download, whose progress and result arrive in the
        // callbacks below.
        new AppDialog(this)
                .message(getString(R.string.version_new))
                .negativeBtn(getString(R.string.cancel), AppDialog::dismiss)
                .positiveBtn(getString(R.string.version_update), dialog -> {
                    dialog.dismiss();
                    mDownloadDialog = new MaterialDialog.Builder(this)
                            .content(R.string.version_downloading)
                            .progress(false, 100)
                            .cancelable(false)
                            .show();
                    mVersionPresenter.downloadNewVersion(version.getUrl());
                }).show();
    }

    @Override
    public void downloadFileSuccess(String filePath) {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
        }
        // The downloaded file is opened with the APK MIME type, so the system installer handles
        // it; NEW_TASK is added to the intent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void downloadFileProgress(int progress) {
        if (mDownloadDialog != null) {
            // Progress is passed straight through, so it must be on the 0..100 scale set when the
            // dialog was built.
            mDownloadDialog.setProgress(progress);
        }
    }

    @Override
    public void downloadFileFailed(String msg) {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
        }
        // The presenter's failure message is not shown; the user sees a fixed string.
        ToastUtils.showShortToast(this, getString(R.string.version_download_failed));
    }
}
