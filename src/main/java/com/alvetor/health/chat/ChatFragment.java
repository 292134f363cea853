/*
 * Empty RxLifecycle support fragment whose setArguments override only defers to the superclass.
 */
package com.alvetor.health.chat;

import android.os.Bundle;

import com.trello.rxlifecycle.components.support.RxFragment;

public class ChatFragment extends RxFragment {

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }
}
