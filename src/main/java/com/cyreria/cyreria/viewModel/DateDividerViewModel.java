/*
 * Formats a DateDivider's day, weekday, month and year as strings for a list header. Weekday and
 * month names come from app resources through ViewHelper.
 */
package com.cyreria.cyreria.viewModel;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.model.DateDivider;
import com.cyreria.cyreria.util.ViewHelper;

public class DateDividerViewModel extends ViewModel<DateDivider> {

    public DateDividerViewModel(DateDivider item) {
        super(item);
    }

    public String getDay() {
        // The day and the year are plain decimal numbers, with no padding.
        return Integer.toString(getItem().getDay());
    }

    public String getDayOfWeek() {
        return ViewHelper.getDayName(AppController.getInstance().getResources(), getItem().getDayOfWeek());
    }

    public String getMonth() {
        return ViewHelper.getMonthName(AppController.getInstance().getResources(), getItem().getMonth());
    }

    public String getYear() {
        return Integer.toString(getItem().getYear());
    }
}
