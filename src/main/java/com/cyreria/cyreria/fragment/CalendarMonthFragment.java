/*
 * Fills a table of six rows by seven day cells for one month, given as "month" and "year"
 * arguments. The first cell is a Monday, chosen from the ISO week numbers of the month's first and
 * last days so the month fits inside the six weeks. Each cell shows its day of month and carries
 * its LocalDate as a tag. A click hands that date to the shared PostersListViewModel and then goes
 * back. Days of the displayed month are coloured white, and today is coloured yellow; in the
 * current month, days before today and all cells from adjacent months keep the layout's colour.
 */
package com.cyreria.cyreria.fragment;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cyreria.cyreria.R;
import com.cyreria.cyreria.repository.PostersRepository;
import com.cyreria.cyreria.util.ViewHelper;
import com.cyreria.cyreria.viewModel.PostersListViewModel;
import com.cyreria.cyreria.viewModel.ViewModel;

import org.joda.time.LocalDate;

public class CalendarMonthFragment extends Fragment {
  private int month;
  private int year;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_calendar_month, container, false);

    // Only the arguments are read; the calendar pager sets them for every page.
    Bundle state = getArguments();
    month = state.getInt("month");
    year = state.getInt("year");

    fillTable(view);
    return view;
  }

  private View.OnClickListener onDayClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // The tag is the cell's LocalDate, set in fillTable.
      LocalDate date = (LocalDate) view.getTag();
      onDateSelected(date);
    }
  };

  private void fillTable(View view) {
    LocalDate now = LocalDate.now();
    // first day of month
    LocalDate date = new LocalDate(year, month, 1);
    // Joda ISO weeks start on Monday, and getDayOfWeek runs from 1 for Monday to 7 for Sunday.
    int firstMonthWeek = date.getWeekOfWeekyear();
    int firstWeekDay = date.getDayOfWeek();
    // last day of month
    date = date.plusMonths(1).plusDays(-1);
    int lastMonthWeek = date.getWeekOfWeekyear();
    int lastWeekDay = date.getDayOfWeek();
    // When the first day's week number is higher than the last day's (the first of January in the
    // last week of the previous week-year, or the end of December in week 1), the first week
    // counts back from the number of weeks of its week-year: 0 in January, negative in December.
    if (firstMonthWeek > lastMonthWeek)
      firstMonthWeek -= new LocalDate(year, month, 1).weekOfWeekyear().getMaximumValue();
    // first day of table
    date = date.plusDays(-lastWeekDay + 1);
    // The date is now the Monday of the last week, and the week span picks how far back the table
    // starts. A span of 3 (four weeks) starts on the 1st, which is a Monday, and leaves two extra
    // weeks at the end. A span of 5 (six weeks) exactly fills the table.
    switch (lastMonthWeek - firstMonthWeek) {
      case 3:
        date = date.plusWeeks(-3);
        break;
      case 4:
        // With five weeks, the extra week goes at the end when the days shown from the previous
        // month (firstWeekDay - 1) are at least those shown from the next (7 - lastWeekDay).
        // Example: Wednesday 3 and Friday 5 give 3 >= 3, so the table starts four weeks back.
        if (firstWeekDay >= 8 - lastWeekDay)
          date = date.plusWeeks(-4);
        else
          date = date.plusWeeks(-5);
        break;
      case 5:
        date = date.plusWeeks(-5);
        break;
    }
    // The layout must provide at least six TableRows, each with seven TextViews.
    int cols = 7;
    int rows = 6;
    Resources res = view.getResources();
    // day text color
    int[][] states = new int[2][];
    states[0] = new int[] { android.R.attr.state_pressed };
    states[1] = new int[] { -android.R.attr.state_pressed };
    int yellow = ViewHelper.getColor(res, R.color.colorAccent);
    ColorStateList colorYellow = new ColorStateList(states, new int[] { Color.BLACK, yellow });
    ColorStateList colorWhite = new ColorStateList(states, new int[] { Color.BLACK, Color.WHITE });
    // The inflated root itself is the TableLayout.
    TableLayout table = (TableLayout) view;
    for (int i = 0; i < rows; ++i) {
      TableRow row = (TableRow) table.getChildAt(i);
      for (int j = 0; j < cols; ++j) {
        TextView day = (TextView) row.getChildAt(j);
        day.setText(Integer.toString(date.getDayOfMonth()));
        day.setTag(date);
        day.setOnClickListener(onDayClickListener);
        // In the current month, later days turn white and today turns yellow; earlier days and
        // cells from other months are left unchanged.
        if (month == now.getMonthOfYear() && year == now.getYear()) {
          if (date.getMonthOfYear() == month) {
            if (date.getDayOfMonth() > now.getDayOfMonth())
              day.setTextColor(colorWhite);
            else if (date.getDayOfMonth() == now.getDayOfMonth())
              day.setTextColor(colorYellow);
          }
        } else {
          // In any other month, every day belonging to that month turns white.
          if (date.getMonthOfYear() == month)
            day.setTextColor(colorWhite);
        }
        // Advancing by one day crosses month borders, so trailing cells show the next month's
        // days.
        date = date.plusDays(1);
      }
    }
  }

  private void onDateSelected(LocalDate date) {
    PostersListViewModel viewModel = (PostersListViewModel) ViewModel.getInstance(PostersRepository.getInstance());
    viewModel.selectDate(date);
    // Going back closes the calendar once the date has been handed over.
    getActivity().onBackPressed();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("month", month);
    outState.putInt("year", year);
  }
}
