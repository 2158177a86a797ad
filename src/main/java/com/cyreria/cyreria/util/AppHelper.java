/*
 * Static helpers that convert between epoch milliseconds and the server's date-time text, compare
 * values with null handling, check for a GPS provider, parse HTML across API levels, and launch
 * browser, YouTube player and calendar editor activities from a given Activity. Date work goes
 * through Joda-Time in the device's default time zone. toServerDate(long) writes the same
 * year-month-day hour:minute:second shape that toMillis parses.
 */
package com.cyreria.cyreria.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.Html;
import android.text.Spanned;

import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.model.StandardPoster;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AppHelper {

    public static long toMillis(String dateTime) {
        String pattern = "YYYY-MM-dd HH:mm:ss";

        // Any parse failure, including null or malformed text, returns 0 instead of throwing, so a
        // bad input cannot be told apart from the epoch itself.
        try {
            return DateTime.parse(dateTime, DateTimeFormat.forPattern(pattern)).toDate().getTime();
        } catch (Throwable t) {
            return 0;
        }
    }

    public static boolean equals(Object obj1, Object obj2) {
        // Two nulls are equal and a single null is unequal; otherwise the first object's equals
        // decides.
        return (obj1 != null) && (obj2 != null) ? obj1.equals(obj2) : obj1 == obj2;
    }

    public static boolean hasGPSDevice(Context context) {

        final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null) {
            return false;
        }
        final List<String> providers = mgr.getAllProviders();
        if (providers == null) {
            return false;
        }
        // Reports whether a GPS provider exists at all, not whether it is enabled; a missing
        // service or provider list gives false.
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    public static Spanned parseHtml(String htmlString) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            return Html.fromHtml(htmlString);
        }
    }

    public static void requestDesktopSite(Activity activity) {
        requestUrl(activity, AppConfig.getDesktopUrl());
    }

    public static void requestUrl(Activity activity, String url) {
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(browserIntent);
    }

    public static void playVideo(Activity activity, String videoId) {
        // Starts at 0 ms with autoplay on and lightbox mode off; the API key is read from string
        // resources.
        final Intent intent = YouTubeStandalonePlayer.createVideoIntent(activity, activity.getString(R.string.youtube_api_key), videoId, 0, true, false);
        activity.startActivity(intent);
    }

    public static String toServerDate(long dateTime) {
        return toServerDate(dateTime, true);
    }

    /**
     * The month and day are zero-padded and the time uses HH:mm:ss, so the 3rd of month 4 at
     * 9:05:07 becomes "<year>-04-03 09:05:07". When applyClockTime is false, only the date part is
     * returned.
     */
    public static String toServerDate(long dateTime, boolean applyClockTime) {
        final LocalDate date = new LocalDate(dateTime);
        final DateTimeFormatter format = DateTimeFormat.forPattern("HH:mm:ss");
        return String.valueOf(date.getYear()) + "-" + convertToTwoPlaces(date.getMonthOfYear()) + "-" +
                convertToTwoPlaces(date.getDayOfMonth()) + (applyClockTime ? " " + format.print(dateTime) : "");
    }

    private static String convertToTwoPlaces(int num) {
        // Pads 0–9 with a leading zero (7 gives "07"); 10 and above and any negative number are
        // returned unchanged.
        return num >= 0 && num < 10 ? "0" + num : "" + num;
    }

    public static void addToCalendar(Activity activity, StandardPoster poster) {
        // Opens an event editor filled in from the poster; the begin and end times are passed
        // straight from the poster, and all-day is forced off.
        final Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(Events.TITLE, poster.getTitle());
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, poster.getStartsAt());
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, poster.getEndsAt());
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        intent.putExtra(Events.EVENT_LOCATION, poster.getVenue());

        activity.startActivity(intent);
    }

    public static int daysFromToday(long date) {
        final LocalDate today = LocalDate.now();
        final LocalDate other = new LocalDate(date);
        // Compares calendar dates in the default zone, so the time of day is ignored: any moment
        // tomorrow gives 1, any moment today gives 0, and yesterday gives -1.
        final Days daysDiff = Days.daysBetween(today, other);
        return daysDiff.getDays();
    }
}
