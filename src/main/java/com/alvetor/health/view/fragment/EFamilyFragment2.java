/*
 * Runs a family chat screen: it fetches the user's families through a presenter and lists the
 * chosen family's members, plus a group-chat entry, in a horizontal contact list. It shows the
 * selected conversation's history in a chat list. Choosing a contact sets the static `user` target
 * and `isChatGroup`, then `initConversation` rebuilds `chatVOList` from the chat SDK through
 * `messageToChatVo`. The static `MsgBroadcast` receiver calls the same method for incoming
 * messages, which is why that list, the adapters, `user` and `loginInfo` are static. Text, image
 * and voice messages go out through `EMClient`, and a local `Chat` row is appended only after the
 * send succeeds. Voice is recorded with `MediaRecorder` on a single-thread executor while the
 * speak button is held. `initData` creates the presenters, adapters and executor that every
 * handler uses, so it has to run first.
 */
package com.alvetor.health.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.EMCallBack;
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
import com.alvetor.health.model.server.vo.Album;
import com.alvetor.health.model.server.vo.Chat;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.EFamilyPhotoAlbumPresenter;
import com.alvetor.health.presenter.FamilyAboutUserOperatePresenter;
import com.alvetor.health.presenter.FamilyUserGetPresenter;
import com.alvetor.health.util.AppUtil;
import com.alvetor.health.util.ImgUtil;
import com.alvetor.health.view.activity.efamily.EFamilyPhotoActivity;
import com.alvetor.health.view.adapter.EFamilyChatAdapter;
import com.alvetor.health.view.adapter.EFamilyContactChatAdapter;
import com.alvetor.health.view.adapter.EFamilyPhotoAlbumAdapter;
import com.alvetor.health.view.biaoqing.ChatFaceView;
import com.alvetor.health.view.activity.efamily.VideoActivity;
import com.alvetor.health.view.view.IFamilyAboutUserOperate;
import com.alvetor.health.view.view.IFamilyUserGet;
import com.alvetor.health.view.widget.AppDialog;
import com.alvetor.health.view.widget.PopupWindowFamilyUserGroupChoice;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EFamilyFragment2 extends BaseFragment implements IFamilyUserGet, PopupWindowFamilyUserGroupChoice.ChoiceUserListener,TextWatcher, IFamilyAboutUserOperate {

    private static final String TAG = "EChatFragment";
    @BindView(R.id.contactRV)
    RecyclerView contactRV;
    @BindView(R.id.chatRV)
    RecyclerView chatRV;
    @BindView(R.id.contentET)
    EditText contentET;
    @BindView(R.id.sendMsgBTN)
    Button sendMsgBTN;
    @BindView(R.id.speckBtn)
    Button speckBtn;
    @BindView(R.id.chatFaceContainer)
    LinearLayout chatFaceContainer;
    @BindView(R.id.changeIV)
    ImageView changeIV;
    @BindView(R.id.arrowIV)
    ImageView arrowIV;
    @BindView(R.id.rightTV)
    TextView rightTV;
    @BindView(R.id.exitGroupBtn)
    TextView exitGroupBtn;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Created in initData over chatFaceContainer and contentET; the emoji button opens or closes
     * it.
     */
    private ChatFaceView chatFaceView;

    /**
     * Built lazily by showDialog and reused for every later image send and chat login.
     */
    private MaterialDialog progressDialog;

    /**
     * Picks the branch of sendMsgClick: false sends the trimmed contentET text, true sends the
     * last recorded audioFile.
     */
    private boolean changeFlag;//change = true 显示语音
    /**
     * When true, outgoing text, voice and image messages get ChatType.GroupChat. It is set true
     * for contact position 0 and whenever setChatContactData picks its first entry.
     */
    private boolean isChatGroup = true; // 是否是群聊
    /**
     * Stays false until the first family's contacts are loaded; getFamilyUserSuccess rebuilds the
     * contact list only while it is false, and userExitFamilySuccess resets it.
     */
    private boolean fistFlag;

    /**
     * These fields are static so the static messageToChatVo and MsgBroadcast can reach the current
     * adapter, list, target and login without a fragment instance.
     */
    private static EFamilyContactChatAdapter eFamilyContactChatAdapter;
    private static EFamilyChatAdapter chatAdapter;
    /**
     * A single thread runs the record start and stop tasks one after another in submission order,
     * so a stop never overlaps the start it follows.
     */
    private ExecutorService executorService;
    private long startRecordTime;
    private long stopRecordTime;
    /**
     * The current chat target: a family member, or the inserted group entry whose loginId is the
     * family's chat group id.
     */
    private static User user;
    private static Login loginInfo;
    /**
     * The family whose members are shown; exitGroupClick and the group entry's loginId both read
     * it.
     */
    private static Family temFamily;

    private static List<Chat> chatVOList;

    /**
     * Holds the conversation most recently fetched by the click handler, setChatContactData or
     * initConversation.
     */
    private EMConversation mConversation;

    private EFamilyPhotoAlbumAdapter albumAdapter;

    private List<Album> albumVOList;
    private EFamilyPhotoAlbumPresenter presenter;

    private FamilyUserGetPresenter familyUserGetPresenter;
    private FamilyAboutUserOperatePresenter familyAboutUserOperatePresenter;

    private PopupWindowFamilyUserGroupChoice popupWindowFamilyUserGroupChoice;
    /**
     * The last list from getFamilyUserSuccess; choiceFamily offers it in the popup.
     */
    private List<Family> familyList;

    // 以下是录音的相关设置
    private File audioFile;
    /**
     * Non-null only between doStart and releaseRecorder.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Whole seconds of the last recording, set by doStop and passed to createVoiceSendMessage.
     */
    private int second;

    @Override
    public int viewResID() {
        return R.layout.fragment_efamily_2;
    }

    @Override
    public void initData() {
        // Login info is re-read from the local database each time; sending, messageToChatVo and
        // the chat login in onActivityCreated use it.
        loginInfo =  LoginDBHelper.getInstance().queryLoginInfo();
        // The presenters are created once and reused on later calls. Both get this fragment as
        // their view and the host cast to RxAppCompatActivity, so the host must be of that type.
        if(familyUserGetPresenter == null){
            familyUserGetPresenter = new FamilyUserGetPresenter(this, (RxAppCompatActivity)getActivity());
        }
        if(familyAboutUserOperatePresenter == null){
            familyAboutUserOperatePresenter = new FamilyAboutUserOperatePresenter(this,(RxAppCompatActivity)getActivity());
        }

        // The adapters are rebuilt on every call, replacing the static references the receiver
        // uses.
        eFamilyContactChatAdapter = new EFamilyContactChatAdapter(getContext());
        contactRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        contactRV.setAdapter(eFamilyContactChatAdapter);

        // A fresh list on each call; chatAdapter is built on it below, and every send callback
        // appends to it.
        chatVOList = new ArrayList<>();

        eFamilyContactChatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loop marks only the clicked item as checked and unchecks the rest. The
                // clicked user becomes the target, loses its red dot, and has its conversation
                // marked read.
                List<User> userList = eFamilyContactChatAdapter.getData();
                if (userList != null && userList.size() > 0) {
                    for (int i = 0; i < userList.size(); i++) {
                        if (position == i) {
                            // 发送未读消息广播
                            Intent intent = new Intent("com.alvetor.health.view.UnReadMsgBroadcast");
                            // Announces the unread-message action so any receiver registered for
                            // it can refresh its unread state.
                            getActivity().sendBroadcast(intent);

                            user = userList.get(i);
                            user.setShowRedPointFlag(false);
                            userList.get(i).setChecked(true);

                            mConversation = EMClient.getInstance().chatManager().getConversation(user.getLoginId(), null, true);
                            // 全部标记为已读
                            mConversation.markAllMessagesAsRead();
                        } else {
                            userList.get(i).setChecked(false);
                        }
                    }

                    // Position 0 is treated as group chat because setChatContactData inserts the
                    // group entry at index 0.
                    if (position == 0) {
                        isChatGroup = true;   // 是否是群聊 true 是 ,false 不是群聊
                    } else {
                        isChatGroup = false;
                    }

                    // Redraws the checked and red-dot states changed in the loop, then the history
                    // of the new target is loaded.
                    eFamilyContactChatAdapter.notifyDataSetChanged();

                    initConversation();
                }
            }
        });

        chatAdapter = new EFamilyChatAdapter(chatVOList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The list fills from the bottom so the newest messages, appended last, stay in view.
        linearLayoutManager.setStackFromEnd(true);
        chatRV.setLayoutManager(linearLayoutManager);
        chatRV.setAdapter(chatAdapter);

        //初始化表情选择逻辑
        chatFaceView = new ChatFaceView(chatFaceContainer, contentET, getActivity());
        executorService = Executors.newSingleThreadExecutor();

        // The fragment is its own TextWatcher; afterTextChanged recolors the send button.
        contentET.addTextChangedListener(this);

    }

    /**
     * 转到相册
     */
    @OnClick(R.id.functionIV2)
    void Turn_photo_album(){
        Intent intent = new Intent(getActivity(), EFamilyPhotoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A family is refetched on reveal only while none is chosen yet, whereas onResume
        // refetches every time.
        if(!hidden && temFamily == null){
            familyUserGetPresenter.getFamilyUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
       familyUserGetPresenter.getFamilyUserInfo();
    }

    // 唤起输入法
    @OnClick(R.id.showInputMethodBTN)
    void showInputMethodClick() {
        AppUtil.showInputMethod(contentET);
    }

    @OnClick(R.id.sendMsgBTN)
    void sendMsgClick() {

        // Each send path needs a target, because the message is addressed to user.getLoginId().
        if(user == null){
            ToastUtils.showShortToast(getActivity(),"请选择发送用户");
            return;
        }

        if (!changeFlag) {
            // The text is trimmed, so input of only spaces counts as empty and is refused.
            final String content = contentET.getText().toString().trim();
            // 发送的文字
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShortToast(getActivity(), "发送内容不能为空");
                return;
            }

            //创建文本消息体
            final EMMessage message = EMMessage.createTxtSendMessage(content, user.getLoginId());
            if (isChatGroup) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            }
            // The SDK reports the result through this callback. The UI work is posted with
            // runOnUiThread, so it runs on the main thread whichever thread the callback comes on.
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.e(TAG, "发送消息成功");
                    // Stops when the fragment is no longer attached, since there is no activity to
                    // post to.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The input is cleared only on success, so text from a failed send
                            // stays in the box.
                            contentET.setText("");
                            Chat chatVO = new Chat();
                            chatVO.setFileType("text");
                            // Type 1 marks the row as sent by the logged-in user, the same value
                            // messageToChatVo gives messages from loginInfo's login name.
                            chatVO.setType(1);
                            chatVO.setPhotoUrl(loginInfo.getAvatarUrl());
                            chatVO.setText(content);
                            chatVOList.add(chatVO);
                            chatAdapter.setNewData(chatVOList);
                        }
                    });
                }

                @Override
                public void onError(int code, String error) {
                    Log.e(TAG, "code=" + code + ",error=" + error);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(getActivity(), "发送消息失败");
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
            // Queues the message; one of the callbacks above fires later.
            EMClient.getInstance().chatManager().sendMessage(message);

            // The keyboard is hidden right after queueing, before the result is known.
            AppUtil.hideInputMethod(contentET);
        } else {
            // 发送语音
            if (audioFile == null) {
                // Reached when nothing was recorded, or the recording was cleared by a mode switch
                // or recordFail.
                ToastUtils.showShortToast(getActivity(), "发送语音不能为空");
                return;
            }
            // Sends the last recording's file path with its length in seconds from doStop.
            final EMMessage videoMessage = EMMessage.createVoiceSendMessage(audioFile.getAbsolutePath(), second, user.getLoginId());
            if (isChatGroup) {
                videoMessage.setChatType(EMMessage.ChatType.GroupChat);
            }
            // Grays the send button again; stopRecord turned it blue when the recording ended.
            sendMsgBTN.setBackgroundResource(R.drawable.corner_btn_gray);

            // 发送成功后的处理
            videoMessage.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.e(TAG, "发送消息成功");
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Chat chatVO = new Chat();
                            chatVO.setFileType("radio");
                            chatVO.setType(1);
                            chatVO.setPhotoUrl(loginInfo.getAvatarUrl());
                            // The path is read before audioFile is cleared on the next line. On
                            // error audioFile is kept, so the same recording can be sent again.
                            chatVO.setAudioFile(audioFile.getAbsolutePath());
                            chatVOList.add(chatVO);
                            chatAdapter.setNewData(chatVOList);
                            audioFile = null; // 将录音文件置为空 即 释放录音文件
                        }
                    });
                }

                @Override
                public void onError(int code, String error) {
                    Log.e(TAG, "code=" + code + ",error=" + error);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(getActivity(), "发送消息失败");
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
            EMClient.getInstance().chatManager().sendMessage(videoMessage);
        }
    }

    @OnClick(R.id.sendPhotoIV)
    void sendPhotoClick() {
        // 照片发送
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 998 is matched in onActivityResult to handle the picked gallery image.
        startActivityForResult(intent, 998); // 打开系统相册,并订阅要获取的图片资源
    }

    @OnClick(R.id.takePhotoIV)
    void takeCamera() {
        // 自己拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 999 is matched in onActivityResult, which reads the camera bitmap from the
        // "data" extra.
        startActivityForResult(intent, 999);
    }

    // 表情点击
    @OnClick(R.id.sendBiaoqingIV)
    void sendBiaoQingClick() {
        // 切换文字输入
        changeFlag = false;
        // Going to emoji input forces text mode, discards any recording and clears the input
        // before the face panel is toggled.
        audioFile = null;
        contentET.setText("");
        speckBtn.setVisibility(View.GONE);
        contentET.setVisibility(View.VISIBLE);
        changeIV.setImageResource(R.drawable.e_radio);

        // 表情加载
        chatFaceView.openOrCloseChatView();
    }

    // 视频通话
    @OnClick(R.id.callVideoBtn)
    void callVideoClick() {
        if(user == null){
            ToastUtils.showShortToast(getActivity(),"请选择发送用户");
            return;
        }

        // Starts the call screen for the selected target's login id.
        VideoActivity.startTelActivity(1, user.getLoginId(), getActivity());

    }

    // 切换语音与文字输入
    @OnClick(R.id.radioIV)
    void sendRadioClick() {
        // Each switch clears both audioFile and the text, so nothing from the other mode can be
        // sent by mistake.
        if (!changeFlag) {
            changeFlag = true;
            audioFile = null;
            contentET.setText("");
            speckBtn.setVisibility(View.VISIBLE);
            contentET.setVisibility(View.GONE);
            changeIV.setImageResource(R.drawable.keybord_icon);
        } else {
            changeFlag = false;
            audioFile = null;
            contentET.setText("");
            speckBtn.setVisibility(View.GONE);
            contentET.setVisibility(View.VISIBLE);
            changeIV.setImageResource(R.drawable.voice_icon);
        }
    }

    // 录音点击事件
    @OnTouch(R.id.speckBtn)
    public boolean speckClick(MotionEvent motionEvent) {
        // Pressing starts a recording and lifting or cancelling stops it. Returning true consumes
        // the event, so the button keeps getting the rest of the gesture.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecord();
                break;
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
        }
        return true;
    }

    // 退出家庭按钮
    @OnClick(R.id.exitGroupBtn)
    void exitGroupClick(){
        // Asks for confirmation first; the presenter reports back through userExitFamilySuccess or
        // userExitFamilyFailed.
        new AppDialog(getActivity())
                .message("是否确定退出家庭")
                .negativeBtn("取消", new AppDialog.OnClickListener() {
                    @Override
                    public void onClick(AppDialog appDialog) {
                        appDialog.dismiss();
                    }
                })
                .positiveBtn("确定", new AppDialog.OnClickListener() {
                    @Override
                    public void onClick(AppDialog appDialog) {
                        appDialog.dismiss();

                        if(temFamily == null){
                            ToastUtils.showShortToast(getActivity(),"没有获取到家庭信息");
                            return;
                        }
                        // Exits using the logged-in account id and the id of the family currently
                        // shown.
                        familyAboutUserOperatePresenter.userExitFamily(loginInfo.getAId(),temFamily.getAgId());

                    }
                })
                .show();
    }

    // 选择家庭群
    @OnClick(R.id.chooceFamilyLL)
    void choiceFamily(){
        // The popup lists the fetched families; the one picked comes back through choiceUser.
        if(familyList != null && familyList.size() > 0){
            popupWindowFamilyUserGroupChoice = new PopupWindowFamilyUserGroupChoice(getActivity(),familyList);
            popupWindowFamilyUserGroupChoice.setChoiceUserListener(this);
            popupWindowFamilyUserGroupChoice.show(view);
        }else{
            ToastUtils.showShortToast(getActivity(),"没有获取到家庭信息");
        }
    }


    @Override
    public void getFamilyUserSuccess(List<Family> familyList) {
        this.familyList = familyList;

        // For a null or empty result only familyList is stored and the screen stays as it was.
        if(familyList != null && familyList.size() > 0){
            // On the first load, or when no family is held, the account's current family is taken.
            // If that is null, the first family in the list is used.
            if(!fistFlag || temFamily == null){
                temFamily = App.account().currentFamily();
            }

            if(temFamily == null){
                temFamily = familyList.get(0);
            }
            rightTV.setText(temFamily.getGroupName());

            // Contacts are rebuilt only on the first load; later refreshes, such as every
            // onResume, just update the title. After an exit, fistFlag is false again, so the next
            // load rebuilds them.
            if(!fistFlag){
                fistFlag = true;
                List<User> userList = temFamily.getUsers();
                setChatContactData(userList);
            }
        }
    }

    @Override
    public void choiceUser(Family family) {
        // temFamily is replaced even for a null family, but the title and contacts change only
        // when the family and its group name are non-null.
        temFamily = family;
        if(family != null && family.getGroupName() != null){
            rightTV.setText(family.getGroupName());
            List<User> userList = family.getUsers();
            setChatContactData(userList);
        }
    }

    /**
     * Builds the contact row. It drops the logged-in user's own entry, flags members with unread
     * messages, ensures a group entry at index 0 and selects the first entry.
     */
    private void setChatContactData(List<User> userList){
        if (userList != null && userList.size() > 0) {

            // Removes through the iterator, which allows deleting while looping without a
            // ConcurrentModificationException.
            for(Iterator<User> iterator = userList.iterator(); iterator.hasNext();){
                User user = iterator.next();
                if(user.getLoginId().equals(loginInfo.getLoginName())){
                    iterator.remove();
                }
            }

            boolean hasGroupEntry = false;
            for (User user : userList) {

                // An entry with this exact name is taken as an existing group entry, so no second
                // one is inserted.
                if ("群聊".equals(user.getName())) {
                    hasGroupEntry = true;
                }

                mConversation =  EMClient.getInstance().chatManager().getConversation(user.getLoginId(), null,true);

                // Any unread count above zero turns on that member's red dot.
                int unreadMsgCount = mConversation.getUnreadMsgCount();

                LogUtils.e("info","未读消息：unreadMsgCount="+unreadMsgCount);
                if(unreadMsgCount > 0){
                    user.setShowRedPointFlag(true);
                }
            }

            if (!hasGroupEntry) {
                User user = new User();
                user.setName("群聊");
                user.setChecked(true);
                // The group entry's loginId is the family's chat group id, so a message addressed
                // to it with GroupChat type goes to the group.
                user.setLoginId(temFamily.getChatGroupId());
                userList.add(0, user);
            }

            eFamilyContactChatAdapter.setNewData(userList);

            // Always starts in group mode with the first entry, which is the inserted group entry
            // when one was added.
            user = userList.get(0);
            isChatGroup = true;
            initConversation();
        }else{
            List<User> userList1 = new ArrayList<User>();
            eFamilyContactChatAdapter.setNewData(userList1);

            // Removing the list from itself empties the shared chat list in place before the
            // adapter is redrawn.
            chatVOList.removeAll(chatVOList);
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFamilyUserFailed(String error) {
        ToastUtils.showLongToast(getActivity(), error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: -1 is Activity.RESULT_OK. On SDK 19 and later a different helper turns
        // the returned data into a bitmap.
        if (requestCode == 998 && resultCode == -1 && null != data) {
            Bitmap bitmap;
            // 如果是4.4手机则使用这个
            if (Build.VERSION.SDK_INT >= 19) {
                bitmap = ImgUtil.handleImageOnKitKat(getActivity(), data);
            }
            // 4.4以下,则使用此方法
            else {
                bitmap = ImgUtil.handleImageBeforeKitKat(getActivity(), data);
            }
            if (bitmap != null) {
                sendImage(bitmap);
            } else {
                ToastUtils.showShortToast(getActivity(), "文件不存在");
            }
        }
        // 照相机拍照的回调
        if (requestCode == 999 && null != data && data.getExtras() != null) {
            // The camera result gives its image as a Bitmap under the "data" extra.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                sendImage(bitmap);
            } else {
                ToastUtils.showShortToast(getActivity(), "文件不存在");
            }
        }
    }

    /**
     * 发送图片
     *
     * @param bitmap
     */
    private void sendImage(Bitmap bitmap) {
        // The bitmap is written to a file before the target check, and that file's path is what
        // the SDK sends.
        final File file = ImgUtil.bitmapToFile(bitmap);

        if(user == null){
            ToastUtils.showShortToast(getActivity(),"请选择发送用户");
            return;
        }

        if (file != null) {
            // 创建图片消息体, 参数1图片文件路径, false 按图片原始大小还是缩放后大小发送
            final EMMessage message = EMMessage.createImageSendMessage(file.getAbsolutePath(), false, user.getLoginId());
            if (isChatGroup) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            }
            // The dialog blocks the screen until onSuccess or onError hides it.
            showDialog();
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            Chat chatVO = new Chat();
                            chatVO.setType(1);
                            chatVO.setPhotoUrl(loginInfo.getAvatarUrl());
                            chatVO.setFileType("image");
                            // The local file path is used as the thumbnail for the sender's own
                            // row, while received images use the remote thumbnail URL.
                            chatVO.setThumbnailUrl(file.getAbsolutePath());
                            chatVOList.add(chatVO);
                            chatAdapter.setNewData(chatVOList);
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            ToastUtils.showShortToast(getActivity(), "发送图片失败");
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
            EMClient.getInstance().chatManager().sendMessage(message);
        } else {
            ToastUtils.showShortToast(getActivity(), "文件不存在");
        }
    }

    /**
     * 加载聊天记录
     */
    private void initConversation() {
        // Clears the list, then refills it from the target's stored conversation through
        // messageToChatVo. It needs user to be non-null.
        chatVOList.removeAll(chatVOList);
        chatAdapter.notifyDataSetChanged();

        mConversation = EMClient.getInstance().chatManager().getConversation(user.getLoginId(), null, true);

        List<EMMessage> messages = mConversation.getAllMessages();

        if (messages != null && messages.size() > 0) {
            messageToChatVo(messages);
        } else {
            chatVOList.removeAll(chatVOList);
            chatAdapter.setNewData(chatVOList);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The send button turns blue when the trimmed text is non-empty and gray otherwise.
        String content = contentET.getText().toString().trim();
        if (!StringUtils.isEmpty(content)) {
            sendMsgBTN.setBackgroundResource(R.drawable.corner_home_bg_blue);
        } else {
            sendMsgBTN.setBackgroundResource(R.drawable.corner_btn_gray);
        }
    }

    @Override
    public void userExitFamilySuccess() {
        // Resetting fistFlag makes the refetch pick the current family again and rebuild the
        // contacts.
        fistFlag = false;
        familyUserGetPresenter.getFamilyUserInfo();
        ToastUtils.showShortToast(getActivity(),"成功退出家庭");
    }

    @Override
    public void userExitFamilyFailed(String error) {
        ToastUtils.showShortToast(getActivity(),error);
    }

    @Override
    public void setUserPermissionSuccess(Integer openInd) {

    }

    @Override
    public void setUserPermissionFailed(String error) {

    }

    /**
     * 接收新消息
     */
    public static class MsgBroadcast extends BroadcastReceiver {
        /**
         * A static receiver with no fragment instance. It casts the serializable "messages" extra
         * to a message list and hands it to messageToChatVo, which works on the static fields.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){

                List<EMMessage> messages = (List<EMMessage>)intent.getSerializableExtra("messages");
                messageToChatVo(messages);
            }
        }
    }

    /**
     * Turns SDK messages into Chat rows appended to the shared list.
     */
    public static void messageToChatVo(List<EMMessage> messages) {
        if (messages != null && messages.size() > 0) {
            for (EMMessage message : messages) {
                EMMessage.Type type = message.getType();

                if (type != null) {
                    try {
                        String from = message.getFrom();
                        String to = message.getTo();

                        Chat chatVO = new Chat();

                        // Sender match: messages from the logged-in login name get type 1 and the
                        // own avatar. Messages from the target get type 0 only when the recipient
                        // id is shorter than 12 characters. Messages addressed to the target, such
                        // as a member posting to the group id, get type 0 with the target's
                        // avatar.
                        if (from != null && from.equals(loginInfo.getLoginName())) {
                            chatVO.setType(1);
                            chatVO.setPhotoUrl(loginInfo.getAvatarUrl());
                        } else if (from != null && from.equals(user.getLoginId())) {
                            if (to != null && to.length() < 12) {
                                chatVO.setType(0);
                                chatVO.setPhotoUrl(user.getAvatar());
                            }
                        } else if (to != null && to.equals(user.getLoginId())) {
                            // group medssage
                            chatVO.setType(0);
                            chatVO.setPhotoUrl(user.getAvatar());
                        }

                        // The body is mapped by type: text keeps its string, an image its
                        // thumbnail URL and a voice message its remote URL. Any other type leaves
                        // fileType unset.
                        if (type.equals(EMMessage.Type.TXT)) {
                            // 文本
                            EMTextMessageBody playMessageBody = (EMTextMessageBody) message.getBody();
                            chatVO.setFileType("text");
                            chatVO.setText(playMessageBody.getMessage());
                        } else if (type.equals(EMMessage.Type.IMAGE)) {
                            // 图片, localUrl 查看原图使用的View,  thumbnailUrl 是用来表示缩略图
                            EMImageMessageBody playMessageBody = (EMImageMessageBody) message.getBody();
                            chatVO.setFileType("image");
                            String remoteUrl = playMessageBody.getThumbnailUrl();
                            chatVO.setThumbnailUrl(remoteUrl);
                        } else if (type.equals(EMMessage.Type.VOICE)) {
                            EMVoiceMessageBody playMessageBody = (EMVoiceMessageBody) message.getBody();
                            chatVO.setFileType("radio");
                            String remoteUrl = playMessageBody.getRemoteUrl();
                            chatVO.setAudioFile(remoteUrl);
                        }
                        // A message that matched none of the sender rules has no type and is
                        // dropped, so messages for other conversations don't appear.
                        if (chatVO.getType() != null ) {//普通消息
                            chatVOList.add(chatVO);
                        }
                    } catch (Exception e) {
                        // Failures are caught per message, so one bad message does not stop the
                        // rest of the list.
                        e.printStackTrace();
                    }
                }

                // The adapter is refreshed after each message, and skipped when no adapter exists
                // yet.
                if(chatAdapter != null){
                    chatAdapter.setNewData(chatVOList);
                }
            }
        }
    }

    // 开始说话
    private void startRecord() {
        // The label changes at once on the calling thread, while the recorder work runs on the
        // executor.
        speckBtn.setText("正在说话");
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Any leftover recorder is released before a new one is started.
                releaseRecorder();
                boolean success = doStart();
                if (!success) {
                    recordFail();
                }
            }
        });
    }

    // 结束说话
    private void stopRecord() {
        speckBtn.setText("按住说话");
        // The send button turns blue as soon as the press ends, before the stop result is known.
        sendMsgBTN.setBackgroundResource(R.drawable.corner_home_bg_blue);
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // The recorder is released even when stopping fails.
                boolean success = doStop();
                if (!success) {
                    recordFail();
                }
                releaseRecorder();
            }
        });
    }

    private boolean doStart() {
        try {
            // Each recording gets a new file named by the current millisecond under the external
            // storage directory, with its folders created first.
            mediaRecorder = new MediaRecorder();// new出MediaRecorder对象
            audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kczy/video/" + System.currentTimeMillis() + ".mp3");
            audioFile.getParentFile().mkdirs();
            audioFile.createNewFile();
            // 设置MediaRecorder的音频源为麦克风
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置音频文件的格式：
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 采样率
            mediaRecorder.setAudioSamplingRate(44100);
            // 音频文件的编码：AAC为编码
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 音频比特率
            mediaRecorder.setAudioEncodingBitRate(96000);
            // 设置输出文件的路径：
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            // 准备、开始
            mediaRecorder.prepare();
            mediaRecorder.start();
            // 获取开始时间
            startRecordTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private boolean doStop() {
        try {
            mediaRecorder.stop();
            // 获取结束时间
            stopRecordTime = System.currentTimeMillis();
            // Integer division drops the fraction, so 1999 ms gives 1 second and anything under
            // 1000 ms gives 0.
            second = (int) ((stopRecordTime - startRecordTime) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void recordFail() {
        // A failed recording is discarded so it cannot be sent.
        audioFile = null;

        // Called from the executor thread, so the toast is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShortToast(getActivity(), "录音失败");
            }
        });
    }

    // 释放录音器
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // Releasing frees the recorder, and nulling it makes a second call do nothing.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow drops queued recorder tasks before the recorder itself is released.
        executorService.shutdownNow();
        releaseRecorder();
    }

    /**
     * 显示等待
     */
    private void showDialog() {
        if (progressDialog == null) {
            // The dialog is built once as an indeterminate spinner that the user cannot dismiss;
            // later calls only re-show it.
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .content("请稍后…")
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * 隐藏等待
     */
    private void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 自定义环信登录UI,验证是否还存在登录记录
        if(loginInfo.getEasemobLoginId() != null){
            String currentUser = EMClient.getInstance().getCurrentUser();
            if (currentUser != null && !currentUser.equals(loginInfo.getEasemobLoginId())) {
                EMClient.getInstance().logout(true);
                currentUser = null;
            }
            if (currentUser == null) {
                // 登录环信
                showDialog();
                EMClient.getInstance().login(loginInfo.getEasemobLoginId(), loginInfo.getEasemobPassword(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        reloadData();
                        hideDialog();
                    }

                    @Override
                    public void onError(int i, String s) {
                        hideDialog();
                        reloadData();
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
            }
        }
    }
    /**
     * 需要重新加载数据时,调用这个函数
     */
    private void reloadData() {

    }

}
