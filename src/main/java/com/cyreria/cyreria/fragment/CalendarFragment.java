/*
 * Pages through months for picking a date. Each page is a CalendarMonthFragment for the month that
 * lies position months after a start month, and its title is the month name in upper case followed
 * by the year. The start month is read from the saved state if there is one, else from the
 * arguments. Both hold "month" and "year" ints, and onSaveInstanceState writes the same keys back.
 * While resumed, it flags the shared posters list view model as showing the calendar, and it
 * clears that flag on pause.
 */
package com.cyreria.cyreria.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.repository.PostersRepository;
import com.cyreria.cyreria.util.ViewHelper;
import com.cyreria.cyreria.viewModel.PostersListViewModel;
import com.cyreria.cyreria.viewModel.ViewModel;

import org.joda.time.LocalDate;

public class CalendarFragment extends Fragment {
  private ViewPager pager;
  private LocalDate date;
  private PostersListViewModel postersListViewModel;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_calendar, container, false);
    pager = (ViewPager) view.findViewById(R.id.pagerCalendar);
    pager.setAdapter(new CalendarAdapter());

    // On first creation the arguments must hold both keys: a null bundle fails here, and a missing
    // month reads as 0, which LocalDate rejects.
    Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
    int month = state.getInt("month");
    int year = state.getInt("year");
    // Day 1 keeps plusMonths exact, since every month has a first day.
    date = new LocalDate(year, month, 1);

    // The cast relies on getInstance returning a PostersListViewModel for this repository.
    postersListViewModel = (PostersListViewModel) ViewModel.getInstance(PostersRepository.getInstance());
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    postersListViewModel.setCalendarDisplayed(true);
  }

  @Override
  public void onPause() {
    super.onPause();
    postersListViewModel.setCalendarDisplayed(false);
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("month", date.getMonthOfYear());
    outState.putInt("year", date.getYear());
  }

  private class CalendarAdapter extends FragmentPagerAdapter {
    public CalendarAdapter() {
      // The child fragment manager nests the month pages under this fragment.
      super(getChildFragmentManager());
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = new CalendarMonthFragment();
      // Example: a start of March and position 10 give January of the next year.
      LocalDate date = CalendarFragment.this.date.plusMonths(position);
      Bundle bundle = new Bundle();
      bundle.putInt("month", date.getMonthOfYear());
      bundle.putInt("year", date.getYear());
      fragment.setArguments(bundle);
      return fragment;
    }

    @Override
    public int getCount() {
      // Paging forward is effectively unbounded, while position 0 is the start month, so earlier
      // months cannot be reached.
      return Integer.MAX_VALUE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      LocalDate date = CalendarFragment.this.date.plusMonths(position);
      // The title is the month name from ViewHelper in upper case, then a space and the year.
      return ViewHelper.getMonthName(AppController.getInstance().getResources(), date.getMonthOfYear()).toUpperCase()
        + " " + Integer.toString(date.getYear());
    }
  }
}
