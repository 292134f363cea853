/*
 * Builds a dialog of named numeric input rows. Callers chain create, setTitle, addRangeName or
 * addSingleRangeName, and setOnRangeDialogListener before showing it, and onViewCreated then
 * inflates one row per stored entry. Typing in a row writes the text back into its Range through
 * an InnerWatcher, so mRanges holds what the user has entered. On OK each entry is validated in
 * insertion order. The first failure shows a toast and keeps the dialog open; otherwise the dialog
 * closes and the listener gets each name with its Range, then onComplete.
 */
package com.alvetor.health.view.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvetor.health.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 范围输入对话框
 */
public class RangeDialog extends BaseDialog {
    private String mTitle;
    @BindView(R.id.container) LinearLayout mContainer;
    @BindView(R.id.title) TextView mTitleTextView;
    /**
     * LinkedHashMap keeps insertion order, so rows appear and listener callbacks fire in the order
     * the names were added. Adding an existing name again updates that entry and keeps its
     * original Range type.
     */
    private final Map<String, Range> mRanges = new LinkedHashMap<>();
    private OnRangeDialogListener mListener;

    @Override protected int contentViewResId() {
        return R.layout.dialog_range;
    }

    private void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_close) void onDialogClose() {
        dismiss();
        if (mListener != null) {
            mListener.onClose();
        }
    }

    /**
     * Nothing is dismissed or reported until every entry passes, so one bad row blocks all of
     * them.
     */
    @OnClick(R.id.btn_ok) void onDialogComplete() {
        for (String key : mRanges.keySet()) {
            Range range = mRanges.get(key);
            // Checks run per entry in this order: empty min, empty max, negative min, then min
            // greater than max. For example, min "10" and max "5" pass the first three checks,
            // then 10 > 5 triggers the last toast.
            if (range.MIN.asString().isEmpty()) {
                toast("请输入" + key + "最低值");
                return;
            } else if (range.MAX.asString().isEmpty()) {
                toast("请输入" + key + "最高值");
                return;
            } else if (range.MIN.asFloat() < 0) {
                toast("请输入大于0的数");
                return;
            } else if (range.MIN.asFloat() > range.MAX.asFloat()) {
                toast(key + "最高值必须大于最低值");
                return;
            }
        }
        // The dialog is dismissed before the callbacks run, and onNext is called once per entry in
        // map order.
        dismiss();
        if (mListener != null) {
            for (String key : mRanges.keySet()) {
                mListener.onNext(key, mRanges.get(key));
            }
            mListener.onComplete();
        }
    }

    @Override
    public int getTheme() {
        return R.style.RangeDialog;
    }

    public static RangeDialog create() {
        return new RangeDialog();
    }

    public RangeDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public RangeDialog addSingleRangeName(String name) {
        return addSingleRangeName(name, null);
    }

    /**
     * String.valueOf turns 5f into "5.0", and that text is what the field shows.
     */
    public RangeDialog addSingleRangeName(String name, float value) {
        return addSingleRangeName(name, String.valueOf(value));
    }

    /**
     * Only MIN is written here. If the name already holds a two-sided Range, its MAX and its type
     * stay as they were.
     */
    public RangeDialog addSingleRangeName(String name, String value) {
        Range range = mRanges.get(name);
        if (range == null) {
            range = new SingleRange();
            mRanges.put(name, range);
        }
        range.MIN.value = value;
        return this;
    }

    public RangeDialog addRangeName(String name) {
        return addRangeName(name, null, null);
    }

    public RangeDialog addRangeName(String name, float min, float max) {
        return addRangeName(name, String.valueOf(min), String.valueOf(max));
    }

    public RangeDialog addRangeName(String name, int min, int max) {
        return addRangeName(name, String.valueOf(min), String.valueOf(max));
    }

    public RangeDialog addRangeName(String name, String min, String max) {
        Range range = mRanges.get(name);
        if (range == null) {
            range = new Range();
            mRanges.put(name, range);
        }
        range.MIN.value = min;
        range.MAX.value = max;
        return this;
    }

    public RangeDialog setOnRangeDialogListener(OnRangeDialogListener l) {
        mListener = l;
        return this;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null title is shown as empty text.
        mTitleTextView.setText(mTitle == null ? "" : mTitle);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (String key : mRanges.keySet()) {
            Range value = mRanges.get(key);
            // The row layout is chosen by whether the entry is a SingleRange.
            View v = inflater.inflate(value instanceof SingleRange ? R.layout.item_dialog_single_range : R.layout.item_dialog_range, mContainer, false);
            TextView name = getFromView(v, R.id.name);
            if (name != null) name.setText(key);
            EditText minValue = getFromView(v, R.id.min);
            if (minValue != null) {
                // The text is filled in before the watcher is attached, so filling the field does
                // not trigger a write-back.
                minValue.setText(value.MIN.asString());
                minValue.addTextChangedListener(new InnerWatcher(value, false));
            }

            EditText maxValue = getFromView(v, R.id.max);
            if (maxValue != null) {
                maxValue.setText(value.MAX.asString());
                maxValue.addTextChangedListener(new InnerWatcher(value, true));
            }
            mContainer.addView(v);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable @SuppressWarnings("unchecked")
    static <T extends View> T getFromView(View view, @IdRes int id) {
        View v = view.findViewById(id);
        if (v == null) v = null;
        return (T) v;
    }

    public class Range {
        public final Value MAX = new Value();
        public final Value MIN = new Value();

        /**
         * Holds the raw field text, and null means no value was ever set.
         */
        public class Value {
            private String value;

            /**
             * Returns 0 after printing the stack trace when the text is null or not an integer;
             * for example, "2.5" gives 0.
             */
            public int asInteger() {
                int i = 0;
                try {
                    i = Integer.parseInt(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return i;
            }

            /**
             * Returns 0 after printing the stack trace when the text is null or not a number. For
             * example, "abc" yields 0, so validation treats it like a min of 0.
             */
            public float asFloat() {
                float i = 0;
                try {
                    i = Float.parseFloat(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return i;
            }

            public String asString() {
                // The empty-field checks in onDialogComplete rely on null becoming "".
                return value == null ? "" : value;
            }
        }
    }

    /**
     * Carries no extra state; its type alone selects the single-value row layout.
     */
    public class SingleRange extends Range {
    }

    private class InnerWatcher implements TextWatcher {
        private Range range;
        private boolean isMax;

        InnerWatcher(Range range, boolean max) {
            this.range = range;
            isMax = max;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Each watcher writes the full current text into either MAX or MIN, depending on which
         * field it was attached to.
         */
        @Override public void afterTextChanged(Editable s) {
            if (isMax) {
                range.MAX.value = s.toString();
            } else {
                range.MIN.value = s.toString();
            }
        }
    }

    /**
     * onNext arrives once per entry in insertion order, followed by onComplete. onClose comes only
     * from the close button.
     */
    public interface OnRangeDialogListener {
        void onNext(String name, Range range);

        void onComplete();

        void onClose();
    }
}
