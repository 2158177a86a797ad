/*
 * Turns system connectivity changes into an app-local broadcast and lets each activity react by
 * showing or dismissing a network error dialog. registerBroadcastReceiver attaches an instance of
 * this receiver to the system CONNECTIVITY_ACTION. Its onReceive queries the current state and
 * re-sends it through LocalBroadcastManager under NETWORK_STATE. registerForNetworkState
 * subscribes one activity to that local broadcast and returns the receiver, which the caller must
 * keep in order to unregister it.
 */
package com.cyreria.cyreria.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.cyreria.cyreria.activity.BaseActivity;
import com.cyreria.cyreria.fragment.NetworkDialogFragment;

public class AppNetworkManager extends BroadcastReceiver {

	/**
	 * Serves both as the action of the local broadcast and as the key of its boolean extra.
	 */
	public static final String NETWORK_STATE = "NETWORK_STATE";

	@Override
	public void onReceive(final Context context, final Intent intent) {
		Log.e("CONNECTIVITY", String.valueOf(intent));
		final LocalBroadcastManager bcManager = LocalBroadcastManager.getInstance(context.getApplicationContext());

		// The incoming intent's extras are not read; the connection state is queried afresh on
		// each broadcast.
		boolean isConnected = isConnectedToNetwork(context);
		Intent networkIntent = new Intent(NETWORK_STATE);
		networkIntent.putExtra(NETWORK_STATE, isConnected);
		bcManager.sendBroadcast(networkIntent);
	}

	public static boolean isConnectedToNetwork(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// A network that is still connecting counts as connected.
		return activeNetInfo != null && activeNetInfo.isConnectedOrConnecting();
	}

	public static BroadcastReceiver registerForNetworkState(final BaseActivity activity) {
		final LocalBroadcastManager bcManager = LocalBroadcastManager.getInstance(activity.getApplicationContext());
		Log.e("REGISTER", String.valueOf(activity));
		final BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// A missing extra defaults to true, which hides the dialog.
				boolean state = intent.getBooleanExtra(NETWORK_STATE, true);
				if (state) {
					hideNetworkErrorDialog(activity);
				} else {
					showNetworkErrorDialog(activity);
				}
			}
		};
		bcManager.registerReceiver(receiver, new IntentFilter(NETWORK_STATE));
		return receiver;
	}

	public static void showNetworkErrorDialog(BaseActivity activity) {
		// Passes finish as true to the dialog fragment.
		showNetworkErrorDialog(activity, true);
	}

	public static void showNetworkErrorDialog(BaseActivity activity, boolean finish) {
		// This prevents stacked dialogs on repeated offline checks: showDialog adds the fragment
		// under the class-name tag used in the lookup, and the add is executed at once, so the
		// next lookup sees it.
		if(getNetworkDialogFragment(activity) == null) {
			activity.showDialog(NetworkDialogFragment.newInstance(finish));
			activity.getSupportFragmentManager().executePendingTransactions();
		}
	}

	public static void hideNetworkErrorDialog(BaseActivity activity) {
		DialogFragment fragment = getNetworkDialogFragment(activity);
		if(fragment != null) fragment.dismiss();
	}

	private static NetworkDialogFragment getNetworkDialogFragment(FragmentActivity activity) {
		return (NetworkDialogFragment) activity.getSupportFragmentManager()
			.findFragmentByTag(NetworkDialogFragment.class.getName());
	}

	public static void registerBroadcastReceiver(Context context) {
		// Each call registers a new receiver instance against the given context.
		context.registerReceiver(new AppNetworkManager(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
}
