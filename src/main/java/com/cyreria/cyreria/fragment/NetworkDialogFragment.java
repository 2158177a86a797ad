package com.cyreria.cyreria.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.cyreria.cyreria.R;

/**
 * Shown while there is no network connection; AppNetworkManager finds it by its class name and
 * dismisses it when the connection is back. The finish flag lives in the arguments, so it survives
 * recreation. With finish, the button also finishes the activity.
 */
public class NetworkDialogFragment extends DialogFragment {
  private static final String KEY_FINISH = "FINISH";

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    boolean finish = getArguments().getBoolean(KEY_FINISH);
    return new AlertDialog.Builder(getActivity())
      .setMessage(R.string.no_network_connection)
      .setPositiveButton(R.string.ok, finish ? new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          getActivity().finish();
        }
      } : null)
      .create();
  }

  public static NetworkDialogFragment newInstance(boolean finish) {
    Bundle args = new Bundle();
    args.putBoolean(KEY_FINISH, finish);
    NetworkDialogFragment fragment = new NetworkDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
