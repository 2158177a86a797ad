package com.cyreria.cyreria;

import android.app.Activity;

import com.cyreria.cyreria.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): the stand-in server comes up, Robolectric hosts the app from its launcher
 * activity and the first screen is written to target/screens/start.png. Not a test: surefire runs
 * it only when asked by name.
 */
public class AppLauncher extends AppTest {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> true);
        System.out.println("First screen: " + screen(splash, "start").getAbsolutePath());
    }
}
