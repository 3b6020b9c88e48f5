/*
 * The Builder collects the settings, and the private constructor inflates the layout and adds six
 * NumberPicker columns with fixed ranges (1900 to 2100 for years), starting from the given date.
 * The day column's maximum is kept equal to the length of the picked month. With no container the
 * view wraps itself in a bottom dialog, otherwise show adds it to the container. Either button
 * dismisses the view, and only 确定 first reports the time.
 */
package cn.ixlevia.code.library.views.pick;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.ixlevia.code.library.R;
import cn.ixlevia.code.library.views.pick.utils.PickerViewAnimateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker: one NumberPicker column each for year, month, day, hour, minute and second
 * (setType picks the columns shown), with 取消 / 确定 above them. 确定 hands the picked time to
 * the OnTimeSelectListener. It shows as a dialog at the bottom of the screen, or inside the
 * container given to setDecorView.
 */
public class TimePickerView implements View.OnClickListener {

    /**
     * Called from the button's click handler with the picked Date and the 确定 button view.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * The built view keeps this Builder and reads context, listener and decorView from it again on
     * show and on click.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * Six entries in the order year, month, day, hour, minute, second; setType must pass at
         * least six, since the constructor reads all six.
         */
        private boolean[] type = {true, true, true, true, true, true};
        /**
         * Same order as type; a null entry counts as no label.
         */
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;
        private int dividerColor = 0xFFD5D5D5;
        /**
         * In sp; used only from Android 10, where NumberPicker.setTextSize exists.
         */
        private int contentSize = 18;
        private Calendar date;
        private ViewGroup decorView;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Columns shown: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            // The array is stored as given, not copied.
            this.type = type;
            return this;
        }

        /**
         * Any argument may be null and is then shown as no label.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: one label beside each column; false: the label follows every value. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** Colour of the lines above and below the columns. */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Text size of the values in sp (Android 10 and later). */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** The time shown at first; hidden columns keep its values. Default now. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** A container to show the picker in; null shows it as a dialog. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    /**
     * Inclusive bounds for each column. Days start with 31 as the maximum, and updateDays narrows
     * it.
     */
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Builder builder;
    private final View contentView;
    /**
     * Index i is column i in Builder order. All six pickers exist even when hidden, so getDate
     * reads every one.
     */
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Dialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        // Inflated with no parent, so it can be attached either to the dialog or to decorView.
        contentView = LayoutInflater.from(context).inflate(R.layout.pickerview_time, null);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(this);
        contentView.findViewById(R.id.dividerTop).setBackgroundColor(builder.dividerColor);
        contentView.findViewById(R.id.dividerBottom).setBackgroundColor(builder.dividerColor);

        Calendar c = builder.date != null ? builder.date : Calendar.getInstance();
        // Calendar counts months from 0, so 1 is added to match the month column's 1 to 12.
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        LinearLayout columns = contentView.findViewById(R.id.timepicker);
        for (int i = 0; i < pickers.length; i++) {
            // A final copy, so the anonymous formatter can capture it.
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            picker.setValue(values[i]);
            // Blocks focus on the picker's inner text field, so values are changed only by
            // scrolling, not typed.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (!builder.centerLabel) {
                // Puts the label after every value, e.g. 5 with the label 月 shows "5月".
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                        context.getResources().getDisplayMetrics()));
            }
            // Hidden columns stay in the layout as GONE and keep their starting value, which
            // getDate still uses.
            picker.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            // Width 0 with weight 1 shares the row equally among the visible pickers; GONE ones
            // take no space.
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // A centre label is added as its own TextView after its column, only for a shown
            // column whose label has text.
            if (builder.centerLabel && builder.type[i] && !TextUtils.isEmpty(label)) {
                TextView tv = new TextView(context);
                tv.setText(label);
                columns.addView(tv);
            }
            pickers[i] = picker;
        }
        // The day column follows the month's length.
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        // Only year and month change a month's length; the year matters for February in leap
        // years.
        pickers[0].setOnValueChangedListener(dayRange);
        pickers[1].setOnValueChangedListener(dayRange);
        // Run once so the starting month's length applies before the first show; e.g. February
        // 2023 caps the day at 28.
        updateDays();

        // No container means dialog mode; dialog is then set for the view's whole life, which
        // isDialog and isShowing rely on.
        if (builder.decorView == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setContentView(contentView);
            // Pins the dialog to the bottom edge at full width.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear() removes the current time, so only the fields set next count.
        c.clear();
        // Day 1 avoids rollover: a day of 31 in a 30-day month would move into the next month and
        // give the wrong maximum.
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        // Lowering the maximum clamps a larger current day; e.g. day 31 becomes 30 when the month
        // changes to April.
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The time the columns show. */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Month minus one converts back to Calendar's 0-based month; milliseconds stay 0 after
        // clear().
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        return c.getTime();
    }

    public boolean isDialog() {
        return dialog != null;
    }

    private boolean isShowing() {
        // In container mode the view counts as showing while it has a parent.
        return dialog != null ? dialog.isShowing() : contentView.getParent() != null;
    }

    public void show(boolean withAnim) {
        // A second show is a no-op, so the content view is never added to decorView twice, which
        // addView would reject.
        if (isShowing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        } else {
            builder.decorView.addView(contentView);
        }
        if (withAnim) {
            // The slide-in animation runs on the content view in both modes.
            contentView.startAnimation(AnimationUtils.loadAnimation(builder.context,
                    PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
        }
    }

    /**
     * Does nothing in container mode; there only a button click removes the view.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dismissDialog();
        } else if (contentView.getParent() != null) {
            // Container mode detaches the view from decorView.
            builder.decorView.removeView(contentView);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss; only 确定 reports a time, and only when a listener was given.
        if (v.getId() == R.id.btnSubmit && builder.listener != null) {
            // The time is read at click time from every column, hidden ones included.
            builder.listener.onTimeSelect(getDate(), v);
        }
        dismiss();
    }
}
