/*
 * Shows one Hyphenate chat conversation in a RecyclerView and sends text and voice messages to it.
 * setArguments must supply the conversation id, the user's own id and the group flag before the
 * lifecycle runs. onViewCreated installs the adapter, then onActivityCreated registers this
 * fragment as the SDK message listener and fills mMessages from the local conversation. Every
 * listener callback posts a full rebuild of mMessages from the database onto mHandler. Each
 * InnerItem folds message kind and ownership into one item-type code, which InnerAdapter maps to a
 * layout and a bind method.
 */
package com.alvetor.health.view.chat;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.alvetor.health.R;
import com.alvetor.health.view.widget.AudioPlayerImageView;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class EFamilyChatList extends RxFragment implements EMMessageListener {
    //region ID属性分割线
    public static final String KEY_ID = "id";
    public static final String KEY_IS_GROUP = "is_group";
    public static final String KEY_MY_ID = "my_id";
    /**
     * Used both as the conversation lookup key and as the recipient of outgoing messages.
     */
    private String mID; //当前窗口的ID
    private boolean isGroup; //是否为群组聊天
    /**
     * Compared with each message's sender to decide ownership; if the argument is missing,
     * equals(null) is false and every message shows as someone else's.
     */
    private String mMyID;
    /**
     * Returns null before onActivityCreated has run, or when the SDK returned no conversation.
     */
    public EMConversation getConversation(){
        return mConversation;
    }
    private EMConversation mConversation; //聊天本地记录

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A null bundle raises an Error, but missing keys are not checked: they leave mID and
        // mMyID null and isGroup false.
        if(args == null){
            throw new Error("请传入必须参数: id, isGroup");
        }
        mID = args.getString(KEY_ID);
        mMyID = args.getString(KEY_MY_ID);
        isGroup = args.getBoolean(KEY_IS_GROUP);
    }
    //endregion

    private static final String TAG = "聊天";
    private RecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter; it is changed in onActivityCreated and in posted
     * rebuilds, each followed by notifyDataSetChanged.
     */
    private ArrayList<InnerItem> mMessages = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the fragment, so posted rebuilds run there
     * rather than on the SDK callback thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper());    //刷新UI需要在主线程上刷新, 否则跨线程刷新

    private class InnerItem implements MultiItemEntity{

        EMMessage message;
        final boolean me; //是否为用户自己
        InnerItem(EMMessage message){
            this.message = message;
            // Ownership is fixed when the item is built and not recomputed if mMyID changes later.
            me = message.getFrom().equals(mMyID);
        }

        @Override
        public int getItemType() {
            // High nibble is the message kind (1 text, 2 image, 3 voice) and bit 0 is set for the
            // user's own messages, e.g. own voice = 0x30 | 1 = 0x31. Other kinds return 0, which
            // uses the text layout with no content bound.
            int result = 0;
            if(message.getType() == EMMessage.Type.TXT){
                result |= 0x10;
            }
            else if(message.getType() == EMMessage.Type.IMAGE){
                result |= 0x20;
            }
            else if(message.getType() == EMMessage.Type.VOICE){
                result |= 0x30;
            }
            else {
                return 0;
            }

            result |= (me)? 1: 0;
            return result;
        }
    }

    private class InnerAdapter extends BaseMultiItemQuickAdapter<InnerItem, BaseViewHolder>{
        InnerAdapter() {
            super(mMessages);
            // Type 0 covers unsupported message kinds; it reuses the text layout, but convert
            // binds no content for it.
            addItemType(0, R.layout.item_chat_text);
            addItemType(0x10, R.layout.item_chat_text);
            addItemType(0x20, R.layout.item_chat_image);
            addItemType(0x30, R.layout.item_chat_voice);

            addItemType(0x11, R.layout.item_chat_text_my);
            addItemType(0x21, R.layout.item_chat_image_my);
            addItemType(0x31, R.layout.item_chat_voice_my);
        }

        @Override
        protected void convert(BaseViewHolder holder, InnerItem item) {
            int type = item.getItemType();
            // Shifting right by four drops the ownership bit, so 0x21 and 0x20 both become 2 and
            // use bindImage.
            type >>= 4; //只要高位对应的类型
            switch (type){
                case 0x01://文本
                    bindText(holder, item.message);
                    break;
                case 0x02:
                    bindImage(holder, item.message);
                    break;
                case 0x03:
                    bindVoice(holder, item.message);
                    break;
            }

            //群组时显示昵称
            holder.getView(R.id.name).setVisibility(isGroup ? View.VISIBLE : View.GONE);
        }

        private void bindVoice(BaseViewHolder holder, EMMessage message) {
            EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
            AudioPlayerImageView image = holder.getView(R.id.voice);
            // Plays from the body's local file path, so a voice message whose file is not on the
            // device has no valid source.
            image.setDataSource(body.getLocalUrl());
        }

        private void bindImage(BaseViewHolder holder, EMMessage message) {
            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
            ImageView image = holder.getView(R.id.image);
            Glide.with(EFamilyChatList.this.getActivity())
                    .load(body.getThumbnailUrl()).into(image);
        }

        private void bindText(BaseViewHolder holder, EMMessage message){
            EMTextMessageBody body = (EMTextMessageBody) message.getBody();
            holder.setText(R.id.text, body.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, or this cast fails.
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_chat_list, container, false);
        return mRecyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is set here because onActivityCreated, which runs after this, calls
        // getAdapter().notifyDataSetChanged().
        mRecyclerView.setAdapter(new InnerAdapter());
    }

    /**
     * Ignores what changed and rebuilds the whole list from the database each time, so all
     * listener callbacks share one refresh path.
     */
    private void postNotifyDataSetChanged(){
        mHandler.post(() -> {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mID);
            EMMessage message = conversation == null ? null : conversation.getLastMessage();
            // With no conversation or no last message the list is left as it was.
            if(message == null){
                return;
            }
            // Loads up to 100 messages older than the last one; the last message is not in that
            // result, so it is appended after the loop, giving at most 101 items.
            List<EMMessage> messages = conversation
                    .loadMoreMsgFromDB(message.getMsgId(),100);//获取最后一条数据的ID,在此基础上上拉

            mMessages.clear();
            for(EMMessage msg : messages){
                mMessages.add(new InnerItem(msg));
            }
            mMessages.add(new InnerItem(message));

            mRecyclerView.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //添加消息监听器
        EMClient.getInstance().chatManager().addMessageListener(this);
        //获取消息数据库
        mConversation = EMClient.getInstance().chatManager().getConversation(mID,
                isGroup ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);

        // The list stays empty when the SDK returns no conversation for this id and type.
        if(mConversation != null){
            List<EMMessage> messages = mConversation.getAllMessages();
            for(EMMessage message : messages){
                mMessages.add(new InnerItem(message));
            }
            //如果没有读取到记录则不向上加载
            if(!messages.isEmpty()){
                // Fetches up to 10 messages older than the first in-memory one; with 3 in memory
                // and 10 returned, the list becomes 13 items.
                messages = mConversation.loadMoreMsgFromDB(messages.get(0).getMsgId(), 10); //向上加载10条
            }
            int index = 0;
            for(EMMessage message : messages){
                // The rising index inserts the older batch at the front while keeping its own
                // order.
                mMessages.add(index++, new InnerItem(message));
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除消息监听器
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    /**
     * 收到消息
     */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Imports the received messages into the local store so the rebuild's database query can
        // return them.
        EMClient.getInstance().chatManager().importMessages(list);
        Log.d(TAG, "onMessageReceived");
        postNotifyDataSetChanged();
    }

    /**
     * 收到透传消息
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        Log.d(TAG, "onCmdMessageReceived");
        // Command messages and the receipts below change no list directly; each just triggers the
        // same full rebuild.
        postNotifyDataSetChanged();
    }

    /**
     * 收到已读回执
     */
    @Override
    public void onMessageRead(List<EMMessage> list) {
        Log.d(TAG, "onMessageRead");
        postNotifyDataSetChanged();
    }

    /**
     * 收到已送达回执
     */
    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        Log.d(TAG, "onMessageDelivered");
        postNotifyDataSetChanged();
    }

    /**
     * 消息被撤回
     */
    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        postNotifyDataSetChanged();
    }

    /**
     * 消息状态变动
     */
    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        Log.d(TAG, "onMessageChanged");
        postNotifyDataSetChanged();
    }

    public void sendText(String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, mID);
        // The chat type must match isGroup so a group id is sent as a group message.
        message.setChatType(isGroup ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);

        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 获取 语音文件的时长(秒)
     */
    private int getLength(String file) {
        MediaPlayer player = new MediaPlayer();
        int duration = 0;
        try {
            player.setDataSource(file);
            player.prepare();
            duration = player.getDuration();
        } catch (Exception e) {
            //路径错误抛出的异常
            Log.w(TAG, "getLength", e);
        }
        // Released on both the success and the failure path, since the exception is caught above.
        player.release();
        return duration / 1000;
    }

    public void sendVoice(final String voiceFile) {
        // getLength prepares the file synchronously on the calling thread before the message is
        // built.
        EMMessage message = EMMessage.createVoiceSendMessage(voiceFile, getLength(voiceFile), mID);
        message.setChatType(isGroup ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
