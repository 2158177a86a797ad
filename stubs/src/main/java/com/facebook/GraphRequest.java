// Stand-in for the Facebook SDK (not served by the registries here; a sign-in service that is
// not rebuilt): the "me" request answers on the main looper, without network, with the stand-in
// user's fields.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(this::execute);
    }

    private void execute() {
        if (accessToken == null) {
            callback.onCompleted(null, new GraphResponse(new FacebookException("No access token")));
            return;
        }
        JSONObject object = new JSONObject();
        try {
            for (String field : new String[] {"id", "first_name", "last_name", "email"}) {
                object.put(field, Profile.user(field));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        callback.onCompleted(object, new GraphResponse(null));
    }
}
