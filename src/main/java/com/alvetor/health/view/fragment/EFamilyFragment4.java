/*
 * Runs the family chat and family photo album screen. Presenters fetch the user's families; one
 * family is chosen and turned into a horizontal contact strip, whose first entry stands for the
 * family's group chat and whose other entries are the other members. Picking an entry loads that
 * conversation from the EMClient chat SDK into the chat list. Text, voice and image sends each go
 * through EMClient with a status callback: on success it adds a local row, on error it offers a
 * resend. onResume relies on the presenters that initData creates.
 */
package com.alvetor.health.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.alvetor.health.view.activity.efamily.EFamilyPhotoListActivity;
import com.alvetor.health.view.activity.efamily.VideoActivity;
import com.alvetor.health.view.adapter.EFamilyChatAdapter;
import com.alvetor.health.view.adapter.EFamilyContactChatAdapter;
import com.alvetor.health.view.adapter.EFamilyPhotoAlbumAdapter;
import com.alvetor.health.view.biaoqing.ChatFaceView;
import com.alvetor.health.view.view.IEFamilyPhotoAlbum;
import com.alvetor.health.view.view.IFamilyAboutUserOperate;
import com.alvetor.health.view.view.IFamilyUserGet;
import com.alvetor.health.view.widget.AppDialog;
import com.alvetor.health.view.widget.PopupWindowAlbumAdd;
import com.alvetor.health.view.widget.PopupWindowFamilyUserGroupChoice;
import com.alvetor.health.view.widget.RecordButton;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 * 家庭相册
 */
