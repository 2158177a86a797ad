/*
 * Hosts the poster list screen. It binds a list view model obtained for the posters repository,
 * saves and restores that model's state with the fragment, and forwards the search and city
 * buttons to PostersActivity. While resumed it registers a leaving listener on the activity; the
 * detail fragment calls it during its back scroll, and it slides this list's view sideways in
 * step.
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
import com.cyreria.cyreria.databinding.FragmentPostersListBinding;
import com.cyreria.cyreria.repository.PostersRepository;
import com.cyreria.cyreria.util.ViewHelper;
import com.cyreria.cyreria.viewModel.PostersListViewModel;
import com.cyreria.cyreria.viewModel.ViewModel;

public class PostersListFragment extends Fragment {
    /**
     * Translation last returned by ViewHelper.moveView, passed back in on the next call.
     */
    private float lastTranslate;
    private PostersListViewModel postersListViewModel;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentPostersListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_posters_list, container, false);
        postersListViewModel = (PostersListViewModel)ViewModel.getInstance(PostersRepository.getInstance());
        binding.setPostersList(postersListViewModel);

        view = binding.getRoot();

        setButtons(view);

        // State is restored only when the fragment is recreated; on a fresh start the model keeps
        // whatever it already holds.
        if (savedInstanceState != null)
            postersListViewModel.onRestoreInstanceState(savedInstanceState);

        return view;
    }

    /**
     * Wires the two buttons only when the layout contains the search button. Clicks are routed by
     * view id to the host, which must be a PostersActivity.
     */
    public void setButtons(View root){
        View btSearchEvent = root.findViewById(R.id.btSearchEvent);

        if (btSearchEvent != null) {
            final View btSelectCity = root.findViewById(R.id.btSelectCity);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()){
                        case R.id.btSelectCity:
                            ((PostersActivity) getActivity()).selectCity(view);
                            break;
                        case R.id.btSearchEvent:
                            ((PostersActivity) getActivity()).search(view);
                            break;
                    }
                }
            };

            btSearchEvent.setOnClickListener(onClickListener);
            btSelectCity.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        postersListViewModel.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on every resume, so the detail fragment, which reads the listener in its own
        // onResume, gets one bound to this instance's view.
        PostersActivity.setOnFragmentLeavingListener(createOnLeavingListener());
    }

    private PosterDetailFragment.OnFragmentLeavingListener createOnLeavingListener() {
        return new PosterDetailFragment.OnFragmentLeavingListener() {
            @Override
            public void onLeaving(float distance) {
                int width = view.getWidth();

                // The target translation runs from minus a quarter of the width at distance 0 to
                // zero at distance 1. With width 1080 and distance 0.5 it is -(0.5) * 1080 / 4 =
                // -135.
                lastTranslate = ViewHelper.moveView(-(1 - distance) * width / 4f, lastTranslate, view);
            }
        };
    }
}
