/*
 * Shows one family's chat screen: a horizontal contact strip above a message list, with text,
 * emoji, photo, camera, voice and video-call actions. Each time the family changes, the strip is
 * rebuilt with a synthetic group-chat entry at index 0, followed by every member except the
 * logged-in user. Selecting an entry sets the shared userSelect, isChatGroup and groupID fields,
 * and initConversation then reloads that conversation from the EMClient chat SDK into chatVOList.
 * Sends go through the SDK, and a local Chat row is appended only in the success callback. Family
 * updates, user changes and leaving a family all funnel into choiceUser or setChatContactData, so
 * initData must have created both adapters first.
 */
package com.alvetor.health.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Chat;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.FamilyAboutUserOperatePresenter;
import com.alvetor.health.util.AppUtil;
import com.alvetor.health.util.ImgUtil;
import com.alvetor.health.view.activity.efamily.EFamilyPhotoActivity;
import com.alvetor.health.view.activity.efamily.VideoActivity;
import com.alvetor.health.view.adapter.EFamilyChatAdapter;
import com.alvetor.health.view.adapter.EFamilyContactChatAdapter;
import com.alvetor.health.view.biaoqing.ChatFaceView;
import com.alvetor.health.view.view.IFamilyAboutUserOperate;
import com.alvetor.health.view.widget.AppDialog;
import com.alvetor.health.view.widget.RecordButton;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * TextWatcher drives the enabled state of the send button; IFamilyAboutUserOperate receives the
 * presenter's results for leaving a family and setting permissions.
 */
public class EFamilyFragment extends BaseUserFragment implements TextWatcher, IFamilyAboutUserOperate {
    private static final String TAG = "EChatFragment";

    @BindView(R.id.familiy_layout)
    View familiy_layout_view;

