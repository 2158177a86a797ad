// Stand-in for the Facebook SDK (not served by the registries here; a sign-in service that is
// not rebuilt): the "me" request answers on the main looper,
// without network, with the stand-in user's fields named in the "fields" parameter (all if none).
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
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(this::execute);
    }

    private void execute() {
        if (accessToken == null) {
            callback.onCompleted(null, new GraphResponse(new FacebookException("No access token")));
            return;
        }
        String fields = parameters.getString("fields", "id,first_name,last_name,name,email");
        JSONObject object = new JSONObject();
        try {
            object.put("id", Profile.user("id"));
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (name.equals("name")) {
                    object.put(name, Profile.user("first_name") + " " + Profile.user("last_name"));
                } else if (name.equals("email") || name.equals("first_name") || name.equals("last_name")) {
                    object.put(name, Profile.user(name));
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        callback.onCompleted(object, new GraphResponse(null));
    }
}
