/*
 * Singleton that holds login state for data binding. Facebook login through LoginManager ends in
 * onSuccess, which POSTs the Facebook access token to /authenticate; handleResponse then stores
 * the returned token in app config. Activities must pass their results to onActivityResult so the
 * callback manager can deliver onSuccess, onCancel or onError. Logged in means both a token and a
 * loaded Facebook profile, which a ProfileTracker keeps current. The loggedIn, loggingIn, errors,
 * email and profileLoaded properties are notified as the token, profile and email change.
 */
package com.cyreria.cyreria.auth;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.volley.Request;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.SearchKeywordsActivity;
import com.cyreria.cyreria.repository.BaseRepository;
import com.cyreria.cyreria.util.AppHelper;
import com.cyreria.cyreria.util.GoogleAnalyticsHelper;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthManager extends BaseRepository implements FacebookCallback<LoginResult> {
    /**
     * This path is also the request tag, which lets handleResponse recognise the login reply.
     */
    private static final String LOGIN = "/authenticate";
    private static AuthManager instance;

    private CallbackManager fbCallbackManager;
    private String token, email;
    private boolean loggingIn, facebookLogin, profileLoading;
    private String[] errors;
    private Profile profile;

    /**
     * Any profile change from Facebook, including null after logout, goes through setProfile and
     * ends the loading state.
     */
    ProfileTracker profileTracker = new ProfileTracker() {
        @Override
        protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
            setProfile(newProfile);
        }
    };

    private AuthManager(){
        instance = this;
        fbCallbackManager = CallbackManager.Factory.create();
        loggingIn = false;
        profileTracker.startTracking();
        facebookLogin = false;
        setProfileLoading(false);
        // Restores the token saved in an earlier session; setToken notifies loggedIn even when the
        // token is null.
        setToken(AppController.getConfig(AuthManager.class.getName(), "token"));
    }

    public void facebookLogin(Activity activity){
        // The callback is registered on each call; results arrive only through onActivityResult.
        LoginManager.getInstance().registerCallback(fbCallbackManager, this);
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
        setLoggingIn(true);
    }

    @Override
    protected void handleResponse(Object response, String tag, ResponseType responseType, int requestCode) {
        if(LOGIN.equals(tag)){
            JSONObject object = (JSONObject) response;
            // A null response body is reported as the generic unknown-error message.
            if(object == null){
                errors = new String[]{AppController.getInstance().getString(R.string.unknown_error)};
                setLoggingIn(false);
                notifyPropertyChanged(BR.errors);
            }
            else{
                try{
                    // If the token field is missing, the JSONException leaves the old token in
                    // place and loggingIn is still cleared below.
                    setToken(object.getString("token"));
                    // The analytics event fires once, for the token that follows a Facebook login.
                    // A profile not loaded yet gives null names.
                    if(facebookLogin){
                        facebookLogin = false;
                        GoogleAnalyticsHelper.addFacebookSignInEvent(getFirstName(), getLastName());
                    }
                }
                catch (JSONException e){AppController.handleRequestError(e);}
                setLoggingIn(false);
            }
        }
    }

    @Override
    protected void handleErrorResponse(String[] error, int requestCode, String tag, int status) {
        // The error strings from the base repository become the bindable errors property.
        errors = error;
        setLoggingIn(false);
        notifyPropertyChanged(BR.errors);
    }

    public static String getToken(){
        return getInstance().token;
    }

    @Bindable
    public boolean isLoggedIn(){
        // A token alone is not enough; the profile must also load. The first true result with no
        // email known starts the Graph email lookup.
        boolean loggedIn = token != null && isProfileLoaded();
        if(loggedIn && email == null){
            loadEmail();
        }
        return loggedIn;
    }

    private void loadEmail(){
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email");
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        // When the Graph request fails, email stays null, so the next logged-in
                        // check asks again.
                        if(response.getError() == null){
                            setEmail(object.optString("email"));
                        }
                    }
                });
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void setToken(String token){
        // Only a changed token is persisted or cleared; loggedIn is notified either way.
        if(!AppHelper.equals(this.token, token)) {
            this.token = token;
            // A null token also logs out of Facebook and clears the email and profile.
            if (token == null) {
                AppController.removeConfig(AuthManager.class.getName(), "token");
                LoginManager.getInstance().logOut();
                setEmail(null);
                setProfile(null);
            }
            else{
                AppController.setConfig(AuthManager.class.getName(), "token", token);
            }
        }
        notifyPropertyChanged(BR.loggedIn);
    }

    @Bindable
    public String[] getErrors(){
        return errors;
    }

    public static AuthManager getInstance(){
        if(instance == null){
            instance = new AuthManager();
        }
        return instance;
    }

    public void login(String facebookToken){
        makeRequest(Request.Method.POST, LOGIN, getLoginJson(facebookToken), ResponseType.OBJECT);
        setLoggingIn(true);
    }

    private JSONObject getLoginJson(String facebookToken){
        JSONObject object;
        try{
            object = new JSONObject();
            object.put("facebook_token", facebookToken);
        }
        catch (JSONException e){
            AppController.handleRequestError(e);
            object = null;
        }
        return object;
    }

    @Bindable
    public boolean isLoggingIn(){
        // This stays true after the server replies while a profile fetch is still pending.
        return loggingIn || isProfileLoading();
    }

    public void setLoggingIn(boolean value){
        loggingIn = value;
        notifyPropertyChanged(BR.loggingIn);
    }

    public void logout(){
        setToken(null);
        // Logout also removes the warnings value saved under SearchKeywordsActivity's config
        // group.
        AppController.removeConfig(SearchKeywordsActivity.class.getName(), "warnings" + SearchKeywordsActivity.class.getSimpleName());
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The flag marks the next token as coming from Facebook, so handleResponse sends the
        // analytics event once.
        facebookLogin = true;
        login(loginResult.getAccessToken().getToken());
        // The email is requested alongside the server login, not after it.
        loadEmail();
    }

    @Override
    public void onCancel() {
        setLoggingIn(false);
        setProfileLoading(false);
    }

    public void setEmail(String email){
        this.email = email;
        // Clearing removes the stored email but sends no email notification.
        if(email == null){
            AppController.removeConfig(AuthManager.class.getName(), "email");
        }
        else {
            AppController.setConfig(AuthManager.class.getName(), "email", email);
            notifyPropertyChanged(BR.email);
        }
    }

    @Bindable
    public String getEmail(){
        // Falls back to the stored email; if none is stored, setEmail(null) runs and the result
        // stays null.
        if(email == null){
            setEmail(AppController.getConfig(AuthManager.class.getName(), "email"));
        }
        return email;
    }

    @Override
    public void onError(FacebookException e) {
        setLoggingIn(false);
        setProfileLoading(false);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        fbCallbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    public boolean isProfileLoading() {
        return profileLoading;
    }

    private void setProfileLoading(boolean profileLoading) {
        this.profileLoading = profileLoading;
        // loggedIn and loggingIn are notified because the profile state feeds isLoggedIn and
        // isLoggingIn.
        notifyPropertyChanged(BR.loggedIn);
        notifyPropertyChanged(BR.loggingIn);
    }

    @Bindable
    public boolean isProfileLoaded(){
        // With no token the profile never counts as loaded, and no fetch is started.
        if(token == null){
            return false;
        }
        if(profile == null){
            // Facebook's cached profile is tried first; a fetch starts only if one is not already
            // pending.
            profile = Profile.getCurrentProfile();
            if (!isProfileLoading()) {
                Profile.fetchProfileForCurrentAccessToken();
            }
            // Marking loading stops repeated checks from starting more fetches until setProfile
            // clears the flag. It is marked once: each mark notifies loggedIn, whose observers
            // check again.
            if (profile == null) {
                if (!isProfileLoading()) {
                    setProfileLoading(true);
                }
                return false;
            }
        }
        return true;
    }

    @Nullable
    public String getFirstName() {
        // The getter goes through isProfileLoaded, so reading it may start a profile fetch and
        // return null meanwhile.
        return isProfileLoaded()? profile.getFirstName(): null;
    }

    @Nullable
    public String getLastName() {
        return isProfileLoaded()? profile.getLastName(): null;
    }

    @Nullable
    public String getProfilePicture(int width, int height) {
        // For example, a request for 100 by 100 returns the profile picture URI for that size as a
        // string.
        return isProfileLoaded()? profile.getProfilePictureUri(width, height).toString(): null;
    }

    private void setProfile(Profile profile){
        this.profile = profile;
        setProfileLoading(false);
        notifyPropertyChanged(BR.profileLoaded);
    }
}
