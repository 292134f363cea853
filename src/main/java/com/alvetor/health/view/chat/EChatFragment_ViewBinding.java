/*
 * Binds the chat screen's views to an EChatFragment and wires their clicks to its handler methods.
 * The constructor looks up each view in the inflated layout, stores six of them in the fragment's
 * fields and attaches click listeners to seven. Three views (contentET, changeIV, sendMsgBTN) are
 * both fields and click targets. The photo, camera, biaoQing and callVideo views are click targets
 * only, kept here just so unbind can detach them. unbind reverses everything exactly once, and a
 * second call throws.
 */
package com.alvetor.health.view.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;
import com.alvetor.health.view.widget.RecordButton;

public class EChatFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; a null value marks the bindings as already cleared, which unbind checks
     * first.
     */
    private EChatFragment target;

    /**
     * Each of these seven fields keeps one clicked view only so unbind can remove its listener;
     * the fragment never sees them.
     */
    private View view2131296543;
    private View view2131296490;
    private View view2131297194;
    private View view2131297023;
    private View view2131296460;
    private View view2131296381;
    private View view2131296459;

    @UiThread
    public EChatFragment_ViewBinding(final EChatFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, using the description
        // string in the error; the same view is then cast for the field and reused for the click
        // binding.
        view = Utils.findRequiredView(source, R.id.contentET, "field 'contentET' and method 'showInputMethodClick'");
        target.contentET = Utils.castView(view, R.id.contentET, "field 'contentET'", EditText.class);
        view2131296543 = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession and
        // forwards the rest to doClick, which calls the fragment handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInputMethodClick();
            }
        });
        // These three views are fields only, with no click handler, so they are found and cast in
        // one step and need no stored view for unbind.
        target.chatRV = Utils.findRequiredViewAsType(source, R.id.chatRV, "field 'chatRV'", RecyclerView.class);
        target.chatFaceContainer = Utils.findRequiredViewAsType(source, R.id.chatFaceContainer, "field 'chatFaceContainer'", LinearLayout.class);
        target.speckBtn = Utils.findRequiredViewAsType(source, R.id.speckBtn, "field 'speckBtn'", RecordButton.class);
        view = Utils.findRequiredView(source, R.id.changeIV, "field 'changeIV' and method 'sendRadioClick'");
        target.changeIV = Utils.castView(view, R.id.changeIV, "field 'changeIV'", ImageView.class);
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendRadioClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sendMsgBTN, "field 'sendMsgBTN' and method 'sendMsgClick'");
        target.sendMsgBTN = Utils.castView(view, R.id.sendMsgBTN, "field 'sendMsgBTN'", Button.class);
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMsgClick();
            }
        });
        // Method-only binding: photoIV gets no fragment field, so this private field is the only
        // reference used to detach its listener.
        view = Utils.findRequiredView(source, R.id.photoIV, "method 'sendPhotoClick'");
        view2131297023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendPhotoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cameraIV, "method 'takeCamera'");
        view2131296460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.biaoQingIV, "method 'sendBiaoQingClick'");
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendBiaoQingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.callVideoIV, "method 'callVideoClick'");
        view2131296459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callVideoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EChatFragment target = this.target;
        // Guards against a double unbind; by then the fields and listeners are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so any later unbind call hits the guard above.
        this.target = null;

        // Nulling the fragment's view fields stops it from holding views after its layout is torn
        // down.
        target.contentET = null;
        target.chatRV = null;
        target.chatFaceContainer = null;
        target.speckBtn = null;
        target.changeIV = null;
        target.sendMsgBTN = null;

        // Removing each listener drops the anonymous class, and with it the listener's captured
        // reference to the fragment.
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
        view2131297023.setOnClickListener(null);
        view2131297023 = null;
        view2131296460.setOnClickListener(null);
        view2131296460 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296459.setOnClickListener(null);
        view2131296459 = null;
    }
}
