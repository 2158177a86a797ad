/*
 * Shows a dialog listing the installed activities that can receive a plain-text share of a
 * poster's link, and launches the one the user taps. newInstance packs the poster and its type
 * ordinal into the arguments, and onCreateView reads them (or the saved state) back and rebuilds
 * the poster by type. The layout binds to getItems, getItemView and getLayoutManager, and each row
 * calls back into onClick. getItems has to run before onClick reaches share, because it builds the
 * send intent that share later aims at the chosen component. Taps on recognised providers record a
 * share for standard posters, and FACEBOOK goes through the SDK share dialog instead of that
 * intent.
 */
package com.cyreria.cyreria.fragment;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.squareup.picasso.Target;
import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.databinding.FragmentShareDialogBinding;
import com.cyreria.cyreria.databinding.LayoutShareAppItemBinding;
import com.cyreria.cyreria.model.AboutPoster;
import com.cyreria.cyreria.model.Poster;
import com.cyreria.cyreria.model.StandardPoster;
import com.cyreria.cyreria.model.WelcomePoster;
import com.cyreria.cyreria.repository.PostersRepository;
import com.cyreria.cyreria.util.AppHelper;
import com.cyreria.cyreria.viewModel.PosterViewModel;
import com.cyreria.cyreria.viewModel.ViewModel;

