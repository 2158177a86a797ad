/*
 * Main screen that hosts the poster list and the menu sections in a single content container, with
 * a locked left drawer menu and an animated header. Most static methods act on the currently
 * resumed instance, so fragments and view models can navigate to the detail, calendar, share,
 * video or map screens without holding a reference; while no instance is set, those methods do
 * nothing. Top-level sections replace the content and empty the back stack, while detail and
 * calendar screens are added on top. A stack of header values mirrors the poster-detail additions,
 * so back restores the previous header. Search screens are started for a result, and the previous
 * city or keyword is kept so the last search can be reopened.
 */
package com.cyreria.cyreria.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.databinding.ActivityPostersBinding;
import com.cyreria.cyreria.fragment.AboutListFragment;
import com.cyreria.cyreria.fragment.AddPosterFragment;
import com.cyreria.cyreria.fragment.CalendarFragment;
import com.cyreria.cyreria.fragment.GiveFeedbackFragment;
import com.cyreria.cyreria.fragment.InfoDialogFragment;
import com.cyreria.cyreria.fragment.PosterDetailFragment;
import com.cyreria.cyreria.fragment.PostersListFragment;
import com.cyreria.cyreria.fragment.RecommendAppFragment;
import com.cyreria.cyreria.fragment.ShareDialogFragment;
import com.cyreria.cyreria.model.AboutPoster;
import com.cyreria.cyreria.model.Geo;
import com.cyreria.cyreria.model.Poster;
import com.cyreria.cyreria.model.StandardPoster;
import com.cyreria.cyreria.model.WelcomePoster;
import com.cyreria.cyreria.repository.CitiesRepository;
import com.cyreria.cyreria.repository.KeywordsRepository;
import com.cyreria.cyreria.repository.PostersRepository;
import com.cyreria.cyreria.util.AppHelper;
import com.cyreria.cyreria.util.ViewHelper;
import com.cyreria.cyreria.viewModel.AuthViewModel;
import com.cyreria.cyreria.viewModel.MenuViewModel;
import com.cyreria.cyreria.viewModel.PostersHeaderViewModel;
import com.cyreria.cyreria.viewModel.PostersListViewModel;
import com.cyreria.cyreria.viewModel.SignInViewModel;
import com.cyreria.cyreria.viewModel.ViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostersActivity extends BaseActivity implements SignInViewModel {

    /**
     * Request codes that tell the two search screens apart in onActivityResult. They also become
     * lastActivity for showLastSearchActivity.
     */
    private static final int SEARCH_KEYWORD = 655;
    private static final int SELECT_CITY = 308;
    private static final String LAST_ACTIVITY = "lastActivity";
    private static final String LAST_DATA = "lastData";
    private static final String STATE_STACK = "stateStack";
    /**
     * Intent extra set by startActivityWithPoster and read by checkPosterId to open one poster
     * directly.
     */
    private static final String KEY_POSTER_ID = "POSTER_ID";

    private static final int REQUEST_LOCATION_PERMISSION = 593; //NOSONAR;
    private static final String KEY_SHOULD_REQUEST = "SHOULD_REQUEST";

    /**
     * Set in onCreate and onResume and cleared in onPause. Every static helper that checks it acts
     * only on a live, foreground instance.
     */
    private static PostersActivity instance; //NOSONAR
    private PostersHeaderViewModel postersHeaderViewModel;
    private RelativeLayout mainContent;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private View layoutMenu;
    /**
     * Last horizontal offset applied to the main content. It is passed back into
     * ViewHelper.moveView on each drawer slide.
     */
    private float lastTranslate;
    private DrawerLayout drawerLayout;
    /**
     * Class of the fragment last placed by replaceFragment. It is used to skip replacing a section
     * with another instance of itself.
     */
    private Class currentFragmentClass;
    /**
     * Request code of the last search screen that returned RESULT_OK, and 0 if none has.
     */
    private int lastActivity;
    /**
     * City or keyword that was active before the last successful search. It is restored by
     * showLastSearchActivity.
     */
    private Serializable lastData;
    /**
     * Static, so it is shared across instances and survives activity recreation until it is
     * replaced.
     */
    private static PosterDetailFragment.OnFragmentLeavingListener leavingListener;
    /**
     * Headers saved when a poster detail is pushed. onBackPressed pops one per back press,
     * restoring the header that was showing before.
     */
    private List<PostersHeaderViewModel.Header> headersStack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onResume, because showPostersListFragment below is static and checks
        // instance.
        instance = PostersActivity.this;

        ActivityPostersBinding binding = DataBindingUtil.setContentView(PostersActivity.this, R.layout.activity_posters);
        binding.setPostersList((PostersListViewModel) ViewModel.getInstance(PostersRepository.getInstance()));
        binding.setMenu(MenuViewModel.getInstance(PostersActivity.this));
        binding.setAuth((AuthViewModel) ViewModel.getInstance(AuthManager.getInstance()));
        binding.setSignIn(this);
        mainContent = (RelativeLayout) findViewById(R.id.layoutMainContent);

        // Init menu
        initMenu();

        // Init posters list and show the first fragment view
        headersStack = new ArrayList<>();

        // On a fresh start, the list fragment is created here. After recreation, the fragment
        // manager restores the fragments itself, so only the header, the search state and the
        // header stack are read back.
        if (savedInstanceState == null) {
            postersHeaderViewModel = new PostersHeaderViewModel(PostersHeaderViewModel.Header.POSTERS);
            showPostersListFragment();
        } else {
            lastActivity = savedInstanceState.getInt(LAST_ACTIVITY);
            lastData = savedInstanceState.getSerializable(LAST_DATA);
            postersHeaderViewModel = PostersHeaderViewModel.onRestoreInstanceState(savedInstanceState);
            restoreHeaderStackState(savedInstanceState);
        }

        // Bind fragment header
        binding.setHeader(postersHeaderViewModel);
        // The header switches views through a ViewAnimator, so cross-fades are set for every
        // header change.
        ViewAnimator animator = (ViewAnimator) findViewById(R.id.animatorHeader);
        animator.setInAnimation(this, android.R.anim.fade_in);
        animator.setOutAnimation(this, android.R.anim.fade_out);
        // Refresh profile picture
        getAuthManager().getProfilePicture(200, 200);

        // Runs after the header is bound, because showPosterDetail pushes the current header. On
        // restore, the fragment manager brings the opened poster back.
        if (savedInstanceState == null) {
            checkPosterId();
        }
    }

    /**
     * Loads a poster asynchronously when the launch intent names one. showDialog is used for the
     * not-found case because the callback may arrive after the state was saved, and BaseActivity
     * then defers the dialog to the next resume.
     */
    private void checkPosterId() {
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra(KEY_POSTER_ID)) {
            final String id = intent.getStringExtra(KEY_POSTER_ID);

            PostersRepository.getInstance().getPoster(id, new PostersRepository.PosterLoadedListener() {
                @Override
                public void onPosterLoaded(StandardPoster poster) {
                    if (poster == null) {
                        showDialog(InfoDialogFragment.newInstance(null, getString(R.string.could_not_find_poster_with_given_id)));
                    } else {
                        showPosterDetail(poster);
                    }
                }
            });
        }
    }

    private void initMenu() {
        // Find our drawer view
        drawerLayout = (DrawerLayout) findViewById(R.id.layoutDrawer);
        // Locked closed, so the user cannot swipe the menu open. It opens only through openMenu.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFocusableInTouchMode(false);

        layoutMenu = findViewById(R.id.layoutMenu);
        // Move the main content along with the sliding menu
        actionBarDrawerToggle = new ActionBarDrawerToggle(PostersActivity.this, drawerLayout, R.string.app_name, R.string.app_name) {
            @SuppressLint("NewApi")
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Slides the main content in step with the drawer. For example, a 300 px wide menu
                // at offset 0.5 asks for a translation of 150.
                lastTranslate = ViewHelper.moveView(slideOffset * layoutMenu.getWidth(), lastTranslate, mainContent);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = PostersActivity.this;
        // Register the drawer listener
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        instance = null;
        // Unregister the drawer listener
        drawerLayout.removeDrawerListener(actionBarDrawerToggle);
    }

    private void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    /**
     * A section whose fragment class is already showing is not recreated unless force is true.
     * Popping the whole back stack first also discards any detail or calendar screens added above
     * it.
     */
    private void replaceFragment(Fragment fragment, boolean force) {
        if (force || currentFragmentClass != fragment.getClass()) {
            currentFragmentClass = fragment.getClass();
            hideKeyboard();
            FragmentManager manager = getSupportFragmentManager();
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            manager.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, 0)
                    .replace(R.id.layoutContent, fragment, fragment.getClass().getSimpleName())
                    .commit();
        }
    }

    private void addFragment(Fragment fragment) {
        addFragment(fragment, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Added fragments go on the back stack under their class name, so back removes them with the
     * same animations reversed.
     */
    private void addFragment(Fragment fragment, int inAnim, int outAnim) {
        hideKeyboard();
        String name = fragment.getClass().getSimpleName();
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
                .setCustomAnimations(inAnim, outAnim, inAnim, outAnim)
                .add(R.id.layoutContent, fragment, name)
                .addToBackStack(name)
                .commit();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The header view model and the header stack are saved together here and restored together
        // in onCreate.
        postersHeaderViewModel.onSaveInstanceState(outState);
        outState.putInt(LAST_ACTIVITY, lastActivity);
        // Only written when set. On restore, getSerializable then yields null, matching a fresh
        // state.
        if (lastData != null) {
            outState.putSerializable(LAST_DATA, lastData);
        }
        saveHeaderStackState(outState);
    }

    // Static methods

    public static void showPostersListFragment() {
        // Runs the permission check only once per install on API 23 and up. The list is shown only
        // when no request is due or the repository check returns true; otherwise it is shown from
        // onRequestPermissionsResult.
        if (instance != null) {
            if (!instance.shouldRequestLocationPermission() || PostersRepository.checkLocationPermission(instance, REQUEST_LOCATION_PERMISSION)) {
                Fragment fragment = new PostersListFragment();
                instance.replaceFragment(fragment);
                instance.postersHeaderViewModel.setHeader(PostersHeaderViewModel.Header.POSTERS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION: {
                // The flag is cleared on any answer, grant or denial, so the request is never
                // repeated and later calls show the list directly.
                saveLocationRequested();
                // Once granted, the repository reads the location and listens for fixes before
                // the list loads. A denial leaves it without one.
                PostersRepository.getInstance().getLocation();
                // Posted to the main looper so the list is shown after this callback returns.
                // instance is set again because onPause clears it, and this result may arrive
                // before onResume runs.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        instance = PostersActivity.this;
                        PostersActivity.showPostersListFragment();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    public static void showAboutPostersListFragment() {
        if (instance != null) {
            Fragment fragment = new AboutListFragment();
            instance.replaceFragment(fragment);
            instance.postersHeaderViewModel.setHeader(PostersHeaderViewModel.Header.ABOUT);
        }
    }

    public static void showGiveFeedbackFragment() {
        showGiveFeedbackFragment(false);
    }

    public static void showGiveFeedbackFragment(boolean force) {
        if (instance != null) {
            Fragment fragment = new GiveFeedbackFragment();
            instance.replaceFragment(fragment, force);
            instance.postersHeaderViewModel.setHeader(PostersHeaderViewModel.Header.FEEDBACK);
        }
    }


    /**
     * Month and year go to the fragment as arguments. The calendar is added on top with vertical
     * slides, so back returns to the screen below.
     */
    public static void showCalendarFragment(int month, int year) {
        if (instance != null) {
            Fragment fragment = new CalendarFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("month", month);
            bundle.putInt("year", year);
            fragment.setArguments(bundle);
            instance.addFragment(fragment, R.anim.slide_in_down, R.anim.slide_out_up);
        }
    }


    // Events

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    public void onBackPressed(View v) {
        onBackPressed();
    }


    /**
     * Reloads the cities before the picker opens. The chosen city comes back through
     * onActivityResult under SELECT_CITY.
     */
    public void selectCity(View v) {
        CitiesRepository.getInstance().reload();
        Intent intent = new Intent(PostersActivity.this, SearchCityActivity.class);
        startActivityForResult(intent, SELECT_CITY);
    }

    /**
     * Reloads the keywords before the search screen opens. The chosen keyword comes back through
     * onActivityResult under SEARCH_KEYWORD.
     */
    public void search(View v) {
        KeywordsRepository.getInstance().reload();
        Intent intent = new Intent(PostersActivity.this, SearchKeywordsActivity.class);
        startActivityForResult(intent, SEARCH_KEYWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recorded with lastData, only on RESULT_OK, so the two always belong to the same search.
        if (resultCode == RESULT_OK) {
            lastActivity = requestCode;
        }
        if (requestCode == SELECT_CITY && resultCode == RESULT_OK) {
            // Keeps the old city before applying the new one, so showLastSearchActivity can put it
            // back.
            lastData = PostersRepository.getInstance().getSearchCity();
            PostersRepository.getInstance().setSearchCity((Geo) data.getSerializableExtra("city"), true);
        } else if (requestCode == SEARCH_KEYWORD && resultCode == RESULT_OK) {
            // Keeps the old keyword before the new one is set on the list view model.
            lastData = PostersRepository.getInstance().getSearchKeyword();
            ((PostersListViewModel) ViewModel.getInstance(PostersRepository.getInstance())).setKeyword(data.getStringExtra("search"));
        }
    }

    /**
     * An empty keyword resets the keyword filter of the list.
     */
    public void clearSearch(View view) {
        ((PostersListViewModel) ViewModel.getInstance(PostersRepository.getInstance())).setKeyword("");
    }

    @Override
    public void openMenu() {
        // Each onBackPressed pops one back-stack entry and, if one is saved, one header, so every
        // added screen is closed before the drawer opens.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            onBackPressed();
        }
        drawerLayout.openDrawer(Gravity.LEFT);
        // Fires a change on the image URL property so views bound to the profile picture refresh
        // when the menu opens.
        AuthManager.getInstance().notifyPropertyChanged(BR.imageUrl);
        showPostersListFragment();
    }

    @Override
    public void closeMenu() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    public void onMenuItemSelected(View view) {
        // Every branch closes the drawer afterwards, including unknown ids.
        switch (view.getId()) {
            case R.id.btPosterWall:
                showPostersListFragment();
                break;
            case R.id.btAbout:
                showAboutPostersListFragment();
                break;
            case R.id.btIntroductionVideo:
                videoTutorial(null);
                break;
            case R.id.btGiveUsFeedback:
                showGiveFeedbackFragment();
                break;
            case R.id.btRecommendApp:
                showRecommendAppFragment();
                break;
            case R.id.btAddPoster:
                showAddPosterFragment();
                break;
            case R.id.btDesktopSite:
                AppHelper.requestDesktopSite(this);
                break;
            default:
                // NO ACTION
                break;
        }
        closeMenu();
    }

    private void showRecommendAppFragment() {
        Fragment fragment = RecommendAppFragment.newInstance();
        replaceFragment(fragment);
        // These sections leave the detail flow entirely, so saved headers are discarded along with
        // the back stack.
        headersStack.clear();
        postersHeaderViewModel.setHeader(PostersHeaderViewModel.Header.RECOMMEND);
    }

    private void showAddPosterFragment() {
        Fragment fragment = AddPosterFragment.newInstance();
        replaceFragment(fragment);
        headersStack.clear();
        postersHeaderViewModel.setHeader(PostersHeaderViewModel.Header.ADD_POSTER);
    }

    @Override
    protected void onLoggedInChanged(boolean newValue) {
        // Do nothing
    }

    @Override
    protected void onLoginErrors(String[] errors) {
        // Do nothing
    }

    // Static methods

    public static void showErrorDialog(String text) {
        showErrorDialog(text, null);
    }

    /**
     * The dialog is cancelable only without a listener. When a listener is given, the user must
     * press OK, so the listener always runs.
     */
    public static void showErrorDialog(String text, DialogInterface.OnClickListener listener) {
        if (instance != null) {
            new AlertDialog.Builder(instance)
                    .setTitle(R.string.error)
                    .setMessage(text)
                    .setPositiveButton(R.string.ok, listener)
                    .setCancelable(listener == null)
                    .show();
        }
    }

    public static void showPosterDetail(Poster poster) {
        if (instance != null) {
            PosterDetailFragment fragment = new PosterDetailFragment();

            // Defaults to STANDARD. The ordinal is stored in the arguments, so the fragment must
            // map it back with the same enum order.
            Poster.PosterType type = Poster.PosterType.STANDARD;
            if (poster instanceof AboutPoster) {
                type = Poster.PosterType.ABOUT;
            } else if (poster instanceof WelcomePoster) {
                type = Poster.PosterType.WELCOME;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("PosterType", type.ordinal());
            bundle.putSerializable("Poster", poster);
            fragment.setArguments(bundle);

            // Saves the current header before switching to DETAIL; onBackPressed pops it. Example:
            // from the list, POSTERS is pushed and DETAIL is shown, and back restores POSTERS.
            instance.headersStack.add(instance.postersHeaderViewModel.getHeaderEnum());
            instance.postersHeaderViewModel.setHeader(PostersHeaderViewModel.Header.DETAIL);

            instance.addFragment(fragment, R.anim.slide_in_right, R.anim.slide_out_left);
            instance.postersHeaderViewModel.setPoster(poster);
        }
    }

    public static void performBackPressed() {
        if (instance != null) {
            instance.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The header is restored before the drawer check, so it happens on every back press that
        // finds a saved header.
        if (!headersStack.isEmpty()) {
            postersHeaderViewModel.setHeader(headersStack.remove(headersStack.size() - 1));
        }

        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // Reports a full leave, 1.0, to the registered detail listener just before the
            // fragment is popped.
            if (leavingListener != null) {
                leavingListener.onLeaving(1.0f);
            }

            super.onBackPressed();
        }
    }

    public static PosterDetailFragment.OnFragmentLeavingListener getOnFragmentLeavingListener() {
        return leavingListener;
    }

    public static void setOnFragmentLeavingListener(PosterDetailFragment.OnFragmentLeavingListener listener) {
        leavingListener = listener;
    }

    public static void reportPoster(Poster poster) {
        if (instance != null) {
            Intent intent = new Intent(instance, ReportPosterActivity.class);
            intent.putExtra("posterId", poster.getId());
            instance.startActivity(intent);
        }
    }

    public static void sharePoster(Poster poster) {
        if (instance != null) {
            instance.showShareDialog(poster);
        }
    }

    /**
     * Removes an earlier share dialog with the same tag first, so only one is shown. Adding the
     * transaction to the back stack lets back dismiss it.
     */
    private void showShareDialog(Poster poster) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        ShareDialogFragment.newInstance(poster).show(ft, "dialog");
    }


    public static void playYoutubeVideo(String video) {
        if (instance != null) {
            AppHelper.playVideo(instance, video);
        }
    }

    public static void playVideo(String video) {
        if (instance != null) {
            // For strings containing "youtube", the last eleven characters are handed to the
            // player. Other strings are treated as a path and appended to the media host.
            if (video.contains("youtube")) {
                AppHelper.playVideo(instance, video.substring(video.length() - 11, video.length()));
            } else {
                VideoActivity.startAsIntent(instance, "https://media.example" + video);
            }
        }
    }

    @Override
    public void videoTutorial(View view) {
        VideoActivity.startAsIntent(PostersActivity.this, "https://media.example/video/android/android.m3u8");
    }

    public static void playVideoTutorial() {
        if (instance != null) {
            instance.videoTutorial(null);
        }
    }

    @Override
    public void signInWithFacebook(View v) {
        AuthManager.getInstance().facebookLogin(PostersActivity.this);
    }

    @Override
    public void skip(View v) {
        // Do nothing
    }

    public static void showMap(double latitude, double longitude) {
        if (instance != null) {
            // The coordinates are used both as the map position and as the search query, so map
            // apps drop a pin there.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
            instance.startActivity(intent);
        }
    }

    public static void requestUrl(String url) {
        // Null or empty URLs are ignored rather than passed on.
        if (instance != null && url != null && !url.isEmpty()) {
            AppHelper.requestUrl(instance, url);
        }
    }

    public static void addToCalendar(StandardPoster poster) {
        if (instance != null) {
            AppHelper.addToCalendar(instance, poster);
        }
    }


    /**
     * Headers are stored as enum ordinals. They survive only as long as the Header declaration
     * order stays the same.
     */
    private void saveHeaderStackState(Bundle outState) {
        int[] stack = new int[headersStack.size()];
        for (int i = 0; i < stack.length; i++) {
            stack[i] = headersStack.get(i).ordinal();
        }

        outState.putIntArray(STATE_STACK, stack);
    }

    private void restoreHeaderStackState(Bundle savedState) {
        PostersHeaderViewModel.Header[] values = PostersHeaderViewModel.Header.values();
        int[] stack = savedState.getIntArray(STATE_STACK);
        // onSaveInstanceState always writes this array, so it is present whenever the bundle came
        // from this activity.
        for (int ordinal : stack) {
            headersStack.add(values[ordinal]);
        }
    }

    public static void shareFacebookContent(ShareLinkContent content) {
        if (instance != null) {
            ShareDialog shareDialog = new ShareDialog(instance);
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
        }
    }

    public static void showLastSearchActivity() {
        if (instance != null) {
            // Any other request code that ended with RESULT_OK, including ones handled only by the
            // auth manager, falls through to the default and does nothing.
            switch (instance.lastActivity) {
                case SELECT_CITY:
                    // Restore the previous city and reopen city search
                    PostersRepository.getInstance().setSearchCity((Geo) instance.lastData, true);
                    instance.selectCity(null);
                    break;
                case SEARCH_KEYWORD:
                    // Restore the previous keyword and reopen keyword search
                    ((PostersListViewModel) ViewModel.getInstance(PostersRepository.getInstance())).setKeyword(instance.lastData == null ? "" : (String) instance.lastData);
                    instance.search(null);
                    break;
                default:
                    // NO ACTION
                    break;
            }
        }
    }

    private boolean shouldRequestLocationPermission() {
        // Runtime permissions exist only from API 23. Below that, no request is made. The
        // preference defaults to true, so the first check on a new install asks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
            return preferences.getBoolean(KEY_SHOULD_REQUEST, true);
        }
        return false;
    }

    private void saveLocationRequested() {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_SHOULD_REQUEST, false);
        editor.apply();
    }

    /**
     * Static, with no instance check, so any context can launch the screen. The extra is read only
     * on a fresh creation, through checkPosterId.
     */
    public static void startActivityWithPoster(Context context, String id) {
        Intent intent = new Intent(context, PostersActivity.class);
        intent.putExtra(KEY_POSTER_ID, id);
        context.startActivity(intent);
    }
}
