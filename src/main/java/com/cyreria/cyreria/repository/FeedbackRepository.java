/*
 * Sends user feedback as a POST of {"message": ...} to /feedback through an eagerly created
 * singleton, and shows a short toast when the call returns.
 */
package com.cyreria.cyreria.repository;

import android.widget.Toast;

import com.android.volley.Request;
import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackRepository extends BaseRepository {
    private static final String URL = "/feedback";
    private static FeedbackRepository ourInstance = new FeedbackRepository();

    public static FeedbackRepository getInstance() {
        return ourInstance;
    }

    private FeedbackRepository() {
    }

    public void postFeedback(String message) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        makeRequest(Request.Method.POST, URL, jsonRequest, ResponseType.OBJECT);
    }

    /**
     * Shows the toast for any success, including the unparseable-body case in which BaseRepository
     * passes a null response. Error responses do nothing.
     */
    @Override
    protected void handleResponse(Object response, String url, ResponseType responseType, int method) {
        Toast.makeText(AppController.getInstance(), R.string.feedback_was_send, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void handleErrorResponse(String[] errors, int errorCode, String url, int method) {

    }
}