import java.io.Serializable;
import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class ShareDialogFragment extends DialogFragment {

    /**
     * Package names compared exactly against the tapped activity's package in getShareProvider to
     * pick a provider.
     */
    private class PackageName {
        public static final String FACEBOOK = "com.facebook.katana";
        public static final String PINTEREST = "com.pinterest";
        public static final String LINKED_IN = "com.linkedin.android";
        public static final String GOOGLE_PLUS = "com.google.android.apps.plus";
        public static final String TWITTER = "com.twitter.android";
    }

    /**
     * Providers whose taps are recorded by addShare. MAIL has no fixed package and is found by
     * probing mail handlers.
     */
    private enum ShareProvider {
        FACEBOOK, PINTEREST, LINKED_IN, GOOGLE_PLUS, TWITTER, MAIL,
    }

    private final static String EXTRA_PATH = "path";

    /**
     * The arguments bundle and the saved-state bundle use the same keys, so onCreateView reads
     * either one with the same code.
     */
    private final static String ARGUMENT_POSTER = "poster";
    private final static String ARGUMENT_TYPE = "poster_type";
    private final static String ARGUMENT_PROGRESS = "progress";

    /**
     * Non-null while a progress dialog exists. onClick ignores provider taps while it is set, and
     * onSaveInstanceState saves that fact as ARGUMENT_PROGRESS.
     */
    private ProgressDialog progressDialog;
    /**
     * Restored ARGUMENT_PROGRESS flag, read in onActivityCreated to show the progress dialog
     * again.
     */
    private boolean showProgressDialog;

    /**
     * Picks which model class decodes the serialized poster. Its ordinal is what gets stored in
     * the bundles.
     */
    private Poster.PosterType posterType;
    private Poster poster;

    private Target target;
    /**
     * Send intent built by obtainItems and reused by share, which clears it after launching.
     */
    private Intent intent;

    private ItemView itemView;
    private List<ResolveInfo> items;

    /**
     * Adapter factory the layout binds to, so that every row is built by AppsRecyclerViewAdapter
     * and gets this fragment as its click target.
     */
    public final BindingRecyclerViewAdapterFactory ADAPTER = new BindingRecyclerViewAdapterFactory() {
        @Override
        public <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerview, ItemViewArg<T> viewArg) {
            return new AppsRecyclerViewAdapter<>(viewArg);
        }
    };

    /**
     * After the standard item binding, sets the row's fragment variable so a tap on the row can
     * reach onClick.
     */
    private class AppsRecyclerViewAdapter<T> extends BindingRecyclerViewAdapter<T> {

        public AppsRecyclerViewAdapter(@NonNull ItemViewArg arg) {
            super(arg);
        }

        @Override
        public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutRes, int position, T item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            ((LayoutShareAppItemBinding) binding).setFragment(ShareDialogFragment.this);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentShareDialogBinding dialogBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_dialog, container, true);

        // On first creation there is no saved state, so the arguments set by newInstance are read
        // instead.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        // Decodes the stored ordinal, for example 1 becomes values()[1]. This needs the PosterType
        // order to be the same as when the ordinal was written.
        posterType = Poster.PosterType.values()[savedInstanceState.getInt(ARGUMENT_TYPE)];
        Serializable serializedPoster = savedInstanceState.getSerializable(ARGUMENT_POSTER);

        switch (posterType) {
            case STANDARD:
                poster = StandardPoster.fromSerializable(serializedPoster);
                break;
            case ABOUT:
                poster = AboutPoster.fromSerializable(serializedPoster);
                break;
            // Welcome posters are not decoded from the bundle; the shared instance is used
            // instead.
            case WELCOME:
                poster = WelcomePoster.getInstance();
                break;
        }

        // Drops the title and makes the window background transparent, so only the layout's own
        // drawing shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        dialogBinding.setFragment(this);
        dialogBinding.setTitle(inflater.getContext().getString(R.string.share_poster));
        View view = dialogBinding.getRoot();

        // The arguments from newInstance never contain this key, so on first creation getBoolean
        // yields false.
        showProgressDialog = savedInstanceState.getBoolean(ARGUMENT_PROGRESS);

        // Retained across configuration changes, so the cached items and the send intent keep
        // their values.
        setRetainInstance(true);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress dialog needs the activity as its context, so it is shown again here rather
        // than in onCreateView.
        if (showProgressDialog) {
            showProgressDialog(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the progress dialog first, so its window does not outlive the fragment.
        hideProgressDialog();
        super.onDestroy();
    }

    public static ShareDialogFragment newInstance(Poster poster) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle args = new Bundle();

        // Type chosen by class: StandardPoster gives STANDARD, WelcomePoster gives WELCOME, and
        // anything else gives ABOUT. This must agree with the switch in onCreateView.
        Poster.PosterType type = poster instanceof StandardPoster ? Poster.PosterType.STANDARD : poster instanceof WelcomePoster ? Poster.PosterType.WELCOME : Poster.PosterType.ABOUT;
        args.putInt(ARGUMENT_TYPE, type.ordinal());

        args.putSerializable(ARGUMENT_POSTER, poster);

        fragment.setArguments(args);
        return fragment;
    }

    public ItemView getItemView() {
        // Built once and cached for the adapter; every row uses the same layout and binding
        // variable.
        if (itemView == null) {
            // resolveInfo is the generated binding variable id for the item
            itemView = ItemView.of(BR.resolveInfo, R.layout.layout_share_app_item);
        }
        return itemView;
    }

    public List<ResolveInfo> getItems() {
        // Queried once per instance. As a side effect, the first call also creates the intent that
        // share needs.
        if (items == null) {
            items = obtainItems();
        }
        return items;
    }

    private String getPosterUrl() {
        // Puts the poster id into the share URL format from AppConfig.
        return String.format(AppConfig.POSTER_SHARE_URL, poster.getId());
    }

    private String getPosterImageUrl() {
        // Relies on ViewModel.getInstance returning a PosterViewModel for the poster, whose image
        // URL becomes the preview image for Facebook.
        PosterViewModel viewModel = (PosterViewModel) ViewModel.getInstance(poster);
        return viewModel.getImageUrl();
    }

    private List<ResolveInfo> obtainItems() {
        final PackageManager pm = AppController.getInstance().getPackageManager();
        // ACTION_SEND with text/plain and the poster URL as EXTRA_TEXT. The intent is kept in a
        // field so that share launches the same text.
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getPosterUrl());
        return pm.queryIntentActivities(intent, 0);
    }

    private List<ResolveInfo> obtainMailClients() {
        final PackageManager pm = AppController.getInstance().getPackageManager();
        Intent i = new Intent(Intent.ACTION_SENDTO);
        // Only the package names of mailto handlers are used, by getShareProvider to spot mail
        // apps.
        i.setData(Uri.parse("mailto:example@mail.com"));
        return pm.queryIntentActivities(i, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARGUMENT_TYPE, posterType.ordinal());
        outState.putSerializable(ARGUMENT_POSTER, poster);
        // Saves true when a progress dialog exists, so the restored fragment shows it again.
        outState.putBoolean(ARGUMENT_PROGRESS, progressDialog != null);
    }

    public LayoutManagers.LayoutManagerFactory getLayoutManager() {
        // The mask keeps only the size bits: small gives 1 column, normal gives 2, and large,
        // xlarge or undefined give 3.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        int col;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                col = 1;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                col = 2;
                break;
            default:
                col = 3;
                break;
        }

        return LayoutManagers.grid(col);
    }

    public void onClick(ResolveInfo item) {
        // Unrecognised apps (null provider) go straight to share with no tracking. A recognised
        // tap is ignored while a progress dialog exists. Otherwise the share is recorded, and
        // FACEBOOK then uses the SDK dialog while the rest fall through to share.
        ShareProvider provider = getShareProvider(item);
        if (null != provider) {
            if (progressDialog != null) {
                return;
            }

            addShare(provider);

            if (provider == ShareProvider.FACEBOOK) {
                shareViaFacebook();
                return;
            }
        }

        share(item);
    }

    private void showProgressDialog(Context context) {

        // A new dialog is created on each call. It can't be cancelled by the user and closes only
        // through hideProgressDialog.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.share_poster);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void share(ResolveInfo item) {
        final ActivityInfo activity = item.activityInfo;
        // Aims the shared send intent at exactly the tapped activity, so no chooser appears.
        final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK starts the target app in its own task, and RESET_TASK_IF_NEEDED lets an
        // existing task of that app be reset.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setComponent(name);

        getActivity().startActivity(intent);

        // Drops the intent once it is launched, then closes both the progress dialog and this
        // dialog.
        intent = null;
        hideProgressDialog();
        dismiss();
    }

    private void addShare(ShareProvider provider) {
        // Only STANDARD posters record a share. Each provider maps to a lowercase name that is
        // passed to the repository.
        if (null != provider && posterType == Poster.PosterType.STANDARD) {
            String providerString = null;

            switch (provider) {
                case FACEBOOK:
                    providerString = "facebook";
                    break;
                case PINTEREST:
                    providerString = "pinterest";
                    break;
                case LINKED_IN:
                    providerString = "linkedin";
                    break;
                case GOOGLE_PLUS:
                    providerString = "googleplus";
                    break;
                case TWITTER:
                    providerString = "twitter";
                    break;
                case MAIL:
                    providerString = "mail";
                    break;
            }

            PostersRepository.getInstance().addShare(poster, providerString);
        }
    }

    private void shareViaFacebook() {
        // The link content carries the poster page URL and its image. AUTOMATIC lets the SDK
        // choose how to show the dialog, and this dialog closes right after.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setImageUrl(Uri.parse(getPosterImageUrl()))
                .setContentUrl(Uri.parse(getPosterUrl()))
                .build();

        final ShareDialog fd = new ShareDialog(getActivity());
        fd.show(content, ShareDialog.Mode.AUTOMATIC);
        dismiss();
    }

    private ShareProvider getShareProvider(ResolveInfo item) {
        // Fixed packages are checked first. Any other package triggers a fresh mail-handler query
        // on every tap, and null means the app is shared without tracking.
        String pn = item.activityInfo.packageName;
        if (pn.equals(PackageName.FACEBOOK)) {
            return ShareProvider.FACEBOOK;
        } else if (pn.equals(PackageName.PINTEREST)) {
            return ShareProvider.PINTEREST;
        } else if (pn.equals(PackageName.LINKED_IN)) {
            return ShareProvider.LINKED_IN;
        } else if (pn.equals(PackageName.GOOGLE_PLUS)) {
            return ShareProvider.GOOGLE_PLUS;
        } else if (pn.equals(PackageName.TWITTER)) {
            return ShareProvider.TWITTER;
        } else {
            // any app that handles mailto: links counts as a mail client
            List<ResolveInfo> infos = obtainMailClients();
            for (ResolveInfo i : infos) {
                if (AppHelper.equals(i.activityInfo.packageName, pn)) {
                    return ShareProvider.MAIL;
                }
            }
        }
        return null;
    }
}
