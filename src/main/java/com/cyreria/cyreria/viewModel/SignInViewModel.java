/*
 * Click handlers for a sign-in screen: Facebook sign-in, skipping, and a video tutorial.
 */
package com.cyreria.cyreria.viewModel;

import android.view.View;

public interface SignInViewModel {
    void signInWithFacebook(View view);
    void skip(View view);
    void videoTutorial(View view);
}
