/*
 * Shows a dialog holding a date picker and a time picker and reports the chosen moment as epoch
 * milliseconds. show stores the callback, presets both pickers from the given timestamp or from
 * the current time, and then opens the dialog. The OK button reads the pickers back into a
 * Calendar in the default time zone and passes its millis to the callback. Picker calls branch on
 * the SDK level because the hour and minute accessors differ below Android M.
 */
package com.dordavel.channel.plugin.android.view.dialog;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import rx.functions.Action1;

import java.util.Calendar;
import java.util.TimeZone;

public class DatetimeDialog extends BaseDialog<DatetimeDialog> {
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private Action1<Long> listener;

    public DatetimeDialog(@NonNull Context context) {
        super(context);
        // Inflated without a parent and handed to setContent after the buttons are added.
        View contentView = LayoutInflater.from(context).inflate(R.layout.ch_view_datetime_dialog, null);
        datePicker = contentView.findViewById(R.id.ch_datepickerDateTimeDialog);
        timePicker = contentView.findViewById(R.id.ch_timepickerDateTimeDialog);

        addButton(ButtonType.CANCEL);
        // OK gets a navy background, white text and the handler; Cancel uses defaults and has no
        // handler here.
        addButton(ButtonType.OK, ResUtils.getColor(R.color.ch_bgtxt_navy_normal), ResUtils.getColor(R.color.ch_bgtxt_absolute_white_normal), v -> onClickOk());

        setContent(contentView);
    }

    private void onClickOk() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        if (datePicker != null && timePicker != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // DatePicker and Calendar months are both zero-based, so the month passes straight
                // through; for example, 5 March at 14:30 becomes set(year, 2, 5, 14, 30, 0), with
                // seconds forced to zero.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
            } else {
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute(), 0);
            }
            // OK reports through the listener; BaseDialog's button handler then closes the dialog.
            if (listener != null) listener.call(calendar.getTimeInMillis());
        }
    }

    /**
     * Uses the default time zone, the same zone onClickOk writes in, so presetting and reading
     * back interpret the fields alike.
     */
    private void setTimestamp(long timestamp) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(timestamp);

        if (datePicker != null && timePicker != null) {
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // HOUR_OF_DAY runs 0 to 23, the range the picker's hour setter takes whether it
                // displays 12- or 24-hour time.
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            } else {
                timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(calendar.get(Calendar.MINUTE));
            }
        }
    }

    public void show(@Nullable Long timestamp, @NonNull Action1<Long> listener) {
        this.listener = listener;
        // A null timestamp falls back to the current time from TimeUtils; the pickers are filled
        // before the dialog opens.
        setTimestamp(timestamp != null ? timestamp : TimeUtils.getCurrentTime());
        super.show();
    }
}
