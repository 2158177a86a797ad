/*
 * Shows a screen whose layout is bound to the fragment itself, so a handler in the layout can call
 * openInBrowser, which asks PostersActivity to open the desktop address from AppConfig.
 */
package com.cyreria.cyreria.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.databinding.FragmentAddYourPosterBinding;

public class AddPosterFragment extends Fragment {

  /**
   * The framework needs a public no-argument constructor to recreate the fragment.
   */
  public AddPosterFragment() {}

  public static AddPosterFragment newInstance() {
    return new AddPosterFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FragmentAddYourPosterBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_your_poster, container, false);
    // Exposes this fragment to the layout so a click there reaches openInBrowser.
    binding.setFragment(this);
    return binding.getRoot();
  }

  /**
   * The clicked view is ignored; the parameter only gives the method a click-handler signature.
   */
  public void openInBrowser(View v) {
    PostersActivity.requestUrl(AppConfig.getDesktopUrl());
  }
}
