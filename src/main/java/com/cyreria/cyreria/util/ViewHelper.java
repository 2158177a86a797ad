/*
 * Static view utilities: API-level switches for drawables, colors and backgrounds, cached screen
 * dimensions, simple fade and slide animations, localized date text, and poster sizing for a
 * RecyclerView. Screen width, height and orientation are shared static state filled in by
 * getDisplayDims. The two dimension getters refresh that state when the current orientation
 * differs from the cached one or the cached value is still zero. The MONTHS and DAYS tables map
 * Joda-Time's 1-based month and ISO day numbers to string resources for getMonthName, getDayName
 * and millisToDate.
 */
package com.cyreria.cyreria.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.R;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ViewHelper {

	/**
	 * Indexed by month minus 1, so Joda's months 1 to 12 map to entries 0 to 11.
	 */
	private static final int[] MONTHS = new int[] {
		R.string.january, R.string.february, R.string.march, R.string.april,
		R.string.may, R.string.june, R.string.july, R.string.august,
		R.string.september, R.string.october, R.string.november, R.string.december
	};

	/**
	 * Starts on Monday to match Joda's ISO day of week, where 1 is Monday and 7 is Sunday.
	 */
	private static final int[] DAYS = new int[] {
		R.string.monday, R.string.tuesday, R.string.wednesday,
		R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday
	};

	public static Drawable getDrawable(Resources res, int resId) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ?
			res.getDrawable(resId, null) : res.getDrawable(resId);
	}

	public static int getColor(Resources res, int resId) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
			res.getColor(resId, null) : res.getColor(resId);
	}

	public static void setBackground(View view, Drawable d) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackground(d);
		} else {
			//noinspection deprecation
			view.setBackgroundDrawable(d);
		}
	}

	private static int screenWidth;
	private static int screenHeight;
	private static int screenOrientation;

    private static void getDisplayDims(Context context) {
		// The orientation is stored along with the sizes so the getters can detect a rotation and
		// refetch; the width and height follow the current rotation.
		screenOrientation = context.getResources().getConfiguration().orientation;

		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = windowManager.getDefaultDisplay();
		Point p = new Point();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			d.getSize(p);
			screenWidth = p.x;
			screenHeight = p.y;
		} else {
			//noinspection deprecation
			screenWidth = d.getWidth();
			//noinspection deprecation
			screenHeight = d.getHeight();
		}
	}

	public static int getDisplayWidth(Context context) {
		// Either an orientation change or a zero width (nothing cached yet) forces a refresh. For
		// example, after rotating to landscape, the stale portrait width is replaced.
		if (screenOrientation != context.getResources().getConfiguration().orientation || screenWidth == 0) {
			getDisplayDims(context);
		}
		return screenWidth;
	}

	public static int getDisplayHeight(Context context) {
		if (screenOrientation != context.getResources().getConfiguration().orientation || screenHeight == 0) {
			getDisplayDims(context);
		}
		return screenHeight;
	}

	private static void fadeAnimation(View view, boolean isFadingIn, long duration) {
		// Animates alpha from 0 to 1 or from 1 to 0 without fill-after, so when it ends the view
		// shows its own alpha again; hiding the view is left to the caller.
		Animation fadeAnimation = new AlphaAnimation(isFadingIn ? 0f : 1f, isFadingIn ? 1f : 0f);
		fadeAnimation.setDuration(duration);
		view.startAnimation(fadeAnimation);
	}

	public static void fadeInAnimation(View view) {
		fadeInAnimation(view, getMediumAnimTime(view.getResources()));
	}

	public static void fadeInAnimation(View view, long duration) {
		fadeAnimation(view, true, duration);
	}

	public static void fadeOutAnimation(View view) {
		fadeOutAnimation(view, getMediumAnimTime(view.getResources()));
	}

	public static void fadeOutAnimation(View view, long duration) {
		fadeAnimation(view, false, duration);
	}

	private static long getMediumAnimTime(Resources res) {
		// The system's medium animation duration in milliseconds, used as the default by the
		// overloads that take no duration.
		return res.getInteger(android.R.integer.config_mediumAnimTime);
	}

	public static void translateAnimation(View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, long duration) {
		// The ABSOLUTE type makes all four deltas pixel offsets from the view's laid-out position.
		Animation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);

		translateAnimation.setDuration(duration);
		view.startAnimation(translateAnimation);
	}

	public static void translateAnimation(View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {
		translateAnimation(view, fromXDelta, toXDelta, fromYDelta, toYDelta,
			getMediumAnimTime(view.getResources()));
	}

	public static String getMonthName(Resources res, int month) {
		// The month is 1-based; 0 or 13 falls outside the table and throws.
		return res.getString(MONTHS[month - 1]);
	}

	public static String getDayName(Resources res, int day) {
		return res.getString(DAYS[day - 1]);
	}

	public static String millisToDate(Resources res, long millis, boolean includeTime) {
		final LocalDate date = new LocalDate(millis);
		// Day and month names are cut to their first three characters, so every localized name
		// must have at least three. The result reads as short day, day of month, short month and
		// year, followed by " <at> HH:mm" when includeTime is set.
		final String dayWeek = getDayName(res, date.getDayOfWeek()).substring(0, 3);
		final String month = getMonthName(res, date.getMonthOfYear()).substring(0, 3);

		String output = dayWeek + ", " + date.getDayOfMonth() + " " + month+" "+date.getYear();
		if (includeTime) {
			final String at = res.getString(R.string.at);
			final DateTimeFormatter format = DateTimeFormat.forPattern("HH:mm");
			output += " " + at + " " + format.print(millis);
		}

		return output;
	}

    public interface OnOrientationChangedListener {
        public void onOrientaionChanged(int orientation);
    }

    public static float moveView(float toX,float curX, View v) {
        // From HONEYCOMB on, the translation property is set and curX is returned unchanged. Below
        // that, a zero-length fill-after animation from curX to toX holds the view at toX and toX
        // is returned, so callers should store the result as the next curX.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.setTranslationX(toX);
        } else {
            TranslateAnimation anim = new TranslateAnimation(curX, toX, 0.0f, 0.0f);
            anim.setDuration(0);
            anim.setFillAfter(true);
            v.startAnimation(anim);
            curX = toX;
        }
        return curX;
    }


    /**
     * Возвращает размеры постера
     */
    public static Point calculatePosterSize(RecyclerView recyclerView){
        // The height is a third of the list height, rounded, and the width scales it by
        // THUMBNAIL_RATIO. A 900 px list gives a height of 300 and a width of round(300 × ratio);
        // a list that is not yet laid out reports 0 and gives 0 × 0.
        int height = Math.round(recyclerView.getHeight() / 3f);
        int width = Math.round(height * AppConfig.THUMBNAIL_RATIO);
        return new  Point(width, height);
    }

}