public class EFamilyFragment4 extends BaseUserFragment implements IFamilyUserGet, IEFamilyPhotoAlbum,
        PopupWindowFamilyUserGroupChoice.ChoiceUserListener, PopupWindowAlbumAdd.NewAlbumSuccessListener ,TextWatcher,IFamilyAboutUserOperate{

    private static final String TAG = "EFamilyFragment";

    @BindView(R.id.titleTV)
    TextView titleTV;

    /**
     * Horizontal strip of chat targets, backed by userSelectList.
     */
    @BindView(R.id.contactRV)
    RecyclerView contactRV;
    /**
     * The selection fields userSelect and temUserGroupVO are static, so they are shared by every
     * instance of this fragment and outlive any single one. clearData and reloadUserInfo reset them.
     */
    private EFamilyContactChatAdapter eFamilyContactChatAdapter;

    @BindView(R.id.chatRV)
    RecyclerView chatRV;//聊天列表
    /**
     * Renders chatVOList. messageToChatVo hands the same list back through setNewData, so the
     * adapter and this fragment share one list.
     */
    private EFamilyChatAdapter chatAdapter;
    /**
     * Rows shown in the chat. Type 1 marks a message sent by the logged-in account and type 0 one
     * from someone else, in the send callbacks and in both message converters.
     */
    private List<Chat> chatVOList;

    @BindView(R.id.albumRV)
    RecyclerView albumRV;
    private EFamilyPhotoAlbumAdapter albumAdapter;

    @BindView(R.id.tipView)
    ImageView tipView;
    /**
     * Shown while at least one family is loaded. no_family_layout_view is shown in its place when
     * the family fetch fails or returns nothing.
     */
    @BindView(R.id.familiy_layout)
    View familiy_layout_view;
    @BindView(R.id.no_family_layout)
    View no_family_layout_view;

    @BindView(R.id.rightTV)
    TextView rightTV;
    @BindView(R.id.changeIV)
    ImageView changeIV;
    @BindView(R.id.contentET)
    EditText contentET;
    @BindView(R.id.speckBtn)
    RecordButton speckBtn;
    @BindView(R.id.chatFaceContainer)
    LinearLayout chatFaceContainer;
    /**
     * Emoji panel that writes into contentET, built in initData and toggled by sendBiaoQingClick.
     */
    private ChatFaceView chatFaceView;
    @BindView(R.id.arrowIV)
    ImageView arrowIV;
    @BindView(R.id.sendMsgBTN)
    Button sendMsgBTN;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.exitGroupBtn)
    Button exitGroupBtn;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    /**
     * Chosen by the strip's click handler: true for the first entry (the group chat), false for a
     * member. Each send method then switches the message to GroupChat; otherwise it goes as a
     * one-to-one message to userSelect's login id.
     */
    public boolean isChatGroup=true;

    /**
     * Conversation keyed by userSelect's login id, fetched again on every initConversation run.
     */
    private EMConversation mConversation;
    /**
     * Callback fired at the end of each initConversation run, after the loaded messages have been
     * converted.
     */
    public interface FamiliyNotiInfo{
        void notifyData();
    }
    private EFamilyPhotoAlbumPresenter presenter;
    public FamiliyNotiInfo familiyUserNotiInfo;

    public void setFamiliyUserNotiInfo(FamiliyNotiInfo familiyUserNotiInfo) {
        this.familiyUserNotiInfo = familiyUserNotiInfo;
    }

    private PopupWindowFamilyUserGroupChoice popupWindowFamilyUserGroupChoice;
    private MaterialDialog progressDialog;
    private FamilyAboutUserOperatePresenter familyAboutUserOperatePresenter;
    private FamilyUserGetPresenter familyUserGetPresenter;
    /**
     * The current chat target. For the group chat it is a synthetic User whose login id holds the
     * family's chat group id, so every send addresses that id.
     */
    private static User userSelect;
    /**
     * Contact strip data. Index 0 is the synthetic group entry and the rest are members other than
     * the logged-in login name. The click handler keeps exactly one item checked, at selectIndex.
     */
    private List<User> userSelectList = new ArrayList<>();
    /**
     * The chosen family. Null means none has been chosen yet, and onHiddenChanged and onResume
     * then fetch families again.
     */
    private static Family temUserGroupVO;
    /**
     * Chat group id of the current family. showChartData compares message recipients against it,
     * and add_photo_info requires it.
     */
    private String groupID;
    /**
     * Static, so it is shared across instances. Each initData run refreshes it from LoginDBHelper,
     * and it supplies the account id, login name and avatar used throughout.
     */
    private static Login loginInfo;
    /**
     * True while the record button replaces the text field.
     */
    private boolean changeFlag;

    @Override
    public int viewResID() {
        return R.layout.fragment_efamliy_info_4;
    }

    @Override
    public void initData() {
        titleTV.setText("我的E家");
        // backLayout is also the click target of exitGroupClick; while it is invisible it receives
        // no taps.
        backLayout.setVisibility(View.INVISIBLE);
        loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
        // The null checks keep a single presenter of each kind when initData runs again.
        if (familyUserGetPresenter == null) {
            familyUserGetPresenter = new FamilyUserGetPresenter(this, (RxAppCompatActivity) getActivity());
        }
        if (presenter == null) {
            presenter = new EFamilyPhotoAlbumPresenter(this, (RxAppCompatActivity) getActivity());
        }
        if (familyAboutUserOperatePresenter == null) {
            familyAboutUserOperatePresenter = new FamilyAboutUserOperatePresenter(this, (RxAppCompatActivity) getActivity());
        }

        albumAdapter = new EFamilyPhotoAlbumAdapter(getActivity());
        // Albums are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        albumRV.setLayoutManager(gridLayoutManager);
        albumRV.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped album with request code 1. onActivityResult reloads the album
                // list when that screen returns result code 2.
                if (albumVOList != null && albumVOList.size() > 0) {
                    Intent intent = new Intent(getActivity(), EFamilyPhotoListActivity.class);
                    intent.putExtra("AlbumVO", (Serializable) albumVOList.get(position));
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtils.showShortToast(getActivity(), "没有获取到相册相关的信息");
                }
            }
        });

        // A long press asks for confirmation and then deletes through the presenter, and
        // deleteAlbumSuccess reloads the list. Returning true consumes the long press, so no click
        // fires after it.
        albumAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new AppDialog(getActivity()).message("确定删除该相册?").positiveBtn("确定", new AppDialog.OnClickListener() {
                    @Override
                    public void onClick(AppDialog appDialog) {
                        appDialog.dismiss();
                        // Reads the login again from the database; this local shadows the static
                        // field inside this listener.
                        Login loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
                        if (albumVOList != null && albumVOList.size() > 0) {
                            presenter.deleteAlbum(loginInfo.getAId(), albumVOList.get(position).getId());
                        } else {
                            ToastUtils.showShortToast(getActivity(), "没有获取到相关的相册信息");
                        }
                    }
                }).negativeBtn("取消", new AppDialog.OnClickListener() {
                    @Override
                    public void onClick(AppDialog appDialog) {
                        appDialog.dismiss();
                    }
                }).show();

                return true;
            }
        });

        //电子家庭聊天对象列表适配器
        eFamilyContactChatAdapter = new EFamilyContactChatAdapter(getContext());
        contactRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        contactRV.setAdapter(eFamilyContactChatAdapter);

        // Position 0 is the group entry: tapping it refreshes groupID and sets isChatGroup, and
        // any other position switches to one-to-one chat. The checked flag then moves from the old
        // selectIndex to the tapped one, and the chat reloads. Example: selectIndex 0, tap 2 →
        // item 0 unchecked, item 2 checked, selectIndex 2, isChatGroup false.
        eFamilyContactChatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                userSelect = userSelectList.get(position);
                if (position == 0) {
                    groupID = userSelect.getLoginId();
                    isChatGroup=true;
                } else {
                    isChatGroup=false;
                }
                userSelectList.get(selectIndex).setChecked(false);
                userSelectList.get(position).setChecked(true);
                selectIndex = position;
                initConversation();
            }
        });
        chatVOList = new ArrayList<>();
        chatAdapter = new EFamilyChatAdapter(chatVOList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Stacks rows from the bottom so the newest message sits next to the input bar.
        linearLayoutManager.setStackFromEnd(true);
        chatRV.setLayoutManager(linearLayoutManager);
        chatRV.setAdapter(chatAdapter);

        //聊天输入框表情
        chatFaceView=new ChatFaceView(chatFaceContainer,contentET,getActivity());

        //ContentET监听文本变化
        contentET.addTextChangedListener(this);

        //语音回调
        speckBtn.normalText(R.string.str_recorder_normal).pressedText(R.string.str_recorder_recording)
                .cancelText(R.string.str_recorder_want_cancel).success(new RecordButton.RecordSuccess() {
            @Override
            public void onSuccess(int seconds, String filePath) {
                //发送语音消息
                sendVoice(seconds,filePath);
            }
        });
    }
    /**
     * Sends a recorded voice file to userSelect, showing the progress dialog until a callback
     * arrives. On success it adds a "radio" row of type 1 with the duration rounded (3.0 → 3); on
     * error it offers to call itself again with the same file and duration. Both callbacks post to
     * the main thread because they touch views.
     */
    private void sendVoice(float seconds,String filePath){
        if (filePath == null) {
            ToastUtils.showShortToast(getActivity(), "发送语音不能为空");
        } else if (userSelect == null) {
            ToastUtils.showShortToast(getActivity(), "请选择发送用户");
        } else {
            // The duration is truncated to whole seconds for the SDK. The recipient is
            // userSelect's login id, which is the chat group id when the group entry is selected.
            EMMessage videoMessage = EMMessage.createVoiceSendMessage(filePath, (int) seconds, userSelect.getLoginId());
            if (isChatGroup) {
                videoMessage.setChatType(EMMessage.ChatType.GroupChat);
            }
            showDialog();
            videoMessage.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            Chat chatVO = new Chat();
                            chatVO.setFileType("radio");
                            chatVO.setType(1);
                            chatVO.setAudioLength(Math.round(seconds));
                            chatVO.setPhotoUrl(loginInfo.getAvatarUrl());
                            chatVO.setAudioFile(filePath);
                            chatVOList.add(chatVO);
                            chatAdapter.notifyDataSetChanged();
                        }
                    });

                }

                @Override
                public void onError(int code, String error) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            new AppDialog(getActivity())
                                    .message("语音发送失败，是否重新发送？")
                                    .negativeBtn("取消", new AppDialog.OnClickListener() {
                                        @Override
                                        public void onClick(AppDialog appDialog) {
                                            appDialog.dismiss();
                                        }
                                    }).positiveBtn("重新发送", new AppDialog.OnClickListener() {
                                @Override
                                public void onClick(AppDialog appDialog) {
                                    appDialog.dismiss();
                                    // Each retry builds and sends a fresh message.
                                    sendVoice(seconds,filePath);
                                }
                            }).show();
                        }
                    });

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
            // The status callback is attached above, before the send starts, so no status change
            // is missed.
            EMClient.getInstance().chatManager().sendMessage(videoMessage);
        }
    }

    /**
     * Clears the chosen family. The target and the strip are cleared only when a target was set,
     * so the next onResume sees no target and fetches again.
     */
    public void clearData(){
        temUserGroupVO=null;
        if(userSelect!=null){
            userSelect=null;
            userSelectList.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches families when there is no target or the strip is empty. The dialog shown here is
        // hidden by getFamilyUserSuccess.
        if(userSelect==null||userSelectList.size()==0){
            familyUserGetPresenter.getFamilyUserInfo();
            showDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a single non-cancelable, indeterminate progress dialog on first use and reuses it
     * after that. Calling it while the dialog is up does nothing, so overlapping sends share one
     * dialog and the first hideDialog dismisses it.
     */
    private void showDialog() {
        if (progressDialog == null) {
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
     * Does nothing when the dialog was never built or is already hidden.
     */
    private void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the fragment becomes visible, families are fetched only if none is chosen, for
        // example after clearData or after leaving a family.
        if (!hidden) {
            if (temUserGroupVO == null) {
                familyUserGetPresenter.getFamilyUserInfo();
            }
        }
    }

    /**
     * Albums the grid listeners look up by position; both listeners show a toast when it is null
     * or empty.
     */
    private List<Album> albumVOList;
    /**
     * Index of the checked entry in userSelectList; setChatContactData resets it to 0.
     */
    private int selectIndex = 0;
    /**
     * Families from the last successful fetch, listed by choiceFamily.
     */
    private List<Family> userGroupVOList;

    /**
     * 添加照片信息
     */
    @OnClick(R.id.add_photo_img)
    void add_photo_info() {
        // groupID is set only once a family with members has been loaded. The popup creates the
        // album under that family's agId and reports success back to this fragment.
        if (groupID != null) {
            PopupWindowAlbumAdd popupWindowAlbumAdd = new PopupWindowAlbumAdd(getActivity());
            popupWindowAlbumAdd.setAgId(temUserGroupVO.getAgId());
            popupWindowAlbumAdd.setNewAlbumSuccessListener(this);
            popupWindowAlbumAdd.show(view);
        }
    }

    @OnClick(R.id.rightTV)
    void showInputMethodClick(){
        // A tap on the family name label opens the keyboard on the text field.
        AppUtil.showInputMethod(contentET);
    }
    /**
     * 发送消息
     */
    @OnClick(R.id.sendMsgBTN)
    void sendMsgClick() {
        // Sends the trimmed text ("  hi " → "hi") and rejects an empty result. On success it
        // clears the field, adds a type-1 text row and scrolls to it, returning early if the
        // fragment is no longer attached. The resend choice calls this method again, which reads
        // the field afresh; the field is cleared only on success, so it still holds the text.
        if(userSelect==null) {
            ToastUtils.showShortToast(getActivity(), "请选择发送用户");
        }else{
            final String content = contentET.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShortToast(getActivity(), "发送内容不能为空");
            } else {
                showDialog();
                EMMessage message = EMMessage.createTxtSendMessage(content, userSelect.getLoginId());
                if (isChatGroup) {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                }
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideDialog();
                                contentET.setText("");
                                Chat chatVO = new Chat();
                                chatVO.setFileType("text");
                                chatVO.setType(1);
                                chatVO.setPhotoUrl(loginInfo.getAvatarUrl());
                                chatVO.setText(content);
                                chatVOList.add(chatVO);
                                chatAdapter.notifyDataSetChanged();
                                chatRV.smoothScrollToPosition(chatVOList.size()-1);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String error) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideDialog();
                                new AppDialog(getActivity())
                                        .message("消息发送失败，是否重新发送？")
                                        .negativeBtn("取消", new AppDialog.OnClickListener() {
                                            @Override
                                            public void onClick(AppDialog appDialog) {
                                                appDialog.dismiss();
                                            }
                                        }).positiveBtn("重新发送", new AppDialog.OnClickListener() {
                                    @Override
                                    public void onClick(AppDialog appDialog) {
                                        appDialog.dismiss();
                                        sendMsgClick();
                                    }
                                }).show();
                            }
                        });

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
                EMClient.getInstance().chatManager().sendMessage(message);
                // Hides the keyboard right after sending, without waiting for the result.
                AppUtil.hideInputMethod(contentET);

            }
        }
    }

    /**
     * 发送照片
     */
    @OnClick(R.id.sendPhotoBTN)
    void sendPhotoClick() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 998 marks a gallery pick in onActivityResult.
        startActivityForResult(intent, 998);
    }

    /**
     * 拍照
     */
    @OnClick(R.id.takeCameraBTN)
    void takeCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 999 marks a camera capture. With no output file given, the camera returns a
        // small bitmap under the "data" extra.
        startActivityForResult(openCameraIntent, 999);
    }

    /**
     * 表情
     */
    @OnClick(R.id.sendBiaoQingBTN)
    void sendBiaoQingClick() {
        // Forces text mode, the same as the second branch of sendRadioClick, before toggling the
        // emoji panel, so emoji land in a visible text field. Any typed text is discarded.
        changeFlag=false;
        contentET.setText("");
        speckBtn.setVisibility(View.GONE);
        contentET.setVisibility(View.VISIBLE);
        changeIV.setImageResource(R.drawable.e_radio);
        chatFaceView.openOrCloseChatView();
    }
    /**
     * 视频通话
     */
    @OnClick(R.id.callVideoBTN)
    void callVideoClick() {
        if(userSelect==null){
            ToastUtils.showShortToast(getActivity(),"请选择发送用户");
        }else{
            // Starts the call with the target's login id; with the group entry selected, that is
            // the chat group id.
            VideoActivity.startTelActivity(1,userSelect.getLoginId(),getActivity());
        }
    }
    /**
     * 切换view
     */
    @OnClick(R.id.changeIV)
    void sendRadioClick() {
        // Switches between voice-record and text input. Text is cleared in both directions, and
        // the icon shows the mode you would switch to.
        if(!changeFlag) {
            changeFlag=true;
            contentET.setText("");
            speckBtn.setVisibility(View.VISIBLE);
            contentET.setVisibility(View.GONE);
            changeIV.setImageResource(R.drawable.health_plan_keyboard);
        }else{
            changeFlag=false;
            contentET.setText("");
            speckBtn.setVisibility(View.GONE);
            contentET.setVisibility(View.VISIBLE);
            changeIV.setImageResource(R.drawable.e_radio);
        }
    }
    /**
     * 退出家庭
     */
    @OnClick(R.id.backLayout)
    void exitGroupClick() {
        // After confirmation, asks the presenter to remove this account from the current family.
        // userExitFamilySuccess then fetches the remaining families.
        new AppDialog(getActivity())
                .message("是否确定退出家庭")
                .negativeBtn("取消", new AppDialog.OnClickListener() {
                    @Override
                    public void onClick(AppDialog appDialog) {
                        appDialog.dismiss();
                    }
                }).positiveBtn("确定", new AppDialog.OnClickListener() {
            @Override
            public void onClick(AppDialog appDialog) {
                appDialog.dismiss();
                familyAboutUserOperatePresenter.userExitFamily(loginInfo.getAId(),temUserGroupVO.getAgId());//退出家庭
            }
        }).show();
    }

    @OnClick(R.id.titleChooseLayout)
    void choiceFamily() {
        // Lists the fetched families in a popup, which reports the chosen one to choiceUser.
        if (userGroupVOList != null && userGroupVOList.size() > 0) {
            popupWindowFamilyUserGroupChoice = new PopupWindowFamilyUserGroupChoice(getActivity(), userGroupVOList);
            popupWindowFamilyUserGroupChoice.setChoiceUserListener(this);
            popupWindowFamilyUserGroupChoice.show(view);
        } else {
            ToastUtils.showShortToast(getActivity(), "没有获取到家庭信息");
        }
    }
    @Override
    public void getFamilyUserSuccess(List<Family> userGroupVOList) {
        hideDialog();
        this.userGroupVOList = userGroupVOList;

        if (userGroupVOList != null && userGroupVOList.size() > 0) {
            arrowIV.setVisibility(View.VISIBLE);
            familiy_layout_view.setVisibility(View.VISIBLE);
            no_family_layout_view.setVisibility(View.GONE);
            if(temUserGroupVO==null) {
                temUserGroupVO = userGroupVOList.get(0);
                choiceUser(temUserGroupVO);
            }else {//页面未销毁的情况下，重新加载信息
                if (userSelectList.size()>0) {//如果已经调用过groupChart集合，那么只需要重新加载更新消息
                    eFamilyContactChatAdapter.setNewData(userSelectList);
                    initConversation();
                } else {//重新初始化adapater
                    List<User> userVOList = temUserGroupVO.getUsers();
                    setChatContactData(userVOList);
                }
            }
            rightTV.setText(temUserGroupVO.getGroupName());
            presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temUserGroupVO.getAgId());
        } else {
            temUserGroupVO=null;
            userSelectList.clear();
            familiy_layout_view.setVisibility(View.GONE);
            no_family_layout_view.setVisibility(View.VISIBLE);
            arrowIV.setVisibility(View.GONE);
        }
    }
    @Override
    public void choiceUser(Family userGroupVO) {
        final ArrayList<String> avatars = new ArrayList<>();
        int countInfo = userGroupVO.getUsers().size();
        if (countInfo > 3) {
            countInfo = 3;
        }
        for (int i = 0; i < countInfo; i++) {
            User user = userGroupVO.getUsers().get(i);
            int aid = user.getaId();
            Login login = LoginDBHelper.getInstance().queryLoginInfo();

            if (aid != login.getAId()) {
                avatars.add(user.getAvatar() == null ? "" : user.getAvatar());
            }
        }
        eFamilyContactChatAdapter.setAvatars(avatars);
        temUserGroupVO = userGroupVO;

        if (temUserGroupVO != null && temUserGroupVO.getGroupName() != null) {
            rightTV.setText(userGroupVO.getGroupName());
            List<User> userVOList = userGroupVO.getUsers();
            setChatContactData(userVOList);
            presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temUserGroupVO.getAgId());
        }
    }
    /**
     * Like clearData, but it also fetches families and shows progress, and only when a target was
     * set. Called with no target, it only clears the chosen family.
     */
    public void reloadUserInfo(){
        temUserGroupVO=null;
        if(userSelect!=null){
            userSelect=null;
            userSelectList.clear();
            familyUserGetPresenter.getFamilyUserInfo();
            showDialog();
        }
    }
    /**
     * Rebuilds the strip from a family's members. It keeps those whose login id differs from the
     * logged-in login name, unchecked, then puts a checked "群聊" entry carrying the chat group id
     * in front and makes it the target. Example: [me, A, B] → [群聊✓, A, B]. An empty member list
     * leaves an empty strip and an empty chat and keeps the previous target.
     */
    private void setChatContactData(List<User> userVOList) {
        userSelectList.clear();
        // Notifies right after clearing, so the strip stops drawing old items before it is
        // refilled.
        eFamilyContactChatAdapter.notifyDataSetChanged();
        selectIndex = 0;
        if (userVOList != null && userVOList.size() > 0) {
            for (User userVO : userVOList) {
                if (!userVO.getLoginId().equals(loginInfo.getLoginName())) {
                    userVO.setChecked(false);
                    userSelectList.add(userVO);
                }
            }

            User userVoInfo = new User();
            userVoInfo.setNickname("群聊");
            userVoInfo.setChecked(true);
            userVoInfo.setLoginId(temUserGroupVO.getChatGroupId());
            groupID = temUserGroupVO.getChatGroupId();
            userSelect = userVoInfo;
            userSelectList.add(0, userVoInfo);
            eFamilyContactChatAdapter.setNewData(userSelectList);
            initConversation();
        } else {
            List<User> userVOList1 = new ArrayList<>();
            eFamilyContactChatAdapter.setNewData(userVOList1);
            chatVOList.clear();
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFamilyUserFailed(String error) {
        temUserGroupVO=null;
        userSelectList.clear();
        familiy_layout_view.setVisibility(View.GONE);
        no_family_layout_view.setVisibility(View.VISIBLE);
        arrowIV.setVisibility(View.GONE);
    }

    @Override
    public void getPhotoAlbumListSuccess(List<Album> albumVOList) {

    }

    @Override
    public void getPhotoAlbumListFailed(String error) {

    }

    @Override
    public void modifyAlbumSuccess(String msg) {

    }

    @Override
    public void modifyAlbumFailed(String error) {

    }

    @Override
    public void deleteAlbumSuccess(String msg) {
        presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temUserGroupVO.getAgId());
        ToastUtils.showShortToast(getActivity(), msg);
    }

    @Override
    public void deleteAlbumFailed(String error) {
        ToastUtils.showShortToast(getActivity(), error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album screen opened from the grid returned code 2, so the list is reloaded.
        if (requestCode == 1 && resultCode == 2) {
            presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temUserGroupVO.getAgId());
        }
        if (requestCode == 998 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bitmap bitmap = null;
                // Gallery results are decoded by ImgUtil along two paths, split at API level 19
                // (KitKat).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //4.4版本开始
                    bitmap = ImgUtil.handleImageOnKitKat(getActivity(), data);
                } else {
                    //小于4.4版本（传统解析）
                    bitmap = ImgUtil.handleImageBeforeKitKat(getActivity(), data);
                }
                if (bitmap != null) {
                    sendImage(bitmap);
                } else {
                    ToastUtils.showShortToast(getActivity(), "文件不存在");
                }
            }

        }
        // Camera results are not checked against RESULT_OK; a null intent or missing extras skips
        // them.
        if (requestCode == 999 && data!=null && data.getExtras()!=null) {
                Bitmap bitmap=(Bitmap)data.getExtras().get("data");
                if (bitmap != null) {
                    sendImage(bitmap);
                } else {
                    ToastUtils.showShortToast(getActivity(), "文件不存在");
                }
        }
    }
    /**
     * Writes the bitmap to a file through ImgUtil and sends it as an image, with false asking the
     * SDK not to send the original size. If no file results, nothing is sent and no message
     * appears. On success it adds a type-1 image row pointing at the local file; the resend choice
     * calls this method again with the same bitmap.
     */
    private void sendImage(final Bitmap bitmap) {
        if (userSelect == null) {
            ToastUtils.showShortToast(getActivity(), "请选择发送用户");
            return;
        }
        final File file = ImgUtil.bitmapToFile(bitmap);
        if (file != null) {
            showDialog();
            EMMessage message = EMMessage.createImageSendMessage(file.getAbsolutePath(), false, userSelect.getLoginId());
            if (isChatGroup) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            }
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    final Chat chatVO = new Chat();
                    chatVO.setFileType("image");
                    chatVO.setType(1);
                    chatVO.setPhotoUrl(loginInfo.getAvatarUrl());
                    chatVO.setThumbnailUrl(file.getAbsolutePath());
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            chatVOList.add(chatVO);
                            chatAdapter.notifyDataSetChanged();
                            chatRV.smoothScrollToPosition(chatVOList.size()-1);
                        }
                    });

                }

                @Override
                public void onError(int code, String error) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            new AppDialog(getActivity())
                                    .message("图片发送失败，是否重新发送？")
                                    .negativeBtn("取消", new AppDialog.OnClickListener() {
                                        @Override
                                        public void onClick(AppDialog appDialog) {
                                            appDialog.dismiss();
                                        }
                                    }).positiveBtn("重新发送", new AppDialog.OnClickListener() {
                                @Override
                                public void onClick(AppDialog appDialog) {
                                    appDialog.dismiss();
                                    sendImage(bitmap);
                                }
                            }).show();
                        }
                    });

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }
    /**
     * Runs on the main thread. It clears the rows, gets the target's conversation (the final true
     * creates it if absent) and marks everything read. If fewer than 20 messages are in memory and
     * more exist in the database, it loads older ones before the oldest in memory until there are
     * 20. Example: 5 in memory, 40 stored → 15 loaded before message 0. It then converts them and
     * notifies the listener.
     */
    private void initConversation(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //初始化Conversation
                chatVOList.removeAll(chatVOList);
                chatAdapter.notifyDataSetChanged();
                eFamilyContactChatAdapter.notifyDataSetChanged();
                mConversation = EMClient.getInstance().chatManager().getConversation(userSelect.getLoginId(), null, true);
                mConversation.markAllMessagesAsRead();
                eFamilyContactChatAdapter.notifyDataSetChanged();
                int count = mConversation.getAllMessages().size();
                if (count < mConversation.getAllMsgCount() && count < 20) {
                    // A null id when nothing is in memory makes the load start from the newest
                    // stored message.
                    String msgId = count > 0 ? mConversation.getAllMessages().get(0).getMsgId() : null;
                    mConversation.loadMoreMsgFromDB(msgId, 20 - count);
                }
                List<EMMessage> messages = mConversation.getAllMessages();
                messageToChatVo(messages);
                if(familiyUserNotiInfo!=null){
                    familiyUserNotiInfo.notifyData();
                }
            }

        });
    }
    @Override
    public void notifyData() {
        // Override from one of the implemented listener interfaces; it reloads page 1 of the
        // current family's albums.
        presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temUserGroupVO.getAgId());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the button's look follows the trimmed text: blue when there is content, gray for ""
        // or "   ". sendMsgClick still does its own empty check.
        String content = contentET.getText().toString().trim();
        if (!StringUtils.isEmpty(content)) {
            sendMsgBTN.setBackgroundResource(R.drawable.corner_home_bg_blue);
        } else {
            sendMsgBTN.setBackgroundResource(R.drawable.corner_btn_gray);
        }
    }

    @Override
    public void userExitFamilySuccess() {
        ToastUtils.showShortToast(getActivity(),"成功退出家庭");
        temUserGroupVO=null;
        userSelectList.clear();
        familyUserGetPresenter.getFamilyUserInfo();
        showDialog();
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
     * Adds incoming messages as type-0 rows with the target's avatar. A message is kept when group
     * mode is on and it is addressed to groupID, or when one-to-one mode is on, it comes from the
     * target and it is not addressed to groupID. The two checks need opposite modes, so a message
     * is never added twice. Example: one-to-one with A — A's direct message is kept, A's group
     * message is dropped.
     */
    public void showChartData(final List<EMMessage> messages) {

        if (userSelect != null && messages != null && messages.size() > 0) {
            for (EMMessage emMessage : messages) {
                EMMessage.Type type=emMessage.getType();
                String from=emMessage.getFrom();
                String to=emMessage.getTo();
                Chat chatVO=new Chat();
                if (type.equals(EMMessage.Type.TXT)) {
                    // 获取消息body
                    EMTextMessageBody txtBody = (EMTextMessageBody) emMessage.getBody();
                    chatVO.setFileType("text");
                    chatVO.setText(txtBody.getMessage());

                } else if(type.equals(EMMessage.Type.IMAGE)){
                    EMImageMessageBody imgBody = (EMImageMessageBody) emMessage.getBody();
                    chatVO.setFileType("image");
                    chatVO.setLocationUrl(imgBody.getLocalUrl());
                    chatVO.setThumbnailUrl(imgBody.getThumbnailUrl());

                }else if(type.equals(EMMessage.Type.VOICE)){//语音消息
                    EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) emMessage.getBody();
                    chatVO.setFileType("radio");
                    String localUrl=voiceBody.getLocalUrl();
                    chatVO.setAudioFile(localUrl);
                    chatVO.setAudioLength(voiceBody.getLength());
                }
                if(to.equals(groupID)&&isChatGroup){
                    chatVO.setType(0);
                    chatVO.setPhotoUrl(userSelect.getAvatar());
                    chatVOList.add(chatVO);
                }
                if(from.equals(userSelect.getLoginId())&&!isChatGroup&&!to.equals(groupID)){
                    chatVO.setType(0);
                    chatVO.setPhotoUrl(userSelect.getAvatar());
                    chatVOList.add(chatVO);
                }
            }

        }
        // Refreshes on every call, even when nothing was added, and scrolls only when there are at
        // least two rows.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                chatAdapter.notifyDataSetChanged();
                eFamilyContactChatAdapter.notifyDataSetChanged();
                if (chatVOList.size()>1) {
                    chatRV.smoothScrollToPosition(chatVOList.size()-1);

                }
            }
        });
    }

    /**
     * Converts loaded history into rows, skipping messages without a type. Messages from the
     * logged-in login name become type 1 with the user's own avatar; all others become type 0 with
     * the target's avatar, which in group mode is the synthetic entry's. An empty or null list
     * posts nothing, leaving the rows cleared by initConversation on screen.
     */
    public void messageToChatVo(List<EMMessage> messages) {

        if (messages != null && messages.size() > 0) {
            for (EMMessage emMessage : messages) {
                EMMessage.Type type=emMessage.getType();
                if(type==null){
                    continue;
                }
                String from=emMessage.getFrom();
                Chat chatVO=new Chat();
                if (type.equals(EMMessage.Type.TXT)) {
                    // 获取消息body
                    EMTextMessageBody txtBody = (EMTextMessageBody) emMessage.getBody();
                    chatVO.setFileType("text");
                    chatVO.setText(txtBody.getMessage());
                } else if(type.equals(EMMessage.Type.IMAGE)){
                    EMImageMessageBody imgBody = (EMImageMessageBody) emMessage.getBody();
                    chatVO.setFileType("image");
                    chatVO.setLocationUrl(imgBody.getLocalUrl());
                    chatVO.setThumbnailUrl(imgBody.getThumbnailUrl());
                }else if(type.equals(EMMessage.Type.VOICE)){//语音消息
                    EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) emMessage.getBody();
                    chatVO.setFileType("radio");
                    String localUrl=voiceBody.getLocalUrl();
                    chatVO.setAudioFile(localUrl);
                    chatVO.setAudioLength(Math.round(voiceBody.getLength()));
                }
                    if(type!=null) {
                        if (from.equals(loginInfo.getLoginName())) {
                            chatVO.setType(1);
                            chatVO.setPhotoUrl(loginInfo.getAvatarUrl());
                        }else{
                            chatVO.setType(0);
                            chatVO.setPhotoUrl(userSelect.getAvatar());
                        }
                        chatVOList.add(chatVO);
                    }
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    chatAdapter.setNewData(chatVOList);
                    eFamilyContactChatAdapter.notifyDataSetChanged();
                    if (chatVOList.size()>1) {
                        chatRV.smoothScrollToPosition(chatVOList.size()-1);

                    }
                }
            });

        }
    }
    /**
    *回调messages
    **/
    public void showMessageData(List<EMMessage> messages) {
        // Entry point for arriving messages; showChartData does the filtering.
        showChartData(messages);
    }
    //获取群组名称
    public String getUserGroupName() {
        // Falls back to the "选择家庭" prompt text when the account has no current family.
        Family group = App.account().currentFamily();
        return group == null ? "选择家庭" : group.getGroupName();
    }
    //跳转相册入口
    public void onClickAlbum() {
        // Opens the photo screen only when the account has a current family; otherwise the tap
        // does nothing.
        Family group = App.account().currentFamily();
        if (group != null) {
            Intent intent = new Intent(getActivity(), EFamilyPhotoActivity.class);
            startActivity(intent);
        }
    }

    //展示家庭成员
    public void onClickGroupUser(View groupArrow) {
        // Hands the anchor view to showUserGroupChooser with Gravity.END.
        showUserGroupChooser(groupArrow, Gravity.END);
    }
}
