/*
 * Builds an alert dialog from a title and message that newInstance stores in the arguments; it has
 * a single OK button with no listener, which only dismisses it.
 */
package com.cyreria.cyreria.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

public class InfoDialogFragment extends DialogFragment {
  /**
   * Argument keys shared by newInstance and onCreateDialog.
   */
  private static final String KEY_TITLE = "TITLE";
  private static final String KEY_MESSAGE = "MESSAGE";

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The arguments must come from newInstance; without them, getArguments returns null and the
    // next line fails.
    Bundle args = getArguments();
    String title = args.getString(KEY_TITLE);
    String message = args.getString(KEY_MESSAGE);
    return new AlertDialog.Builder(getActivity())
      .setMessage(message)
      .setTitle(title)
      .setCancelable(false)
      .setPositiveButton(android.R.string.ok, null)
      .create();
  }

  public static InfoDialogFragment newInstance(String title, String message) {
    Bundle args = new Bundle();
    args.putString(KEY_TITLE, title);
    args.putString(KEY_MESSAGE, message);
    InfoDialogFragment fragment = new InfoDialogFragment();
    fragment.setArguments(args);
    // The fragment applies its own flag to the dialog, so back does not dismiss it either.
    fragment.setCancelable(false);
    return fragment;
  }
}
