/*
 * Writes the day picked in a Material date picker into the prayer time view model as a yyyy-MM-dd
 * string. The callback's own argument is ignored and the picker's selection is read instead.
 * Nothing happens when that selection is null.
 */
package app.handlers;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.wellavio.sinardaily.activity.PrayerTimeActivity;
import com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DatePickerListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final PrayerTimeActivity activity;
    public final MaterialDatePicker<Long> datePicker;

    public DatePickerListener(MaterialDatePicker<Long> datePicker, PrayerTimeActivity prayerTimeActivity) {
        this.datePicker = datePicker;
        this.activity = prayerTimeActivity;
    }

    @Override
    public final void onPositiveButtonClick(Long selection) {
        Long selectedDate = this.datePicker.getSelection();
        // A null selection leaves the view model's date unchanged.
        if (selectedDate != null) {
            PrayerTimeViewModel viewModel = this.activity.getViewModel();
            long time = selectedDate;
            // The selection is midnight UTC of the picked day, so it is formatted in UTC. For
            // example, 0 ms formats as "1970-01-01" in every time zone.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The formatted day replaces the view model's date value, for example 86400000 ms
            // becomes "1970-01-02".
            viewModel.date.setValue(format.format(new Date(time)));
        }
    }
}
