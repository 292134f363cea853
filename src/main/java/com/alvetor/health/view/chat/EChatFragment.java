/*
 * Shows a one-to-one or group chat backed by the Hyphenate SDK and lets the user send text, voice
 * and images. initData reads the chat id, type and avatar from the arguments and wires a
 * RecyclerView to chatVOList through EFamilyChatAdapter. It then calls initConversation, which
 * loads stored history and converts it with messageToChatVo. Text and voice sends add a type 1
 * Chat only after the SDK reports success, while images are added at once and removed on error;
 * every send marks the message as GroupChat when isChatGroup is set. New messages arrive through
 * msgListener, which is registered in onResume and removed in onDestroy, and showChartData keeps
 * only those that belong to chatId, while changeFlag switches the input bar between typing and
 * voice recording.
 */
package com.alvetor.health.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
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
import com.alvetor.health.model.server.vo.Chat;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.util.AppUtil;
import com.alvetor.health.util.ImgUtil;
import com.alvetor.health.view.activity.efamily.VideoActivity;
import com.alvetor.health.view.adapter.EFamilyChatAdapter;
import com.alvetor.health.view.biaoqing.ChatFaceView;
import com.alvetor.health.view.fragment.BaseFragment;
import com.alvetor.health.view.widget.RecordButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文字群聊
 */
