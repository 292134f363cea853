/*
 * Shows one chat conversation from the chat SDK in a RecyclerView and sends text and voice
 * messages into it. The arguments give the conversation id, the own user id used to mark own
 * messages, and whether the conversation is a group. After the activity is created, the fragment
 * registers itself as a message listener and fills mMessages from the conversation. Each of its
 * listener callbacks posts a reload that replaces the list with the latest messages. The adapter
 * reads mMessages directly and picks one of six layouts from a type code combining message kind
 * and sender.
 */
package com.alvetor.health.view.fragment;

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

    public static final String KEY_ID = "id";
    public static final String KEY_IS_GROUP = "is_group";
    public static final String KEY_MY_ID = "my_id";

    private static final String TAG = "聊天";

    private RecyclerView mRecyclerView;
    private String mID;
    private String mMyID;
    private boolean isGroup;
    private EMConversation mConversation;

    /**
     * Shared with InnerAdapter as its backing list, so changes here appear once a notify call
     * follows.
     */
    private ArrayList<InnerItem> mMessages = new ArrayList<>(0);

    /**
     * Bound to the looper of the thread that constructs the fragment; reloads triggered by
     * listener callbacks are posted to it.
     */
    private Handler mHandler = new Handler(Looper.myLooper());

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // A null bundle fails as soon as it is set; missing keys leave the ids null and the group
        // flag false.
        if (bundle == null) throw new Error("请传入必须参数: id, isGroup");
        this.mID = bundle.getString(KEY_ID);
        this.mMyID = bundle.getString(KEY_MY_ID);
        this.isGroup = bundle.getBoolean(KEY_IS_GROUP);
    }

    public EMConversation getConversation() {
        return mConversation;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root is itself the RecyclerView, so it is cast and returned as the fragment
        // view.
        this.mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_chat_list, container, false);
        return mRecyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new InnerAdapter());
    }


    private void postNotifyDataSetChanged() {
        mHandler.post(() -> {
            //TODO 这里如果数据大, 可能需要开启线程
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mID);
            EMMessage message = conversation == null ? null : conversation.getLastMessage();
            // With no conversation or no messages yet, the current list is left unchanged.
            if (message == null) return;
            // The last message plus up to 100 before it replace the list; for example, with 250
            // stored messages 101 are shown and older ones drop out.
            List<EMMessage> ms = conversation.loadMoreMsgFromDB(message.getMsgId(), 100);
            mMessages.clear();
            for (EMMessage m : ms) mMessages.add(new InnerItem(m));
            mMessages.add(new InnerItem(message));
            mRecyclerView.getAdapter().notifyDataSetChanged();
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EMClient.getInstance().chatManager().addMessageListener(this);
        // The conversation type follows the group flag; when the lookup returns null, the list
        // starts empty.
        mConversation = EMClient.getInstance().chatManager().getConversation(mID, isGroup ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);
        if (mConversation != null) {
            List<EMMessage> ms = mConversation.getAllMessages();
            for (EMMessage m : ms) mMessages.add(new InnerItem(m));
            // The list gets the in-memory messages first, then up to 10 older ones loaded from the
            // database before the first in-memory message are placed ahead of them.
            if (!ms.isEmpty()) ms = mConversation.loadMoreMsgFromDB(ms.get(0).getMsgId(), 10);
            // Inserting at 0, 1, 2 and so on keeps the loaded messages in their returned order
            // ahead of the in-memory ones; with no in-memory messages, ms is still the empty list
            // and nothing is inserted.
            int i = 0;
            for (EMMessage m : ms) mMessages.add(i++, new InnerItem(m));
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // The received batch is imported into the chat manager before the reload reads the
        // conversation back.
        EMClient.getInstance().chatManager().importMessages(list);
        Log.d(TAG, "onMessageReceived");
        postNotifyDataSetChanged();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        // Like the other listener callbacks, this ignores the list's content and triggers a full
        // reload.
        Log.d(TAG, "onCmdMessageReceived");
        postNotifyDataSetChanged();
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        Log.d(TAG, "onMessageRead");
        postNotifyDataSetChanged();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        Log.d(TAG, "onMessageDelivered");
        postNotifyDataSetChanged();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        postNotifyDataSetChanged();
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        Log.d(TAG, "onMessageChanged");
        postNotifyDataSetChanged();
    }

    // Item type: message kind in the high nibble, lowest bit set for own messages
    private class InnerItem implements MultiItemEntity {
        EMMessage message;
        /**
         * True when the sender equals mMyID; this sets the low bit of the item type and so the
         * own-message layout.
         */
        final boolean me;

        InnerItem(EMMessage message) {
            this.message = message;
            me = message.getFrom().equals(mMyID);
        }

        @Override
        public int getItemType() {
            // For example, a text from me gives 1<<4|1 = 17, an image from someone else 2<<4 = 32,
            // and a voice from me 3<<4|1 = 49; other message types keep 0.
            int ret = 0;
            if (message.getType() == EMMessage.Type.TXT) {
                ret = 1 << 4 | (me ? 1 << 0 : 0);
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                ret = 2 << 4 | (me ? 1 << 0 : 0);
            } else if (message.getType() == EMMessage.Type.VOICE) {
                ret = 3 << 4 | (me ? 1 << 0 : 0);
            }
            return ret;
        }
    }

    private class InnerAdapter extends BaseMultiItemQuickAdapter<InnerItem, BaseViewHolder> {

        InnerAdapter() {
            // Passes mMessages itself, so the adapter sees every later change made to that list.
            super(mMessages);
            // Registers the six codes that InnerItem.getItemType produces, one layout for each.
            addItemType(1 << 4, R.layout.item_chat_text);
            addItemType(2 << 4, R.layout.item_chat_image);
            addItemType(3 << 4, R.layout.item_chat_voice);
            addItemType((1 << 4) | 1, R.layout.item_chat_text_my);
            addItemType((2 << 4) | 1, R.layout.item_chat_image_my);
            addItemType((3 << 4) | 1, R.layout.item_chat_voice_my);
        }

        @Override
        protected void convert(BaseViewHolder holder, InnerItem item) {
            // Shifting off the sender bit leaves the kind, for example 49 >> 4 = 3 for voice; the
            // layout chosen by the full code already fixes the side.
            int type = (item.getItemType() >> 4);
            switch (type) {
                case 1: bindText(holder, item.message); break;
                case 2: bindImage(holder, item.message); break;
                case 3: bindVoice(holder, item.message); break;
            }
            // Runs for every bound item, so each registered layout is expected to contain a view
            // with id name.
            holder.getView(R.id.name).setVisibility(isGroup ? View.VISIBLE : View.GONE);
        }

        private void bindVoice(BaseViewHolder holder, EMMessage message) {
            EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
            AudioPlayerImageView image = (AudioPlayerImageView) holder.getView(R.id.voice);
            image.setDataSource(body.getLocalUrl());
        }

        private void bindImage(BaseViewHolder holder, EMMessage message) {
            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
            ImageView image = holder.getView(R.id.image);
            // Loads the thumbnail URL, with the request tied to the hosting activity through
            // Glide.with.
            Glide.with(getActivity()).load(body.getThumbnailUrl()).into(image);
        }

        private void bindText(BaseViewHolder holder, EMMessage message) {
            EMTextMessageBody body = (EMTextMessageBody) message.getBody();
            holder.setText(R.id.text, body.getMessage());
        }

    }

    public void sendText(String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, mID);
        // The chat type follows the group flag, as in the conversation lookup.
        message.setChatType(isGroup ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Returns the audio length in whole seconds by preparing a MediaPlayer synchronously; for
     * example, 2500 ms gives 2. If setting the source or preparing fails, the duration stays 0,
     * and the player is released either way.
     */
    private int getLength(String file) {
        MediaPlayer player = new MediaPlayer();
        int duration = 0;
        try {
            player.setDataSource(file);
            player.prepare();
            duration = player.getDuration();
        } catch (Exception e) {
            Log.w(TAG, "getLength", e);
        }
        player.release();
        return duration / 1000;
    }

    public void sendVoice(String file) {
        // The length is measured before sending, blocking while the file is prepared.
        EMMessage message = EMMessage.createVoiceSendMessage(file, getLength(file), mID);
        message.setChatType(isGroup ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

}
