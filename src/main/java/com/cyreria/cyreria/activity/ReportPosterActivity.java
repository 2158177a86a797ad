/*
 * Lets a user write a reason for reporting one poster and send it through the posters repository,
 * showing a sign-in prompt in place of the form while logged out. onCreate restores the poster id
 * and reason and sets the outer layout. A one-shot layout listener later inflates either the
 * report form or the sign-in layout into the content frame and binds this activity to it as its
 * view model. The activity is its own observable: setText stores the reason and raises
 * buttonEnabled so the bound button re-reads isButtonEnabled. A change in login state recreates
 * the activity so the inflated layout matches the new state.
 */
package com.cyreria.cyreria.activity;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.databinding.ActivityReportPosterBinding;
import com.cyreria.cyreria.databinding.LayoutReportLoggedBinding;
import com.cyreria.cyreria.databinding.LayoutReportNotLoggedBinding;
import com.cyreria.cyreria.repository.PostersRepository;
import com.cyreria.cyreria.util.ViewHelper;
import com.cyreria.cyreria.viewModel.ReportViewModel;
import com.cyreria.cyreria.viewModel.SignInViewModel;

public class ReportPosterActivity extends BaseActivity implements ReportViewModel, SignInViewModel {

    /**
     * The poster being reported comes from the "posterId" intent extra on a fresh start and from
     * the saved state after recreation.
     */
    private String posterId;
    private AuthManager auth;

    private String reason;

    /**
     * Login state captured at creation; onLoggedInChanged compares against it to decide whether
     * the current layout is stale.
     */
    private boolean loggedIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loggedIn = AuthManager.getInstance().isLoggedIn();
        // The registry must exist before any binding registers a callback through
        // addOnPropertyChangedCallback, so it is created ahead of the layout.
        notifyCallbacks = new PropertyChangeRegistry();
        // On a fresh start only the poster id is read, so the reason starts null and the report
        // button starts disabled.
        if (savedInstanceState != null) {
            reason = savedInstanceState.getString("reason");
            posterId = savedInstanceState.getString("posterId");
        } else {
            posterId = getIntent().getStringExtra("posterId");
        }
        auth = AuthManager.getInstance();
        ActivityReportPosterBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_report_poster);
        setContentSize(binding.layoutContent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.idle);
    }

    @Override
    protected void onLoggedInChanged(boolean loggedIn) {
        // Recreating runs onCreate again, which re-reads login state and inflates the layout for
        // it; a report sent with an equal state changes nothing.
        if (loggedIn != this.loggedIn) {
            recreate();
        }
    }

    @Override
    protected void onLoginErrors(String[] errors) {

    }

    @Override
    public String getSalutation() {
        String salutation = getString(R.string.dear_yellow_posters_team_i_would_like_to_report_a_poster_x);
        // The poster id fills the placeholder in the greeting string resource.
        return String.format(salutation, posterId);
    }

    @Override
    public String getButtonText() {
        return auth.isLoggedIn() ? AppController.getInstance().getString(R.string.report) : AppController.getInstance().getString(R.string.sign_in_with_facebook);
    }

    @Override
    public String getOfflineMessage() {
        return AppController.getInstance().getString(R.string.to_report_a_poster_you_need_to_sign_in_with_your_facebook_account);
    }

    @Override
    public void onReportClick(View v) {
        // While logged out the click does nothing; otherwise the report is sent and the screen
        // closes with its slide-down exit.
        if (auth.isLoggedIn()) {
            PostersRepository.getInstance().reportPoster(posterId, reason);
            onBackPressed();
        }
    }

    @Override
    public String getText() {
        return reason;
    }


    @Override
    public void setText(String text) {
        reason = text;
        // Notifying buttonEnabled makes the bound button re-evaluate after every edit of the
        // reason.
        notifyPropertyChanged(BR.buttonEnabled);
    }

    @Override
    public void skip(View v) {

    }

    @Override
    public void videoTutorial(View v) {

    }

    @Override
    public void signInWithFacebook(View v) {
        AuthManager.getInstance().facebookLogin(this);
    }

    @Override
    public String getHint() {
        return AppController.getInstance().getString(R.string.fill_in_a_reason_why_this_poster_should_be_torn_down_from_the_yellow_posters_wall);
    }

    @Override
    public boolean isButtonEnabled() {
        Log.d("BUTTON", (reason != null && !reason.isEmpty()) + "");
        // The button is enabled only for a non-null, non-empty reason; both null and "" give
        // false.
        return reason != null && !reason.isEmpty();
    }

    @Override
    public String getSignature() {
        String signature = getString(R.string.your_sincerely_x_x);
        // The first name and email fill the two placeholders of the closing string, in that order.
        return String.format(signature, auth.getFirstName(), auth.getEmail());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("reason", reason);
        outState.putString("posterId", posterId);
    }

    /**
     * This overload takes a View so a layout click can close the screen through the same path as
     * the back key.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This pairs with the slide-in set in onCreate, so the screen slides down as it closes.
        overridePendingTransition(R.anim.idle, R.anim.slide_out_down);
    }

    /**
     * Holds the observers added by the data bindings; every property notification goes through it.
     */
    transient private PropertyChangeRegistry notifyCallbacks;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        notifyCallbacks.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        notifyCallbacks.remove(onPropertyChangedCallback);
    }

    private void notifyPropertyChanged(int fieldId) {
        notifyCallbacks.notifyChange(this, fieldId);
    }

    /**
     * The listener runs after a layout pass, when the frame's screen position is known. The
     * inflated layout is sized to fill from the frame's top to the bottom of the display; for
     * example, a 1920-pixel display with the frame at y = 300 gives a height of 1620.
     */
    private void setContentSize(final FrameLayout layoutContent) {
        ViewTreeObserver vto = layoutContent.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                layoutContent.getLocationOnScreen(location);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewHelper.getDisplayHeight(layoutContent.getContext()) - location[1]);
                ViewTreeObserver obs = layoutContent.getViewTreeObserver();

                // Login state is read here, at layout time, to choose the layout: the report form,
                // or the sign-in layout, which is bound to both view models.
                if (auth.isLoggedIn()) {
                    LayoutReportLoggedBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_report_logged, layoutContent, true);
                    binding.getRoot().setLayoutParams(params);
                    binding.setReport(ReportPosterActivity.this);
                } else {
                    final LayoutReportNotLoggedBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_report_not_logged, layoutContent, true);
                    binding.getRoot().setLayoutParams(params);
                    binding.setSignIn(ReportPosterActivity.this);
                    binding.setReport(ReportPosterActivity.this);
                }
                // Removing the listener after its first call stops later layout passes from
                // inflating another copy into the frame; the older method name covers APIs before
                // Jelly Bean.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    obs.removeOnGlobalLayoutListener(this);
                } else {
                    obs.removeGlobalOnLayoutListener(this);
                }
            }
        });
    }
}
