/*
 * A feedback screen that also serves as its own data-binding source: it implements ReportViewModel
 * and keeps binding callbacks in a PropertyChangeRegistry created on first use. The layout is
 * picked by login state when the view is created. For signed-in users, text set through binding is
 * trimmed and stored, and the button's enabled state is re-notified. A click hides the keyboard,
 * then posts the feedback through FeedbackRepository 200 ms later and returns to the posters list.
 * Signed-out users get a mail chooser addressed to the feedback address. While resumed, the screen
 * listens to AuthManager and asks PostersActivity to show it again when the login state no longer
 * matches the layout.
 */
package com.cyreria.cyreria.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.databinding.LayoutFeedbackNotLoggedBinding;
import com.cyreria.cyreria.databinding.LayoutReportLoggedBinding;
import com.cyreria.cyreria.repository.FeedbackRepository;
import com.cyreria.cyreria.viewModel.ReportViewModel;

public class GiveFeedbackFragment extends Fragment implements ReportViewModel {
  private static final String FEEDBACK_EMAIL = "feedback@mail.example";

  /**
   * Created only when the first callback is added; while it is null, notifications are skipped.
   */
  private transient PropertyChangeRegistry notifyCallbacks;
  private AuthManager auth;
  private String feedback;
  /**
   * Login state captured when the layout was chosen, compared on every auth change.
   */
  private boolean loggedIn;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    auth = AuthManager.getInstance();
    // Restores the typed text; no change is notified here, because binding reads it when the
    // layout is bound.
    if (savedInstanceState != null)
      feedback = savedInstanceState.getString("feedback");
    View view;
    loggedIn = auth.isLoggedIn();
    if (loggedIn) {
      LayoutReportLoggedBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_report_logged, container, false);
      binding.setReport(this);
      view = binding.getRoot();
    } else {
      LayoutFeedbackNotLoggedBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_feedback_not_logged, container, false);
      binding.setReport(this);
      view = binding.getRoot();
    }
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("feedback", feedback);
  }

  @Override
  public void setText(String text) {
    // Trimming makes whitespace-only input empty, which disables the button; a null text would
    // throw here.
    feedback = text.trim();
    // data binding field id
    notifyPropertyChanged(BR.buttonEnabled);
  }

  @Override
  public String getText() {
    return feedback;
  }

  @Override
  public String getHint() {
    return AppController.getInstance().
      getString(R.string.let_us_know_any_of_your_complain_inconvenience_proposal_advice_anything);
  }

  @Override
  public boolean isButtonEnabled() {
    // The value is null before any text arrives and empty after blank input, and both cases
    // disable the button.
    return feedback != null && !feedback.isEmpty();
  }

  @Override
  public String getSignature() {
    String signature = AppController.getInstance().getString(R.string.your_sincerely_x_x);
    // The signature resource must take two string arguments: the first name, then the email.
    return String.format(signature, auth.getFirstName(), auth.getEmail());
  }

  @Override
  public String getSalutation() {
    return AppController.getInstance().getString(R.string.dear_yellow_posters_team);
  }

  @Override
  public String getButtonText() {
    // Chosen from the current auth state, not the state captured when the layout was built.
    return auth.isLoggedIn() ? AppController.getInstance().getString(R.string.feedback)
      : AppController.getInstance().getString(R.string.write_an_email);
  }

  @Override
  public String getOfflineMessage() {
    return AppController.getInstance().
      getString(R.string.complaints_inconvenience_proposal_advice_anything_just_let_us_know_what_is_on_your_mind);
  }

  @Override
  public void onReportClick(View v) {
    if (auth.isLoggedIn()) {
      InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      // The runnable goes on the view's message queue, so sendFeedback runs on the UI thread 200
      // ms after the keyboard is asked to hide.
      v.postDelayed(new Runnable() {
        @Override
        public void run() {
          sendFeedback();
        }
      }, 200);
    } else {
      // A null body means no EXTRA_TEXT, so the mail opens with only the address and the subject.
      openMailClient(null);
    }
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    if (notifyCallbacks == null) {
      notifyCallbacks = new PropertyChangeRegistry();
    }
    notifyCallbacks.add(onPropertyChangedCallback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    if (notifyCallbacks != null) {
      notifyCallbacks.remove(onPropertyChangedCallback);
    }
  }

  private void notifyPropertyChanged(int fieldId) {
    if (notifyCallbacks != null) {
      notifyCallbacks.notifyChange(this, fieldId);
    }
  }

  private void openMailClient(String body) {
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
      Uri.fromParts("mailto", FEEDBACK_EMAIL, null));
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppController.getInstance().getString(R.string.feedback));
    if (body != null)
      emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
    startActivity(Intent.createChooser(emailIntent, ""));
  }

  private void sendFeedback() {
    FeedbackRepository.getInstance().postFeedback(feedback);
    PostersActivity.showPostersListFragment();
  }

  private Observable.OnPropertyChangedCallback onAuthChangedCallback = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
      // Only a real flip of the login state rebuilds the screen; other auth property changes are
      // ignored.
      if (auth.isLoggedIn() != loggedIn) {
        PostersActivity.showGiveFeedbackFragment(true);
      }
    }
  };

  @Override
  public void onResume() {
    super.onResume();
    // Registered only while resumed and removed in onPause, so changes made while the screen is
    // paused are missed.
    auth.addOnPropertyChangedCallback(onAuthChangedCallback);
  }

  @Override
  public void onPause() {
    auth.removeOnPropertyChangedCallback(onAuthChangedCallback);
    super.onPause();
  }
}
