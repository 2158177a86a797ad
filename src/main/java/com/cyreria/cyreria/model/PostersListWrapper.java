/*
 * Presents a sorted poster list as one flat observable list, with date dividers, a welcome poster,
 * promoted posters and filler about posters spliced in at fixed indices. sort orders the posters
 * and assigns every extra item an index key in a SparseArray. Ordinary posters get no key; get
 * finds them by subtracting the extra items before an index. The same divider keys drive the pixel
 * arithmetic in convertScroll, getDateAt and getOffset, so sort must run before any of them.
 */
package com.cyreria.cyreria.model;

import android.content.res.Resources;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.repository.AboutPostersRepository;
import com.cyreria.cyreria.util.ViewHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class PostersListWrapper implements ObservableList {
  private ObservableList<StandardPoster> posters;
  /**
   * Each SparseArray maps a wrapper index to an item. The arrays stay null if sort returns on an
   * empty list, which is why the size getters check for null.
   */
  private SparseArray<StandardPoster> promotedPosters;
  private SparseArray<StandardPoster> todayPosters;
  private SparseArray<Divider> dividers;
  private SparseArray<AboutPoster> aboutPosters;

  public PostersListWrapper(ObservableList<StandardPoster> posters, List<StandardPoster> promoted) {
    this.posters = posters;
    sort(promoted);
  }

  /**
   * Index 0 is always a DateDivider and index 1 the welcome poster, so placement starts at 2.
   * Today posters reuse the first slots of the sorted list. Every other poster slot is counted by
   * i but never stored.
   */
  public void sort(List<StandardPoster> promoted) {
    if (posters.isEmpty()) return;
    if (promoted != null) {
      StandardPoster.filterPromotedPosters(promoted);
    }
    Collections.sort(posters, StandardPoster.createComparator());
    todayPosters = new SparseArray<>();
    promotedPosters = null;
    dividers = new SparseArray<>();
    aboutPosters = new SparseArray<>();

    int i = 2;

    LocalDate date = LocalDate.now();

    // add leading today events
    boolean broken = false;
    // Only the unbroken leading run counts: a poster that started on or before today and is a
    // today event. The first poster that fails stops the scan, even if later ones would qualify.
    for (StandardPoster p : posters) {
      if (broken) break;
      int daysBetween = Days.daysBetween(new LocalDate(p.getStartsAt()), date).getDays();
      if (daysBetween >= 0 && p.isTodayEvent()) {
        todayPosters.put(i++, p);
      } else {
        broken = true;
      }
    }

    // With nothing to show up front, the first divider carries the later of now and the first
    // poster's start. Date moves with it so the loop below adds no duplicate divider for that day.
    if ((promoted == null || promoted.isEmpty()) && todayPosters.size() == 0) {
      StandardPoster poster = posters.get(0);
      long time = Math.max(poster.getStartsAt(), System.currentTimeMillis());
      dividers.put(0, new DateDivider(time));
      date = new LocalDate(time);
    } else {
      dividers.put(0, new DateDivider(System.currentTimeMillis()));
      i = addAboutPosters(i, false);
    }

    // A plain Divider, not a DateDivider, separates the promoted block. getOffset skips its
    // position for that reason.
    if (promoted != null && !promoted.isEmpty()) {
      dividers.put(i++, new Divider());
      promotedPosters = new SparseArray<>(promoted.size());
      for (StandardPoster p : promoted) {
        promotedPosters.put(i++, p);
      }
      i = addAboutPosters(i, true);
    }

    long currentTime = System.currentTimeMillis();
    long INCREMENT = 1000 * 60 * 60 * 24; // 1 day
    for (int j = todayPosters.size(); j < posters.size(); j++) {
      StandardPoster p = posters.get(j);
      // Non-today events are pushed one day forward. A non-today poster that started yesterday is
      // therefore grouped under tomorrow's divider.
      long time = Math.max(p.getStartsAt(), currentTime) + (p.isTodayEvent() ? 0 : INCREMENT);
      LocalDate d = new LocalDate(time);
      // if we're not in the same day as posters hold, add divider
      if (Days.daysBetween(d, date).getDays() != 0) {
        i = addAboutPosters(i, false);
        dividers.put(i++, new DateDivider(time));
        date = d;
      }
      // This reserves the poster's own index. get reaches it through convert.
      i++;
    }

    addAboutPosters(i, false);
  }

  /**
   * Pads the current group of three with random about posters and returns the next free index. i
   * minus the divider count is the number of non-divider items so far, counting the welcome
   * poster. Example: i=3 with one divider gives 2 items, so one about poster goes at index 3 and 4
   * is returned. A full group (remainder 0) adds nothing.
   */
  private int addAboutPosters(int i, boolean promoted) {
    int postersToAdd = 3 - (i - dividers.size()) % 3;
    if (postersToAdd != 3) {
      AboutPoster[] toAdd = AboutPostersRepository.getInstance().getRandom(postersToAdd, promoted);
      for (int k = 0; k < postersToAdd; k++) {
        aboutPosters.append(i++, toAdd[k]);
      }
    }
    return i;
  }

  private int getPromotedPostersSize() {
    return promotedPosters == null ? 0 : promotedPosters.size();
  }

  private int getTodayPostersSize() {
    return todayPosters == null ? 0 : todayPosters.size();
  }

  private int getAboutPostersSize() {
    return aboutPosters == null ? 0 : aboutPosters.size();
  }

  private int getDividersSize() {
    return dividers == null ? 0 : dividers.size();
  }

  @Override
  public void addOnListChangedCallback(OnListChangedCallback onListChangedCallback) {
    posters.addOnListChangedCallback(onListChangedCallback);
  }

  @Override
  public void removeOnListChangedCallback(OnListChangedCallback onListChangedCallback) {
    posters.removeOnListChangedCallback(onListChangedCallback);
  }

  @Override
  public int size() {
    // The extra 1 is the welcome poster. Today posters need no term because they are already in
    // posters.size().
    return posters.isEmpty() ? 0 : posters.size() + getDividersSize() + getAboutPostersSize() + getPromotedPostersSize() + 1;
  }

  @Override
  public boolean isEmpty() {
    return posters.isEmpty();
  }

  /**
   * Only size, isEmpty, get and the callback methods work. Every other List operation throws.
   */
  @Override
  public boolean contains(Object o) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @NonNull
  @Override
  public Iterator iterator() {
    throw new UnsupportedOperationException("Unsupported");
  }

  @NonNull
  @Override
  public Object[] toArray() {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public boolean add(Object o) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public boolean remove(Object o) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public boolean addAll(Collection collection) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public boolean addAll(int index, Collection collection) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException("Unsupported");
  }

  /**
   * Lookup order matters only for the fallback: SparseArray.get returns null for an absent key, so
   * any index not claimed by an extra item is treated as a plain poster.
   */
  @Override
  public Object get(int index) {
    Object o;

    if (index == 1) {
      o = WelcomePoster.getInstance();
    } else {
      o = dividers.get(index);
      if (o == null) {
        o = aboutPosters.get(index);
        if (o == null) {
          o = todayPosters.get(index);
          if (o == null) {
            if (promotedPosters != null) {
              o = promotedPosters.get(index);
            }
            if (o == null) {
              o = posters.get(convert(index));
            }
          }
        }
      }
    }
    return o;
  }

  /**
   * Counts every item before the index that has no slot in posters. That is one for the welcome
   * poster, plus each divider and about poster with a smaller key, plus all promoted posters.
   * Example: index 6 with dividers at 0 and 5 and one about poster at 4 gives diff 4, so posters
   * index 2.
   */
  private int convert(int index) {
    int diff = 1;      // we start from 1
    for (int i = 0; i < dividers.size(); i++) {
      if (dividers.keyAt(i) < index) {
        diff++;
      }
    }
    for (int i = 0; i < aboutPosters.size(); i++) {
      if (aboutPosters.keyAt(i) < index) {
        diff++;
      }
    }
    diff += getPromotedPostersSize();

    return index - diff;
  }

  @Override
  public Object set(int index, Object o) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public void add(int index, Object o) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public Object remove(int index) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public int indexOf(Object o) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public int lastIndexOf(Object o) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public ListIterator listIterator() {
    throw new UnsupportedOperationException("Unsupported");
  }

  @NonNull
  @Override
  public ListIterator listIterator(int index) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @NonNull
  @Override
  public List subList(int fromIndex, int toIndex) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public boolean retainAll(Collection collection) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public boolean removeAll(Collection collection) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @Override
  public boolean containsAll(Collection collection) {
    throw new UnsupportedOperationException("Unsupported");
  }

  @NonNull
  @Override
  public Object[] toArray(Object[] objects) {
    throw new UnsupportedOperationException("Unsupported");
  }

  /**
   * Maps a scroll offset between two layouts by keeping divider widths fixed and scaling only the
   * poster part. Example: offset 500, one divider passed (i=1), divider 40, poster widths 100 to
   * 150. dividersOffset is 80, and round(420*150/100)+80 = 710.
   */
  public int convertScroll(int offset,
                           int oldPosterWidth,
                           int newPosterWidth,
                           int newDividerWidth) {
    if (offset > 0 && getDividersSize() != 0) {
      int i;
      for (i = 0; i < dividers.size(); i++) {
        int index = dividers.keyAt(i);
        // The loop stops at the first divider whose midpoint lies past the offset, so i counts the
        // dividers already reached.
        if (offset < getDividerOffset(i, index, oldPosterWidth, newDividerWidth)) {
          break;
        }
      }
      int dividersOffset = (i + 1) * newDividerWidth;
      if (i > 1 && getPromotedPostersSize() > 0) {
        dividersOffset -= getDividersDifference();
      }
      // scale only the part occupied by posters
      int newScroll = Math.round((float) (offset - dividersOffset) * newPosterWidth / oldPosterWidth);
      return newScroll + dividersOffset;
    }
    return 0;
  }

  /**
   * Returns the date of the last DateDivider whose midpoint is at or before the offset. It falls
   * back to index 0's divider, or to today when the offset is not positive.
   */
  public LocalDate getDateAt(int offset, int posterSize, int dividerWidth) {
    if (offset > 0 && getDividersSize() != 0) {
      DateDivider previous = (DateDivider) dividers.get(0);
      for (int i = 0; i < dividers.size(); i++) {
        int index = dividers.keyAt(i);
        if (offset < getDividerOffset(i, index, posterSize, dividerWidth)) {
          break;
        }
        if (dividers.get(index) instanceof DateDivider) {
          previous = (DateDivider) dividers.get(index);
        }
      }
      return previous.getDate();
    }
    return LocalDate.now();
  }

  /**
   * Gives the pixel x of a divider's midpoint. Preceding dividers are full widths, its own is
   * half, and the non-divider items before it fill columns of three. Example: dividerPos 2, index
   * 11, divider 40, poster 100 gives 80+20+3*100 = 400.
   */
  public int getDividerOffset(int dividerPos, int index, int posterWidth, int dividerWidth) {
    int offset = dividerPos * dividerWidth + dividerWidth / 2;
    offset += ((index - dividerPos) / 3) * posterWidth;
    // Dividers after the promoted one are shifted left by how much narrower the promoted divider
    // is than a dated one.
    if (dividerPos > 1 && getPromotedPostersSize() > 0) {
      offset -= getDividersDifference();
    }
    return offset;
  }

  private int getDividersDifference() {
    Resources res = AppController.getInstance().getResources();
    int datedWidth = res.getDimensionPixelSize(R.dimen.list_divider_width);
    int promotedWidth = res.getDimensionPixelSize(R.dimen.list_promoted_divider_width);
    return datedWidth - promotedWidth;
  }

  /**
   * Returns 0 when the date is not after the first divider's date. Otherwise it finds the first
   * later-dated divider and centres the screen midway between it and the previous divider.
   */
  public int getOffset(LocalDate date,
                       int posterWidth,
                       int dividerWidth) {
    int firstDivider = 0;
    LocalDate startDate = ((DateDivider) dividers.get(firstDivider)).getDate();
    if (Days.daysBetween(startDate, date).getDays() > 0) {
      // With promoted posters, position 1 holds the plain Divider, which cannot be cast to
      // DateDivider, so the scan starts at 2.
      for (int i = getPromotedPostersSize() == 0 ? 1 : 2; i < dividers.size(); i++) {
        int index = dividers.keyAt(i);
        DateDivider divider = (DateDivider) dividers.get(dividers.keyAt(i));
        int days = Days.daysBetween(date, divider.getDate()).getDays();
        if (days > 0) {
          int firstOffset = getDividerOffset(firstDivider, dividers.keyAt(firstDivider), posterWidth, dividerWidth);
          int lastOffset = getDividerOffset(i, index, posterWidth, dividerWidth);
          int averageOffset = (lastOffset - firstOffset) / 2;
          // Subtracting half the display width puts the midpoint at the screen centre instead of
          // the left edge.
          return firstOffset + averageOffset - ViewHelper.getDisplayWidth(AppController.getInstance()) / 2;
        }
        firstDivider = i;
      }
      return Integer.MAX_VALUE; // no future posters
    }
    return 0;
  }
}
