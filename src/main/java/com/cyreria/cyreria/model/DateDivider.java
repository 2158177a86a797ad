/*
 * Holds the calendar date of a millisecond time in the device's default time zone. It exposes the
 * date's fields and day differences, and treats dividers on the same date as equal.
 */
package com.cyreria.cyreria.model;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class DateDivider extends Divider {

    private LocalDate localDate;

    public DateDivider(long millis) {
        localDate = new LocalDate(millis, DateTimeZone.forTimeZone(TimeZone.getDefault()));
    }

    public int getDay() {
        return localDate.getDayOfMonth();
    }

    public int getMonth() {
        return localDate.getMonthOfYear();
    }

    public int getYear() {
        return localDate.getYear();
    }

    public int getDayOfWeek() {
        return localDate.getDayOfWeek();
    }

    public int compareTo(LocalDate dateCompare) {
        // Days from this date to the argument: the 1st compared with the 3rd gives 2, and an
        // earlier argument gives a negative value.
        return Days.daysBetween(localDate, dateCompare).getDays();
    }

    @Override
    public boolean equals(Object o) {
        // Two date dividers are equal when day, month and year match. Any other object falls back
        // to the inherited equality.
        if (o instanceof DateDivider) {
            DateDivider dd = (DateDivider) o;
            return dd.getDay() == getDay() && dd.getMonth() == getMonth() && dd.getYear() == getYear();
        }
        return super.equals(o);
    }

    public LocalDate getDate() {
        return localDate;
    }
}