public class EChatFragment extends BaseFragment implements
        TextWatcher {
    private static final String TAG = "EChatFragment";
    /**
     * 传入聊天群组或者用户 tgId
     */
    public static final String KEY_CHAT_ID = "chat_id";
    /**
     * 传入聊天类型  群聊or单聊
     */
    public static final String KEY_CHAT_TYPE = "chat_type";
    /**
     * 传入聊天头像
     */
    public static final String KEY_CHAT_AVATAR = "chat_avatar";
    /**
     * Conversation id used as the recipient of every sent message and to match incoming ones; it
     * is an empty string when the argument bundle lacks it, and null when there is no bundle.
     */
    private String chatId;

    /**
     * Avatar shown next to messages from the other party.
     */
    private String chatAvatar;
    private List<User> userSelectList = new ArrayList<>();
    /**
     * Stays true when no arguments are supplied; when arguments exist but KEY_CHAT_TYPE is
     * missing, getBoolean returns false, so the chat is treated as one-to-one.
     */
    private boolean isChatGroup = true;
    private int selectIndex = 0;
    // 聊天的列表视图，一些聊天的基本操作：发文字，音频，视频，图片等，
    private List<Chat> chatVOList;
    /**
     * Each initData call replaces it.
     */
    private EFamilyChatAdapter chatAdapter;

    /**
     * Built lazily by showDialog and reused on later calls.
     */
    private MaterialDialog progressDialog;


    @Override
    public int viewResID() {
        return R.layout.fragment_efamliy_info_4;
    }

    @Override
    public void initData() {
        //获取传递来的参数
        Bundle arg = getArguments();
        // Without arguments, chatId and chatAvatar stay null and isChatGroup keeps its true
        // default.
        if (arg != null) {
            isChatGroup = arg.getBoolean(KEY_CHAT_TYPE);
            chatAvatar = arg.getString(KEY_CHAT_AVATAR, "");
            chatId = arg.getString(KEY_CHAT_ID, "");
        }

        //设置聊天列表从最后一条消息开始显示
        chatVOList = new ArrayList<>();
        // Each send and receive path appends to chatVOList and then notifies this adapter or
        // passes it the list through setNewData.
        chatAdapter = new EFamilyChatAdapter(chatVOList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps the newest message at the bottom of the view when the list
        // is shorter than the screen.
        linearLayoutManager.setStackFromEnd(true);
        chatRV.setLayoutManager(linearLayoutManager);
        chatRV.setAdapter(chatAdapter);
        // The panel is built around the container and the text field; the click handlers below
        // open, toggle or close it.
        chatFaceView = new ChatFaceView(chatFaceContainer, contentET, getActivity());
        contentET.addTextChangedListener(this);
        // The button starts disabled for an empty field; afterTextChanged keeps it in step from
        // then on.
        sendMsgBTN.setEnabled(contentET.getText().length() != 0);

        //设置录音style
        speckBtn.normalText(R.string.str_recorder_normal);
        // 录音失败提示
        speckBtn.error(str -> ToastUtils.showShortToast(getActivity(), "录音失败"));
        // 正在录制的文字
        speckBtn.pressedText(R.string.str_recorder_recording);
        // 想要取消的文字
        speckBtn.cancelText(R.string.str_recorder_want_cancel);
        // 成功录制后的回调
        speckBtn.success((seconds, filePath) -> sendVoice(seconds, filePath));
        // 初始化会话
        initConversation();
    }


    /**
     * Called by the record button with the recorded duration and file path; a null path shows a
     * toast and sends nothing.
     */
    private void sendVoice(final float seconds, final String filePath) {
        if (filePath == null) {
            ToastUtils.showShortToast(getActivity(), "发送语音不能为空");
        } else {
            // The SDK gets the duration truncated to whole seconds, e.g. 3.7 becomes 3, while the
            // list entry below rounds it, so it shows 4.
            EMMessage videoMessage = EMMessage.createVoiceSendMessage(filePath, (int) seconds, chatId);
            // Messages default to single chat, so group conversations must switch the type before
            // the message goes out.
            if (isChatGroup) {
                videoMessage.setChatType(EMMessage.ChatType.GroupChat);
            }
            EMClient.getInstance().chatManager().sendMessage(videoMessage);
            videoMessage.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Type 1 is the value every local send path uses for the user's own
                            // messages; this path takes the avatar from the login info rather than
                            // from the login user.
                            Chat chatVO = new Chat();
                            chatVO.setFileType("radio");
                            chatVO.setType(1);
                            chatVO.setAudioLength(Math.round(seconds));
                            chatVO.setPhotoUrl(App.account().loginInfo().getAvatarUrl());
                            chatVO.setAudioFile(filePath);

                            chatVOList.add(chatVO);
                            chatAdapter.notifyDataSetChanged();
                        }
                    });

                }

                @Override
                public void onError(int i, String s) {
                    // Only a toast is needed, because nothing was added to the list for this voice
                    // message before success.
                    getActivity().runOnUiThread(() ->
                    ToastUtils.showShortToast(getActivity(), "发送消息失败")
                    );
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置新消息监听
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * Only onMessageReceived acts; read receipts, delivery receipts, command messages, status
     * changes and recalls are ignored.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            showChartData(messages);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }

        public void onMessageRecalled(List<EMMessage> messages) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销消息监听
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    private EMMessageListener mMessageListener;
    private EMConversation mConversation;


    @BindView(R.id.chatRV)
    RecyclerView chatRV;

    @BindView(R.id.contentET)
    EditText contentET;

    @BindView(R.id.chatFaceContainer)
    LinearLayout chatFaceContainer;

    @BindView(R.id.speckBtn)
    RecordButton speckBtn;

    @BindView(R.id.changeIV)
    ImageView changeIV;

    @BindView(R.id.sendMsgBTN)
    Button sendMsgBTN;

    private ChatFaceView chatFaceView;


    /**
     * On first use this builds a non-cancelable dialog with an indeterminate spinner; later calls
     * only re-show it if it is hidden.
     */
    private void showDialog() {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .content("请稍后…")
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 语音 和 文字切换
     */
    private boolean changeFlag;

    /**
     * Brings up the soft keyboard for the text field when the bound view is clicked.
     */
    @OnClick(2131296543)
    void showInputMethodClick() {
        AppUtil.showInputMethod(contentET);
    }

    @OnClick(R.id.sendMsgBTN)
    void sendMsgClick() {
        //选择更多关闭表情
        chatFaceView.closeChatView();
        // Only text mode sends from here; in voice mode the record button's success callback sends
        // instead.
        if (!changeFlag) {
            // Trimmed, so an entry of only spaces counts as empty and is refused.
            String content = contentET.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShortToast(getActivity(), "发送内容不能为空");
                return;
            } else {
                EMMessage message = EMMessage.createTxtSendMessage(content, chatId);
                if (isChatGroup) {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                }
                // The callback is attached before sendMessage below, so the SDK reports this
                // message's result to it.
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // The fragment may be detached by the time success is reported;
                        // getActivity then returns null and the list update is skipped.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The input is cleared only on success, so after a failure the
                                // typed text stays for another try.
                                contentET.setText("");
                                Chat chatVO = new Chat();
                                chatVO.setFileType("text");
                                chatVO.setType(1);
                                chatVO.setPhotoUrl(App.account().loginUser().getAvatar());
                                chatVO.setText(content);
                                // 添加消息到列表
                                chatVOList.add(chatVO);
                                chatAdapter.notifyDataSetChanged();
                                // 滚到最后一条数据
                                chatRV.smoothScrollToPosition(chatVOList.size() - 1);
                            }
                        });

                    }

                    @Override
                    public void onError(int i, String s) {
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
                EMClient.getInstance().chatManager().sendMessage(message);
                // The keyboard is hidden as soon as the send starts, not when it completes.
                AppUtil.hideInputMethod(contentET);
            }
        }

    }

    /**
     * 选择更多图片
     */
    @OnClick(R.id.sendPhotoIV)
    void sendPhotoClick() {
        //打开图库
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 998 marks a gallery pick; onActivityResult decodes the chosen image and
        // sends it.
        startActivityForResult(intent, 998);
        //选择更多关闭表情
        chatFaceView.closeChatView();

    }

    /**
     * 选择更多拍照
     */
    @OnClick(R.id.takeCameraBTN)
    void takeCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 999 marks a camera capture; onActivityResult reads the returned bitmap from
        // the result extras.
        startActivityForResult(intent, 999);
        //选择更多关闭表情
        chatFaceView.closeChatView();
    }

    /**
     * 选择更多表情
     */
    @OnClick(R.id.choiceChatFaceIV)
    void sendBiaoQingClick() {
        //选择更多关闭语音事件
        changeFlag = false;
        // Forces text mode first, so the emoji panel always opens with the empty text field and
        // send button visible.
        contentET.setText("");
        speckBtn.setVisibility(View.GONE);
        contentET.setVisibility(View.VISIBLE);
        sendMsgBTN.setVisibility(View.VISIBLE);
        changeIV.setImageResource(R.drawable.e_radio);
        chatFaceView.openOrCloseChatView();

    }

    /**
     * 拨打电话
     */
    @OnClick(R.id.callVideoIV)
    void callVideoClick() {
        // Opens the call screen for the current chatId, then closes the emoji panel.
        VideoActivity.startTelActivity(1, chatId, getActivity());
        chatFaceView.closeChatView();
    }

    /**
     * 语音文字交替处理事件
     */
    @OnClick(R.id.changeIV)
    void sendRadioClick() {
        // changeFlag true means voice mode: the record button replaces the text field and send
        // button, and the icon changes to a keyboard.
        if (!changeFlag) {
            //点击后改为语音状态切换为键盘
            changeFlag = true;
            contentET.setText("");
            speckBtn.setVisibility(View.VISIBLE);
            contentET.setVisibility(View.GONE);
            sendMsgBTN.setVisibility(View.GONE);
            changeIV.setImageResource(R.drawable.keyboard);
            chatFaceView.closeChatView();
        } else {
            // Back to text mode; the field is emptied in both directions of the switch.
            changeFlag = false;
            contentET.setText("");
            speckBtn.setVisibility(View.GONE);
            contentET.setVisibility(View.VISIBLE);
            sendMsgBTN.setVisibility(View.VISIBLE);
            changeIV.setImageResource(R.drawable.e_radio);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery pick needs RESULT_OK and a data intent, and API level 19 and above takes a
        // different ImgUtil decoding path from older releases.
        if (requestCode == 998 && resultCode == Activity.RESULT_OK && data != null) {
            Bitmap bitmap = null;
            if (Build.VERSION.SDK_INT >= 19) {
                bitmap = ImgUtil.handleImageOnKitKat(getActivity(), data);
            } else {
                bitmap = ImgUtil.handleImageBeforeKitKat(getActivity(), data);
            }
            if (bitmap != null) {
                sendImage(bitmap);
            } else {
                ToastUtils.showShortToast(getActivity(), "文件不存在");
            }
        }
        // The camera returns its image as a Bitmap under the "data" extra; a null bitmap shows the
        // missing-file toast.
        if (requestCode == 999 && data != null && data.getExtras() != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                sendImage(bitmap);
            } else {
                ToastUtils.showShortToast(getActivity(), "文件不存在");
            }
        }
    }

    private void sendImage(final Bitmap bitmap) {
        // The bitmap is written to a file because the image message is built from a file path; a
        // null file ends in a toast.
        final File file = ImgUtil.bitmapToFile(bitmap);
        if (file != null) {
            // The boolean is the SDK's send-original-image flag, here turned off.
            EMMessage message = EMMessage.createImageSendMessage(file.getAbsolutePath(), false, chatId);
            if (isChatGroup) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            }
            EMClient.getInstance().chatManager().sendMessage(message);
            // Unlike text and voice, the image appears at once, using the local file path as its
            // thumbnail, and is taken out again if sending fails.
            final Chat chatVO = new Chat();
            chatVO.setType(1);
            chatVO.setPhotoUrl(App.account().loginUser().getAvatar());
            chatVO.setFileType("image");
            chatVO.setThumbnailUrl(file.getAbsolutePath());
            chatVOList.add(chatVO);
            chatAdapter.notifyDataSetChanged();
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Removes the entry created above and hands the updated list back to
                            // the adapter before telling the user.
                            chatVOList.remove(chatVO);
                            chatAdapter.setNewData(chatVOList);
                            ToastUtils.showShortToast(getActivity(), "发送图片失败");
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });

        } else {
            ToastUtils.showShortToast(getActivity(), "文件不存在");
        }
    }


    /**
     * 初始化ECon
     */
    private void initConversation() {
        // Runs on the UI thread because it clears and refills the list the adapter displays.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Starts from an empty list, so history is not appended after entries that are
                // already shown.
                chatVOList.removeAll(chatVOList);
                chatAdapter.notifyDataSetChanged();
                // The last argument set to true lets the SDK create the conversation when none
                // exists yet.
                mConversation = EMClient.getInstance().chatManager().getConversation(chatId, null, true);
                //指定会话消息未读数清零
                mConversation.markAllMessagesAsRead();
                // 已加载的消息少于20条时，从数据库多加载一些
                final int msgCount = mConversation.getAllMessages().size();
                // Tops the in-memory messages up to 20 when the store holds more. For example,
                // with 5 loaded and 30 stored, it loads 15 older ones before the oldest loaded id.
                // With none loaded the id is null, and loading starts from the newest.
                if (msgCount < mConversation.getAllMsgCount() && msgCount < 20) {
                    String msgId = msgCount > 0 ? mConversation.getAllMessages().get(0).getMsgId() : null;
                    mConversation.loadMoreMsgFromDB(msgId, 20 - msgCount);
                }
                List<EMMessage> message = mConversation.getAllMessages();
                // messageToChatVo appends the converted history to chatVOList and posts setNewData
                // with it.
                messageToChatVo(message);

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
        String content = contentET.getText().toString().trim();
        // Enables sending only for non-blank text, the same test sendMsgClick applies.
        sendMsgBTN.setEnabled(!StringUtils.isEmpty(content));
    }


    /**
     * Called from onMessageReceived with newly arrived messages; each one becomes a Chat of type 0
     * and is kept only if it belongs to this conversation.
     */
    public void showChartData(List<EMMessage> messages) {
        if (messages != null) {
            if (messages.size() > 0) {
                for (EMMessage message : messages) {
                    EMMessage.Type type = message.getType();
                    if (type != null) {
                        String from = message.getFrom();
                        String to = message.getTo();
                        Chat chatVO = new Chat();
                        if (type.equals(EMMessage.Type.TXT)) {
                            EMTextMessageBody emTextMessageBody = (EMTextMessageBody) message.getBody();
                            chatVO.setFileType("text");
                            chatVO.setText(emTextMessageBody.getMessage());

                        } else if (type.equals(EMMessage.Type.IMAGE)) {
                            EMImageMessageBody emImageMessageBody = (EMImageMessageBody) message.getBody();
                            chatVO.setFileType("image");
                            // Stores the thumbnail URL from the message body.
                            String thumbnailUrl = emImageMessageBody.getThumbnailUrl();
                            chatVO.setThumbnailUrl(thumbnailUrl);
                        } else if (type.equals(EMMessage.Type.VOICE)) {
                            EMVoiceMessageBody emAudioMessageBody = (EMVoiceMessageBody) message.getBody();
                            chatVO.setFileType("radio");
                            // Incoming voice uses the body's local file path, whereas history
                            // loading in messageToChatVo uses the remote URL.
                            String audioFile = emAudioMessageBody.getLocalUrl();
                            chatVO.setAudioFile(audioFile);
                            chatVO.setAudioLength(emAudioMessageBody.getLength());
                        }

                        // Group messages are matched on the recipient, which is the group id, and
                        // one-to-one messages on the sender; messages from other conversations
                        // pass neither check and are dropped. Group entries get no photo URL here.
                        if (to.equals(chatId) && isChatGroup) {
                            chatVO.setType(0);
                            // Adds are posted to the UI thread, and the refresh posted after the
                            // loop runs after them because posts run in order.
                            getActivity().runOnUiThread(() -> chatVOList.add(chatVO));
                        }
                        if (from.equals(chatId) && !isChatGroup) {
                            //左边
                            chatVO.setType(0);
                            chatVO.setPhotoUrl(chatAvatar);
                            getActivity().runOnUiThread(() -> chatVOList.add(chatVO));
                        }

                    }
                }
            }
        }
        // Runs even for a null or empty batch, so the adapter is refreshed on every call.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();
                // The scroll runs only once there are at least two entries.
                if (chatVOList.size() > 1) {
                    chatRV.smoothScrollToPosition(chatVOList.size() - 1);
                }
            }
        });
    }

    /**
     * Converts history messages into Chat entries appended to chatVOList, then posts setNewData
     * and a scroll to the last entry. Nothing is posted for a null or empty list.
     */
    public void messageToChatVo(List<EMMessage> messages) {
        if (messages != null) {
            if (messages.size() > 0) {
                for (EMMessage message : messages) {
                    EMMessage.Type type = message.getType();
                    if (type != null) {
                        String from = message.getFrom();
                        String to = message.getTo();
                        Chat chatVO = new Chat();
                        if (type.equals(EMMessage.Type.TXT)) {
                            EMTextMessageBody emTextMessageBody = (EMTextMessageBody) message.getBody();
                            chatVO.setFileType("text");
                            chatVO.setText(emTextMessageBody.getMessage());

                        } else if (type.equals(EMMessage.Type.IMAGE)) {
                            EMImageMessageBody emImageMessageBody = (EMImageMessageBody) message.getBody();
                            chatVO.setFileType("image");
                            String thumbnailUrl = emImageMessageBody.getThumbnailUrl();
                            chatVO.setThumbnailUrl(thumbnailUrl);
                        } else if (type.equals(EMMessage.Type.VOICE)) {
                            EMVoiceMessageBody emAudioMessageBody = (EMVoiceMessageBody) message.getBody();
                            chatVO.setFileType("radio");
                            // History voice entries point at the remote URL rather than a local
                            // file.
                            String audioFile = emAudioMessageBody.getRemoteUrl();
                            chatVO.setAudioFile(audioFile);
                            chatVO.setAudioLength(Math.round(emAudioMessageBody.getLength()));
                        }

                        if (type != null) {
                            // A message counts as the user's own when its sender equals the login
                            // user's show name; those get type 1 and the user's avatar, and all
                            // others get type 0 and chatAvatar.
                            if (from.equals(App.account().loginUser().getShowName())) {
                                chatVO.setType(1);
                                chatVO.setPhotoUrl(App.account().loginUser().getAvatar());
                            } else {
                                chatVO.setType(0);
                                chatVO.setPhotoUrl(chatAvatar);
                            }
                        }
                        chatVOList.add(chatVO);
                    }
                }
                // setNewData hands the finished list to the adapter in one step, after every entry
                // has been appended.
                getActivity().runOnUiThread(() -> {
                    chatAdapter.setNewData(chatVOList);
                    if (chatVOList.size() > 1) {
                        chatRV.smoothScrollToPosition(chatVOList.size() - 1);
                    }
                });
            }
        }
    }

}