    @BindView(R.id.contactRV)
    RecyclerView contactRV;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.chatFaceContainer)
    LinearLayout chatFaceContainer;
    @BindView(R.id.chatRV)
    RecyclerView chatRV;
    @BindView(R.id.contentET)
    EditText contentET;
    @BindView(R.id.sendMsgBTN)
    Button sendMsgBTN;
    @BindView(R.id.no_family_layout)
    View no_family_layout_view;
    @BindView(R.id.input_layout)
    LinearLayout input_layout;
    @BindView(R.id.speckBtn)
    RecordButton speckBtn;
    @BindView(R.id.changeIV)
    ImageView changeIV;
    @BindView(R.id.my_ejia)
    RelativeLayout my_ejia;

    /**
     * userSelect is static, so it is shared by every instance of this fragment. Each initData
     * replaces the two adapters.
     */
    private EFamilyContactChatAdapter eFamilyContactChatAdapter;
    private static User userSelect;
    private EFamilyChatAdapter chatAdapter;
    private EMConversation mConversation;
    private EMMessageListener mMessageListener;
    private List<Family> userGroupVOList;
    /**
     * Family whose members fill the contact strip. It is static and public, so every instance and
     * outside code see the same value. initData, userExitFamilySuccess and an empty family list
     * set it to null; choiceUser, onFamilyUpdate and onUserChange set it to a family.
     */
    public static Family temUserGroupVO;

    /**
     * Chat group id of the current family, taken from the synthetic entry at strip position 0;
     * showChartData compares message recipients against it.
     */
    private String groupID;
    /**
     * True while strip position 0 is selected; sends then switch to GroupChat, and the video-call
     * button refuses to start a call.
     */
    public boolean isChatGroup = true;
    private String chatAvatar;

    /**
     * Strip position currently checked; the item click handler uses it to uncheck the old entry,
     * and every rebuild resets it to 0.
     */
    private int selectIndex = 0;
    private List<User> userSelectList = new ArrayList<>();
    /**
     * True while the voice-record button replaces the text input; the emoji button and a second
     * tap on the voice toggle set it back to false.
     */
    private boolean changeFlag;

    /**
     * Backing list handed to chatAdapter in initData; every displayed message row lives here, and
     * initConversation empties it on each conversation switch.
     */
    private List<Chat> chatVOList;

    public ChatFaceView chatFaceView;
    /**
     * Optional hook set from outside; initConversation calls it after loading a conversation, if
     * it is set.
     */
    public FamiliyNotiInfo familiyUserNotiInfo;

    FamilyAboutUserOperatePresenter familyAboutUserOperatePresenter;

    /**
     * Set by the host through setUpdataTitelCallBack and called only after leaving a family
     * succeeds.
     */
    private UpdataTitelCallBack updataTitelCallBack;

    @Override
    public int viewResID() {
        return R.layout.fragment_efamliy_info;
    }

    /**
     * 选择用户组
     */
    private View groupArrow;

    /**
     * Keeps the clicked view so that onUserChange can later find toolbar_title inside it and write
     * the new family name there.
     */
    public void onClickGroupUser(View v) {
        groupArrow = v;
        showUserGroupChooser(v, Gravity.END);
    }

    /**
     * 相册
     */
    public void onClickAlbum() {
        // Opens the album screen only when a current family exists; otherwise the click does
        // nothing.
        Family userGroupVO = App.account().currentFamily();
        if (userGroupVO != null) {
            Intent intent = new Intent(getActivity(), EFamilyPhotoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 返给Activit
     *
     * @return
     */
    public String getUserGroupName() {
        Family userGroupVO = App.account().currentFamily();
        // Returns an empty string instead of null when there is no current family, so callers can
        // set it as text directly.
        return userGroupVO == null ? "" : userGroupVO.getGroupName();
    }

    @Override
    public void initData() {
        getArguments();

        // Both adapters and the presenter are created again on every initData, replacing any
        // earlier instances.
        eFamilyContactChatAdapter = new EFamilyContactChatAdapter(getContext());
        contactRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        contactRV.setAdapter(eFamilyContactChatAdapter);
        eFamilyContactChatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the synthetic group entry built in setChatContactData, whose
                // loginId holds the family chat group id, so groupID is refreshed from it.
                userSelect = userSelectList.get(position);
                if (0 == position) {
                    groupID = userSelect.getLoginId();
                    isChatGroup = true;
                } else {
                    isChatGroup = false;
                }

                // The previous entry is unchecked before selectIndex moves, which keeps exactly
                // one entry checked; for example, tapping position 2 while 0 is selected clears 0,
                // checks 2 and stores 2.
                userSelectList.get(selectIndex).setChecked(false);
                userSelectList.get(position).setChecked(true);
                selectIndex = position;

                // Reloads the message list for the new userSelect; every later send is addressed
                // to that entry's loginId.
                initConversation(); //转换会话

                Intent intent = new Intent("com.alvetor.health.view.UnReadMsgBroadcast");
                getActivity().sendBroadcast(intent);
            }
        });

        // The host activity is cast to RxAppCompatActivity, so hosting this fragment in any other
        // activity type throws ClassCastException here.
        familyAboutUserOperatePresenter = new FamilyAboutUserOperatePresenter(this, (RxAppCompatActivity) getActivity());
        chatVOList = new ArrayList<>();
        //适配器
        chatAdapter = new EFamilyChatAdapter(chatVOList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the input
        // bar.
        linearLayoutManager.setStackFromEnd(true);
        chatRV.setLayoutManager(linearLayoutManager);
        chatRV.setAdapter(chatAdapter);
        // The emoji panel writes into contentET; the photo, camera, video and send actions close
        // it again.
        chatFaceView = new ChatFaceView(chatFaceContainer, contentET, getActivity());
        contentET.addTextChangedListener(this);

        //发送按钮的默认是否可以的问题
        sendMsgBTN.setEnabled(contentET.getText().length() == 0 ? false : true);

        // Configures the record button: a recording error shows a short toast, and success passes
        // the recorded duration in seconds and the file path to sendVoice.
        speckBtn.normalText(R.string.str_recorder_normal).error(error -> ToastUtils.showShortToast(getActivity(), "\u5f55\u97f3\u5931\u8d25")).pressedText(R.string.str_recorder_recording).

                cancelText(R.string.str_recorder_want_cancel).success((seconds
                , filePath) ->

        {
            sendVoice(seconds, filePath);
        });

        // A masterInd of 1 hides container and any other value shows it; choiceUser and
        // onUserChange repeat the same rule.
        if (1 == App.account().currentFamily().getMasterInd()) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }

        temUserGroupVO = null;
        updateUserData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 选择用户
     *
     * @param userGroupVO
     */
    public void choiceUser(Family userGroupVO) {
        // Collects avatars of members whose aId differs from the stored login's aId; with three
        // members including the user, two avatars result. A family with exactly one member gets
        // null instead of a list.
        ArrayList<String> avatars = null;

        avatars = new ArrayList<>();

        int countInfo = userGroupVO.getUsers().size();

        // The login row is read once before the loop, whereas onUserChange reads it again for
        // every member.
        Login login = LoginDBHelper.getInstance().queryLoginInfo();

        if (countInfo != 1) {

            for (int i = 0; i < countInfo; i++) {
                User userVO = userGroupVO.getUsers().get(i);
                int aId = userVO.getaId();
                if (aId != login.getAId()) {
                    avatars.add(userVO.getAvatar());
                }
            }
        } else {
            avatars = null;
        }
        eFamilyContactChatAdapter.setAvatars(avatars);

        // The static family must be set before setChatContactData, which reads its chat group id.
        temUserGroupVO = userGroupVO;

        if (temUserGroupVO != null) {
            if (temUserGroupVO.getMasterInd() == 1) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
            }
        }

        // A family with a null group name keeps the previous strip and conversation; only the
        // avatars and the container visibility change.
        if (userGroupVO != null && userGroupVO.getGroupName() != null) {
            List<User> userVOList = userGroupVO.getUsers();
            setChatContactData(userVOList);
        }

        //while change groupName, refresh adapter
        eFamilyContactChatAdapter.notifyDataSetChanged();
    }

    /**
     * 向adapter里面添加数据
     *
     * @param userVOList
     */
    private void setChatContactData(List<User> userVOList) {

        // Every rebuild selects the group conversation again: flags reset, index 0, and userSelect
        // becomes a new synthetic entry whose loginId is the family chat group id and whose
        // nickname is a fixed string.
        isChatGroup = true;
        userSelectList.clear();
        selectIndex = 0;
        User userVoInfo = new User();
        userVoInfo.setNickname("\u7fa4\u804a");
        userVoInfo.setChecked(true);
        userVoInfo.setLoginId(temUserGroupVO.getChatGroupId());
        groupID = temUserGroupVO.getChatGroupId();
        userSelect = userVoInfo;

        if (userVOList != null && userVOList.size() > 0) {

            for (User userVO : userVOList) {
                // Members whose loginId equals the logged-in user's are left out; for members A
                // (self), B and C, the strip becomes [group, B, C].
                if (!userVO.getLoginId().equals(App.account().loginUser().getLoginId())) {
                    userVO.setChecked(false);
                    userSelectList.add(userVO);
                }
            }

            // The group entry is inserted after the loop so it lands at index 0 whatever the
            // member order, matching the position-0 check in the click handler.
            userSelectList.add(0, userVoInfo);
            eFamilyContactChatAdapter.setNewData(userSelectList);

            initConversation();
        } else {
            userSelectList.add(0, userVoInfo);
            eFamilyContactChatAdapter.setNewData(userSelectList);
            chatVOList.clear();
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFamilyPrepared() {
        super.onFamilyPrepared();
    }

    @Override
    protected void onFamilyUpdate(List<Family> userGroupVOLs) {
        super.onFamilyUpdate(userGroupVOLs);
        this.userGroupVOList = userGroupVOLs;

        Family currctFamily = App.account().currentFamily();

        if (userGroupVOLs != null) {
            if (userGroupVOLs.size() > 0) {

                familiy_layout_view.setVisibility(View.VISIBLE);
                no_family_layout_view.setVisibility(View.GONE);

                if (currctFamily != null) {
                    for (Family userGroupVO : userGroupVOLs) {
                        // When several entries match, the last one wins; when none matches,
                        // temUserGroupVO keeps its earlier value, which may still be null after
                        // initData.
                        if (userGroupVO.getAgId().equals(currctFamily.getAgId())) {
                            temUserGroupVO = userGroupVO;
                        }
                    }
                } else {
                    temUserGroupVO = userGroupVOList.get(0);
                }
                if (temUserGroupVO != null) {
                    choiceUser(temUserGroupVO);
                }
            } else {
                temUserGroupVO = null;
                userSelectList.clear();

                familiy_layout_view.setVisibility(View.GONE);
                no_family_layout_view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onUserChange() {
        super.onUserChange();

        // Reads the current family afresh and rebuilds the avatars, the title and the strip from
        // it. Unlike choiceUser, a family with one member yields an empty avatar list rather than
        // null.
        if (1 == App.account().currentFamily().getMasterInd()) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }

        Family userGroupVO = App.account().currentFamily();
        ArrayList<String> avatars = null;

        avatars = new ArrayList<>();

        int countInfo = userGroupVO.getUsers().size();

        for (int i = 0; i < countInfo; i++) {
            User userVO = userGroupVO.getUsers().get(i);
            int aId = userVO.getaId();
            Login login = LoginDBHelper.getInstance().queryLoginInfo();
            if (aId != login.getAId()) {
                avatars.add(userVO.getAvatar());
            }
        }
        eFamilyContactChatAdapter.setAvatars(avatars);

        // groupArrow is set only after onClickGroupUser, so the title is left alone until the
        // chooser has been opened once.
        if (groupArrow != null && isVisible()) {
            TextView titel = (TextView) groupArrow.findViewById(R.id.toolbar_title);
            titel.setText(userGroupVO.getGroupName());
        }

        temUserGroupVO = userGroupVO;

        // The contact strip and conversation are rebuilt only when the group name is non-null, as
        // in choiceUser.
        if (userGroupVO != null && userGroupVO.getGroupName() != null) {
            List<User> userVOList = userGroupVO.getUsers();
            setChatContactData(userVOList);
        }
    }

    /**
     * 进度条对话框
     */
    private MaterialDialog progressDialog;

    /**
     * 显示进度条对话框
     */
    private void showDialog() {
        // One dialog is reused: the first call builds and shows it, and later calls only re-show
        // it if it is hidden. It is cancelable, so the user can dismiss it while a send is still
        // pending.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .content("\u8bf7\u7a0d\u540e\u2026")
                    .progress(true, 0)
                    .cancelable(true)
                    .show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏进度条对话框
     */
    private void hideDialog() {
        // Does nothing when the dialog was never built or is already dismissed, so every send
        // callback can call it without checking.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads user data each time the fragment becomes visible again after being hidden.
        if (!hidden) {
            Log.i("msg", "===onHiddenChanged==");
            updateUserData();
        }
    }

    @OnClick(R.id.chatBB)
    void showInputMethodClick() {
        AppUtil.showInputMethod(contentET);
    }

    @OnClick(R.id.exitFamilyTV)
    void exitFamily() {
        // Only the positive button calls the presenter, passing the current user's aId and the
        // shared family's agId; the outcome arrives in userExitFamilySuccess or
        // userExitFamilyFailed.
        new AppDialog(getActivity())
                .message("\u662f\u5426\u786e\u5b9a\u9000\u51fa\u5bb6\u5ead")
                .negativeBtn("\u53d6\u6d88", AppDialog::dismiss)
                .positiveBtn("\u786e\u5b9a", (dialog) -> {
                    dialog.dismiss();
                    familyAboutUserOperatePresenter.userExitFamily(App.account().currentUser().getaId(), temUserGroupVO.getAgId());
                }).show();
    }

    @OnClick(R.id.takePhotoLL)
    void takeCamera() {
        // Request code 999 sends the camera result to onActivityResult, which reads the bitmap
        // from the "data" extra that an image-capture intent without an output URI returns.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 999);
        chatFaceView.closeChatView();
    }

    @OnClick(R.id.sendEmoIM)
    void sendBiaoQingClick() {
        // Always forces text mode and clears the input before toggling the emoji panel, so the
        // panel is never shown over the record button.
        changeFlag = false;
        contentET.setText("");
        speckBtn.setVisibility(View.GONE);
        contentET.setVisibility(View.VISIBLE);
        sendMsgBTN.setVisibility(View.VISIBLE);
        changeIV.setImageResource(R.drawable.e_radio);
        chatFaceView.openOrCloseChatView();
    }

    @OnClick(R.id.takeVideoLL)
    void callVideoClick() {
        if (isChatGroup) {
            ToastUtils.showShortToast(getActivity(), "\u8bf7\u9009\u62e9\u804a\u5929\u7528\u6237");
        } else {
            VideoActivity.startTelActivity(1, userSelect.getLoginId(), getActivity());
            chatFaceView.closeChatView();
        }
    }

    @OnClick(R.id.sendRadioIM)
    void sendRadioClick() {
        // Toggles between voice and text input; both branches clear the typed text, and only
        // entering voice mode also closes the emoji panel.
        if (!changeFlag) {
            changeFlag = true;
            contentET.setText("");
            speckBtn.setVisibility(View.VISIBLE);
            contentET.setVisibility(View.GONE);
            sendMsgBTN.setVisibility(View.GONE);
            changeIV.setImageResource(R.drawable.keyboard);
            chatFaceView.closeChatView();
        } else {
            changeFlag = false;
            contentET.setText("");
            speckBtn.setVisibility(View.GONE);
            contentET.setVisibility(View.VISIBLE);
            sendMsgBTN.setVisibility(View.VISIBLE);
            changeIV.setImageResource(R.drawable.e_radio);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 998 comes from sendPhotoClick; the gallery result is decoded by a
        // KitKat-or-later path or an older path, chosen by API level 19.
        if (requestCode == 998 && resultCode == Activity.RESULT_OK && data != null) {
            Bitmap bitmap = null;
            if (Build.VERSION.SDK_INT >= 19) { //4.4以上系统
                bitmap = ImgUtil.handleImageOnKitKat(getActivity(), data);
            } else { //4.4以下系统
                bitmap = ImgUtil.handleImageBeforeKitKat(getActivity(), data);
            }
            if (bitmap != null) {
                sendImage(bitmap);
            } else {
                ToastUtils.showShortToast(getActivity(), "\u6587\u4ef6\u4e0d\u5b58\u5728");
            }
        }

        // The camera branch checks only that the intent and its extras exist; a missing bitmap
        // gives the same toast as the gallery branch.
        if (requestCode == 999 && data != null && data.getExtras() != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                sendImage(bitmap);
            } else {
                ToastUtils.showShortToast(getActivity(), "\u6587\u4ef6\u4e0d\u5b58\u5728");
            }
        }

    }

    /**
     * 发送图片
     *
     * @param bitmap
     */
    private void sendImage(Bitmap bitmap) {
        // When the bitmap cannot be written to a file, nothing happens and no message is shown to
        // the user.
        File file = ImgUtil.bitmapToFile(bitmap);
        if (file != null) {
            showDialog();

            // The recipient is the selected entry's loginId; in group mode that is the family chat
            // group id, so the type switch on the next lines is what makes it a group message.
            EMMessage message = EMMessage.createImageSendMessage(file.getAbsolutePath(), false, userSelect.getLoginId());
            if (isChatGroup) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            }
            //发送消息
            EMClient.getInstance().chatManager().sendMessage(message);
            //设置消息发送回调监听
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Type 1 marks the row as sent by the user; the thumbnail points at the local
                    // file just written, not at a server URL.
                    Chat chatVO = new Chat();
                    chatVO.setFileType("image");
                    chatVO.setType(1);
                    //设置当前用户的头像
                    chatVO.setPhotoUrl(App.account().currentUser().getAvatar());
                    chatVO.setThumbnailUrl(file.getAbsolutePath());
                    hideDialog();
                    // Send callbacks may arrive off the UI thread, so list and adapter changes
                    // and scrolling are posted to it.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chatVOList.add(chatVO);
                            chatAdapter.notifyDataSetChanged();//刷新
                            // Scrolls to the last index, which is the row just appended.
                            chatRV.smoothScrollToPosition(chatVOList.size() - 1);//滚动到最新结果
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            new AppDialog(getActivity())
                                    .message("\u56fe\u7247\u53d1\u9001\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u53d1\u9001\uff1f")
                                    .negativeBtn("\u53d6\u6d88", AppDialog::dismiss)
                                    .positiveBtn("\u91cd\u65b0\u53d1\u9001", dialog -> {
                                        dialog.dismiss();
                                        // Retrying re-enters sendImage with the same bitmap, so it
                                        // is written to a file again and a new message is created.
                                        sendImage(bitmap);
                                    }).show();
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * 初始化会话
     */
    private void initConversation() {
        // The whole reload runs on the UI thread because it changes adapter data and may be called
        // from SDK callbacks.
        getActivity().runOnUiThread(() -> {
            Intent intent = new Intent("com.alvetor.health.view.UnReadMsgBroadcast");
            getActivity().sendBroadcast(intent);

            // Removing the list from itself empties it, the same as clear().
            chatVOList.removeAll(chatVOList);
            chatAdapter.notifyDataSetChanged();//设置会话时清空数据，重新加载
            eFamilyContactChatAdapter.notifyDataSetChanged();

            // The conversation is looked up by the selected entry's loginId, with the last
            // argument true.
            mConversation = EMClient.getInstance().chatManager().getConversation(
                    userSelect.getLoginId(), null, true);

            //设置当前会话未读数为0
            mConversation.markAllMessagesAsRead();
            eFamilyContactChatAdapter.notifyDataSetChanged();

            //获取已加载的消息
            int count = mConversation.getAllMessages().size();

            // Tops the in-memory messages up to 20: with 5 loaded and 100 stored, it loads 15
            // older messages before the id at index 0; with 20 or more loaded it loads nothing.
            if (count < mConversation.getAllMsgCount() && count < 20) {
                String msgId = mConversation.getAllMessages().get(0).getMsgId();
                //分次加载
                mConversation.loadMoreMsgFromDB(msgId, 20 - count);
            }
            List<EMMessage> messages = mConversation.getAllMessages();
            //增加消息
            messageToChatVo(messages);

            if (familiyUserNotiInfo != null) {
                familiyUserNotiInfo.notifyData();
            }

        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so input made only of whitespace keeps the send button disabled.
        String content = contentET.getText().toString().trim();
        sendMsgBTN.setEnabled(StringUtils.isEmpty(content) ? false : true);
    }

    /**
     * 展示聊天记录
     *
     * @param messages
     */
    public void showChartData(List<EMMessage> messages) {
        // Keeps only messages for the current selection: in group mode, those addressed to
        // groupID; in direct mode, those from the selected user that are not addressed to the
        // group. Each kept message is shown as received (type 0).
        if (userSelect != null && messages != null && messages.size() > 0) {
            for (EMMessage message : messages) {

                EMMessage.Type type = message.getType();
                String from = message.getFrom();
                String to = message.getTo();

                Chat chatVO = new Chat();

                // Unlike messageToChatVo, a voice message here takes its local URL rather than its
                // remote URL, and its length is used without rounding.
                if (type.equals(EMMessage.Type.TXT)) {
                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();

                    chatVO.setFileType("text");
                    chatVO.setText(body.getMessage());
                } else if (type.equals(EMMessage.Type.IMAGE)) {
                    EMImageMessageBody body = (EMImageMessageBody) message.getBody();

                    chatVO.setFileType("image");
                    chatVO.setLocationUrl(body.getLocalUrl());
                    chatVO.setThumbnailUrl(body.getThumbnailUrl());
                } else if (type.equals(EMMessage.Type.VOICE)) {
                    EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
                    chatVO.setFileType("radio");
                    String audioFile = body.getLocalUrl();
                    chatVO.setAudioFile(audioFile);
                    chatVO.setEmMessage(message);
                    chatVO.setAudioLength(body.getLength());
                }

                // In group mode the sender's avatar comes from the matching strip entry; a sender
                // not in the strip gets no photo.
                if (to.equals(groupID) && isChatGroup) {
                    //头像显示
                    for (User userVO : userSelectList) {
                        if (message.getUserName().equals(userVO.getLoginId())) {
                            chatVO.setPhotoUrl(userVO.getAvatar());
                            break;

                        }
                    }
                    chatVO.setType(0);
                    getActivity().runOnUiThread(() -> chatVOList.add(chatVO));
                }

                // For example, with B selected in direct mode, a message from B to the user is
                // kept, while a message from B to the group id is skipped.
                if (from.equals(userSelect.getLoginId()) && !isChatGroup && !to.equals(groupID)) {
                    chatVO.setType(0);
                    //头像显示1
                    chatVO.setPhotoUrl(userSelect.getAvatar());
                    getActivity().runOnUiThread(() -> chatVOList.add(chatVO));
                }
            }

        }
        // Posted after the per-message adds, so the adapter refresh sees them; it runs even when
        // no message matched.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();//刷新获取新数据
                eFamilyContactChatAdapter.notifyDataSetChanged();
                // Scrolling needs at least two rows, so a single-row list stays where it is.
                if (chatVOList.size() > 1) {
                    chatRV.smoothScrollToPosition(chatVOList.size() - 1);//滚动到最新结果
                }
            }
        });
    }

    /**
     * 把环信实体转成聊天的实体
     *
     * @param messages
     */
    public void messageToChatVo(List<EMMessage> messages) {
        // Converts each message into a Chat row and appends it. Message types other than text,
        // image and voice still add a row that carries only the side and the avatar.
        if (messages != null && messages.size() > 0) {
            for (EMMessage message : messages) {
                EMMessage.Type type = message.getType();
                if (type != null) {
                    String from = message.getFrom();
                    String to = message.getTo();

                    Chat chatVO = new Chat();

                    if (type.equals(EMMessage.Type.TXT)) {
                        EMTextMessageBody body = (EMTextMessageBody) message.getBody();

                        chatVO.setFileType("text");
                        chatVO.setText(body.getMessage());
                    } else if (type.equals(EMMessage.Type.IMAGE)) {
                        EMImageMessageBody body = (EMImageMessageBody) message.getBody();

                        chatVO.setFileType("image");
                        String thumbnailUrl = body.getThumbnailUrl();
                        String thumbnailLocalUrl = body.getLocalUrl();
                        chatVO.setLocationUrl(thumbnailLocalUrl);
                        chatVO.setThumbnailUrl(thumbnailUrl);
                    } else if (type.equals(EMMessage.Type.VOICE)) {
                        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
                        chatVO.setFileType("radio");
                        chatVO.setEmMessage(message);
                        // Voice rows built here point at the remote URL, while rows built by
                        // sendVoice point at the local recording path.
                        String audioFile = body.getRemoteUrl();
                        chatVO.setAudioFile(audioFile);
                        chatVO.setAudioLength(Math.round(body.getLength()));
                    }

                    if (type != null) {
                        // Messages from the logged-in user become type 1 with the user's own
                        // avatar; all others become type 0, with the avatar looked up by sender
                        // name in the strip.
                        if (!from.equals(App.account().loginUser().getLoginId())) {
                            chatVO.setType(0);
                            for (User userVO : userSelectList) {
                                if (message.getUserName().equals(userVO.getLoginId())) {
                                    //头像显示1
                                    chatVO.setPhotoUrl(userVO.getAvatar());
                                    break;
                                }
                            }
                        } else {
                            //自己发的信息
                            chatVO.setType(1);
                            chatVO.setPhotoUrl(App.account().currentUser().getAvatar());
                        }

                        chatVOList.add(chatVO);
                    }
                }
            }

            // The adapter is reset with the filled list on the UI thread; an empty input skips
            // this step, leaving the list that initConversation already cleared and refreshed.
            getActivity().runOnUiThread(() -> {
                chatAdapter.setNewData(chatVOList);
                if (chatVOList.size() > 1) {
                    chatRV.smoothScrollToPosition(chatVOList.size() - 1);//滚动到最新结果
                }
            });
        }
    }

    //用户信息改变重新加载用户信息
    public void reloadUserInfo() {
        // Delegates to prepareUserData to reload the user information.
        prepareUserData();
    }

    @Override
    public void userExitFamilySuccess() {
        // The account drops its family first; then the shared family and the strip are cleared
        // before updateUserData reloads, and the host is asked to refresh its title last.
        App.account().detelFamily();
        ToastUtils.showShortToast(getActivity(), "\u6210\u529f\u9000\u51fa\u5bb6\u5ead");

        temUserGroupVO = null;
        userSelectList.clear();
        updateUserData();

        if (updataTitelCallBack != null) {
            updataTitelCallBack.exitFamilyUpdataTitel();
        }
    }

    /**
     * Implemented by the host so it can update its title after the user leaves a family.
     */
    public interface UpdataTitelCallBack {
        void exitFamilyUpdataTitel();
    }

    public void setUpdataTitelCallBack(UpdataTitelCallBack updataTitelCallBack) {
        this.updataTitelCallBack = updataTitelCallBack;
    }

    @Override
    public void userExitFamilyFailed(String message) {

    }

    @Override
    public void setUserPermissionSuccess(Integer isOpen) {

    }

    @Override
    public void setUserPermissionFailed(String message) {

    }

    /**
     * Implemented outside this class; initConversation calls notifyData after each conversation
     * load.
     */
    public interface FamiliyNotiInfo {
        void notifyData();
    }

    /**
     * 发送消息
     */
    @OnClick(R.id.sendMsgBTN)
    void sendMsgClick() {
        // The emoji panel closes even when the send is then rejected for having no recipient or
        // empty text.
        chatFaceView.closeChatView();
        if (userSelect == null) {
            ToastUtils.showShortToast(getActivity(), "\u8bf7\u9009\u62e9\u53d1\u9001\u7528\u6237");
            return;
        }

        final String content = contentET.getText().toString().trim();

        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShortToast(getActivity(), "\u53d1\u9001\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            //拿到数据开始发送环信

            showDialog();

            // Addressed like sendImage: the selected entry's loginId, made a group message when
            // the group entry is selected.
            EMMessage message = EMMessage.createTxtSendMessage(content, userSelect.getLoginId());
            if (isChatGroup) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            }

            //发送消息
            EMClient.getInstance().chatManager().sendMessage(message);

            //设置消息发送回调监听
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    hideDialog();
                    Log.i("msg", "=========\u6d88\u606f\u53d1\u9001\u6210\u529f=============");
                    // A send can finish after the fragment is detached; the success path then
                    // returns early without touching the views.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        //清除输入框数据
                        contentET.setText("");

                        Chat chatVO = new Chat();
                        chatVO.setFileType("text");
                        chatVO.setType(1);
                        //设置当前用户的头像
                        chatVO.setPhotoUrl(App.account().currentUser().getAvatar());
                        chatVO.setText(content);
                        chatVOList.add(chatVO);
                        chatAdapter.notifyDataSetChanged();
                        chatRV.smoothScrollToPosition(chatVOList.size() - 1);//滚动到最新结果
                    });
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("msg", "============error===============" + s);
                    hideDialog();
                    getActivity().runOnUiThread(() -> new AppDialog(getActivity())
                            .message("\u6d88\u606f\u53d1\u9001\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u53d1\u9001\uff1f")
                            .negativeBtn("\u53d6\u6d88", AppDialog::dismiss)
                            .positiveBtn("\u91cd\u65b0\u53d1\u9001", dialog -> {
                                dialog.dismiss();
                                // The retry re-reads the input field, which still holds the text
                                // because it is only cleared on success.
                                sendMsgClick();
                            }).show());
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
            // The keyboard hides as soon as the send starts, without waiting for the result.
            AppUtil.hideInputMethod(contentET);

        }


    }

    /**
     * 选择拍照或者上传图片
     */
    @OnClick(R.id.choicePhotoLL)
    void sendPhotoClick() {
        // Request code 998 routes the picked image to the gallery branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //直接打开相册
        startActivityForResult(intent, 998);
        chatFaceView.closeChatView();
    }


    private void sendVoice(final float seconds, final String filePath) {

        if (filePath == null) {
            ToastUtils.showShortToast(getActivity(), "\u53d1\u9001\u8bed\u97f3\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            //拿到数据发送环信
            EMMessage videoMessage = EMMessage.createVoiceSendMessage(filePath, (int) seconds, userSelect.getLoginId());

            if (isChatGroup) {
                videoMessage.setChatType(EMMessage.ChatType.GroupChat);
            }

            showDialog();

            //发送消息
            EMClient.getInstance().chatManager().sendMessage(videoMessage);
            //设置消息发送回调监听
            videoMessage.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    hideDialog();

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The sent row points at the local recording path and, unlike text and
                            // image sends, does not scroll the list.
                            Chat chatVO = new Chat();
                            chatVO.setFileType("radio");
                            chatVO.setType(1);
                            chatVO.setAudioLength(Math.round(seconds));
                            chatVO.setPhotoUrl(App.account().currentUser().getAvatar());
                            chatVO.setAudioFile(filePath);
                            chatVOList.add(chatVO);
                            chatAdapter.notifyDataSetChanged();//刷新
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    hideDialog();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new AppDialog(getActivity())
                                    .message("\u8bed\u97f3\u53d1\u9001\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u53d1\u9001\uff1f")
                                    .negativeBtn("\u53d6\u6d88", AppDialog::dismiss)
                                    .positiveBtn("\u91cd\u65b0\u53d1\u9001", dialog -> {
                                        dialog.dismiss();
                                        // The retry resends the same file path and duration,
                                        // creating a new message.
                                        sendVoice(seconds, filePath);
                                    }).show();

                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }


    }

    //媒体软键盘问题的配置调节
    private void resetSendMsgRl() {
        final View decorView = getActivity().getWindow().getDecorView();
        // Each call adds another global-layout listener; none is ever removed.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //获取当前界面可视部分

            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int displayHight = rect.bottom - rect.top;
            int hight = decorView.getHeight();

            //计算得到兼容性的软键盘所占高度
            int keyboardHeight = hight - displayHight;
            double visibility = (double) displayHight / hight;

            // A visible height under 80% of the decor height counts as the keyboard being open:
            // with a decor height of 2000 and a visible height of 1200, the ratio is 0.6 and the
            // bottom margin becomes 800; with 1900 visible, the ratio is 0.95 and the margin is 0.
            boolean visible = visibility < 0.8 ? true : false;

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) input_layout.getLayoutParams();

            if (visible) {
                layoutParams.setMargins(0, 0, 0, keyboardHeight);
                input_layout.requestLayout();

            } else {
                layoutParams.setMargins(0, 0, 0, 0);
                input_layout.requestLayout();
            }
        });
    }

    /**
     * 获取屏幕高度
     *
     * @return
     */
    private int getScreenHeight() {
        // Returns the default display's height in pixels as reported by its DisplayMetrics.
        WindowManager manager = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

}
