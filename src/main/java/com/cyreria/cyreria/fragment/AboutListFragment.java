/*
 * Shows a data-bound list backed by the shared AboutPostersRepository instance, and slides that
 * list sideways while PostersActivity reports a detail screen leaving. On each resume a new
 * leaving listener is handed to PostersActivity. The listener turns the leaving progress into a
 * horizontal offset of up to a quarter of the view's width. It passes that offset to
 * ViewHelper.moveView together with the previous result, then stores the new result for the next
 * call.
 */
package com.cyreria.cyreria.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.databinding.FragmentAboutListBinding;
import com.cyreria.cyreria.repository.AboutPostersRepository;
import com.cyreria.cyreria.util.ViewHelper;

public class AboutListFragment extends Fragment {
  /**
   * Root view set in onCreateView; the listener reads its width and moves it.
   */
  private View view;
  /**
   * Value returned by the last moveView call, passed back in on the next one.
   */
  private float lastTranslate;
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FragmentAboutListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_list, container, false);
    binding.setAboutRepository(AboutPostersRepository.getInstance());
    view = binding.getRoot();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Set again on every resume, not once, so the listener is registered whenever this fragment
    // comes back to the foreground.
    PostersActivity.setOnFragmentLeavingListener(createOnLeavingListener());
  }

  private PosterDetailFragment.OnFragmentLeavingListener createOnLeavingListener() {
    return new PosterDetailFragment.OnFragmentLeavingListener() {
      @Override
      public void onLeaving(float progress) {
        int width = view.getWidth();
        // Example: width 800 and progress 0.5 give (1 - 0.5) * 800 / 4 = 100, so -100 goes to
        // moveView; progress 0 gives -200 and progress 1 gives 0.
        float move = (1.0f - progress) * width / 4.0f;
        lastTranslate = ViewHelper.moveView(-move, lastTranslate, view);
      }
    };
  }
}
