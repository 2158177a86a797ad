/*
 * Provides a single introductory poster with fixed title and description text and exposes the
 * shared auth manager for binding. The constructor records itself in a static field, so
 * getInstance creates the poster on first use and then returns the same one.
 */
package com.cyreria.cyreria.model;

import android.databinding.Bindable;

import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.auth.AuthManager;

/**
 * Poster for welcoming user.
 */

public class WelcomePoster extends Poster {

    private static WelcomePoster instance;
    private static final String TITLE = "POSTERS HAVE FINALLY ENTERED THE XXI. CENTURY";
    private static final String DESCRIPTION = "Yellow Posters is the first online poster wall ready to help you find what is happening in any city.<br /><br />Posters, within living memory have helped us to know what is happening in a city. While New Yorkers, Londoners, Berliners, Parisians, Amsterdamers or Praguers are used to passing poster walls on their way to school or work, everybody can now pass it online. <br><br>How it works: <br><br>Select a city. By scrolling from left to right you can see all the posters. Click on a poster to get details. If available, get tickets. <br><br>You can choose any city. If there are too many posters, use the filter. Type in “jazz” and we will show you all the jazz events within your chosen city. <br><br>To add your own poster, visit our web <a href=\"" + AppConfig.getDesktopUrl() + "\">www.CyreRia.com</a>, sign in with your Facebook account, then click ADD YOUR POSTER button in the upper bar.";
    public static final String SHARE_TITLE = "Yellow Posters | Because Posters Tell You All";
    public static final String SHARE_DESCRIPTION = "Basic information about credits for a promoter, with option to see statistics, edit or delete.";

    /**
     * The class's simple name serves as the id, and the image, thumbnail, video and state are all
     * null.
     */
    private WelcomePoster() {
        super(WelcomePoster.class.getSimpleName(), TITLE, DESCRIPTION, null, null, null, null);
        // Assigned here, so creating the first instance through getInstance also caches it.
        instance = this;
    }

    public static WelcomePoster getInstance() {
        return instance == null ? new WelcomePoster() : instance;
    }

    /**
     * This lets bound views reach the auth state through the poster.
     */
    @Bindable
    public AuthManager getAuthManager() {
        return AuthManager.getInstance();
    }
}
