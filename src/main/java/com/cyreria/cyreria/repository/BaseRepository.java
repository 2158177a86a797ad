/*
 * Provides the shared request machinery for the app's repositories, which are observable for data
 * binding. Subclasses call one of the makeRequest overloads; the full form builds the query string
 * with the auth token, wraps it in a Volley object or array request, marks the relative URL as
 * loading, and then either queues the request or holds it until the network returns. Volley then
 * calls the success listener, which clears the loading mark and passes the body to the subclass's
 * handleResponse, or the error listener, which parses the server's errors into
 * handleErrorResponse. The loading list is static, so every repository shares it.
 */
package com.cyreria.cyreria.repository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.BaseObservable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.util.AppNetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRepository extends BaseObservable {
    /**
     * Relative URLs, without the query string, of requests still in flight, with one entry per
     * request; created on first use.
     */
    private static List<String> loadingUrls;
    /**
     * Requests made while offline, held per repository instance until a network-state broadcast
     * replays them.
     */
    private List<Request> offlineRequests;

    public enum ResponseType {
        OBJECT, ARRAY
    }

    protected BaseRepository() {
    }

    protected void makeRequest(int method, String url, JSONObject jsonRequest, ResponseType responseType) {
        makeRequest(method, url, jsonRequest, null, 0, 0, responseType);
    }

    protected void makeRequest(int method, String url, JSONObject jsonRequest, Map<String, String> getParams, ResponseType responseType) {
        makeRequest(method, url, jsonRequest, getParams, 0, 0, responseType);
    }

    protected void makeRequest(String url, int page, int pageSize, ResponseType responseType) {
        makeRequest(Request.Method.GET, url, null, null, page, pageSize, responseType);
    }

    protected void makeRequest(String url, ResponseType responseType) {
        makeRequest(Request.Method.GET, url, null, null, 0, 0, responseType);
    }

    protected void makeRequest(String url, Map<String, String> getParams, ResponseType responseType) {
        makeRequest(Request.Method.GET, url, null, getParams, 0, 0, responseType);
    }

    protected void makeRequest(String url, Map<String, String> getParams, int page, int pageSize, ResponseType responseType) {
        makeRequest(Request.Method.GET, url, null, getParams, page, pageSize, responseType);
    }

    /**
     * Starts from AppConfig's API base, then appends each param and the token as key=value& pairs;
     * keys and values are appended exactly as given, so callers must encode them.
     */
    protected void makeRequest(int requestMethod, String url, JSONObject jsonRequest, Map<String, String> params, int page, int pageSize, ResponseType responseType) {
        //params for GET request
        String fullUrl = AppConfig.getApiUrl() + url + "?";
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                fullUrl += entry.getKey() + "=" + entry.getValue() + "&";
            }
        }
        //add token parameter
        String token = AuthManager.getToken();
        if (token != null) {
            fullUrl += "token=" + token + "&";
        }
        // Drops the last character, which is either the trailing & or, when nothing was appended,
        // the ?. Example: url /geo with search=abc and token t gives
        // <base>/geo?search=abc&token=t, while no params and no token give <base>/geo.
        fullUrl = fullUrl.substring(0, fullUrl.length() - 1);

        Request request = getRequest(responseType, requestMethod, fullUrl, jsonRequest, url);

        // Marked before the network check, so a request parked offline still counts as loading in
        // isRequested until its response or error arrives.
        setRequestedUrl(url, true);

        Log.d("REQUEST", request.getMethod() + " " + url);

        // When offline, the request object is kept and replayed later instead of failing at once.
        if (AppNetworkManager.isConnectedToNetwork(AppController.getInstance())) {
            AppController.addToRequestQueue(request);
        } else {
            addToOfflineRequests(request);
        }
    }

    /**
     * The listener is keyed on the relative url, matching the key used by setRequestedUrl, and
     * passes the HTTP method on, so handlers can tell a GET from a PUT or DELETE on the same path.
     */
    public Response.Listener<JSONObject> getObjectListener(final String url, final int method) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("RESPONSE", String.valueOf(response));
                setRequestedUrl(url, false);
                handleResponse(response, url, ResponseType.OBJECT, method);
            }
        };
    }

    public Response.Listener<JSONArray> getArrayListener(final String url, final int method) {
        return new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                setRequestedUrl(url, false);
                handleResponse(response, url, ResponseType.ARRAY, method);
            }
        };
    }

    protected abstract void handleErrorResponse(String[] errors, int errorCode, String url, int method);

    /**
     * Accepts both error shapes: {"errors":["a","b"]} becomes ["a", "b"], while {"errors":"bad"}
     * becomes the one-element array ["bad"].
     */
    private String[] parseErrors(JSONObject errorsResponse) {
        String[] errors;
        JSONArray errorsArray = errorsResponse.optJSONArray("errors");
        if (errorsArray != null) {
            errors = new String[errorsArray.length()];
            for (int i = 0; i < errorsArray.length(); i++) {
                errors[i] = errorsArray.optString(i);
            }
        } else {
            errors = new String[] {errorsResponse.optString("errors")};
        }

        return errors;
    }

    protected abstract void handleResponse(Object response, String url, ResponseType responseType, int method);

    protected Map<String, String> getHeaders(String url) {
        return null;
    }

    /**
     * True while at least one request for this relative URL is outstanding in any repository;
     * false before any request has been made.
     */
    public static boolean isRequested(String url) {
        return loadingUrls != null ? loadingUrls.contains(url) : false;
    }

    /**
     * Each completed request removes one occurrence, so a URL requested twice stays listed until
     * both requests finish.
     */
    private static void setRequestedUrl(String url, boolean isLoading) {
        if (isLoading) {
            if (loadingUrls == null) {
                loadingUrls = new ArrayList<>();
            }
            loadingUrls.add(url);
        } else if (loadingUrls != null) {
            loadingUrls.remove(url);
        }
    }

    /**
     * Both the success path and the error path clear the loading mark for url. OBJECT sends
     * jsonRequest as the body, and ARRAY allows no body.
     */
    public Request getRequest(ResponseType responseType, final int requestMethod, String fullUrl, JSONObject jsonRequest, final String url) {
        Request request;
        if (responseType == ResponseType.OBJECT) {
            request = new JsonObjectRequest(requestMethod, fullUrl, jsonRequest, getObjectListener(url, requestMethod), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("ERROR", String.valueOf(error));
                    setRequestedUrl(url, false);
                    // A body that could not be parsed reaches handleResponse with a null response
                    // and a null responseType, so every subclass's handleResponse must accept
                    // nulls.
                    if (error instanceof ParseError) {
                        BaseRepository.this.handleResponse(null, url, null, requestMethod);
                    } else {
                        try {
                            // Any other failure to read the error, such as a NullPointerException
                            // when Volley has no networkResponse (timeouts, no connection), falls
                            // through to the generic catch below.
                            int errorCode = error.networkResponse.statusCode;
                            // A body that is not a JSON object (an HTML error page) throws
                            // JSONException, and the page is shown in ServerErrorActivity.
                            JSONObject errorsResponse = new JSONObject(new String(error.networkResponse.data));

                            BaseRepository.this.handleErrorResponse(parseErrors(errorsResponse), errorCode, url, requestMethod);
                        } catch (JSONException e) {
                            AppController.showServerError(new String(error.networkResponse.data));
                        } catch (Exception e) {
                            AppController.handleRequestError(error);
                        }
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The subclass's headers come first and the Volley defaults are copied over
                    // them, so a default overwrites a subclass header of the same name. The map
                    // that getHeaders(url) returns must therefore be mutable.
                    Map<String, String> headers = BaseRepository.this.getHeaders(url);
                    if (headers == null) {
                        headers = super.getHeaders();
                    } else {
                        Map<String, String> defaultHeaders = super.getHeaders();
                        if (defaultHeaders != null) {
                            headers.putAll(defaultHeaders);
                        }
                    }
                    return headers;
                }
            };
        } else {
            // This check runs before makeRequest marks the URL, so a rejected array request is
            // never listed as loading.
            if (jsonRequest != null) {
                throw new RuntimeException("JsonArrayRequest takes params in JSONArray format");
            }
            request = new JsonArrayRequest(requestMethod, fullUrl, null, getArrayListener(url, requestMethod), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    setRequestedUrl(url, false);
                    if (error instanceof ParseError) {
                        BaseRepository.this.handleResponse(null, url, null, requestMethod);
                    } else {
                        try {
                            int errorCode = error.networkResponse.statusCode;
                            JSONObject errorsResponse = new JSONObject(new String(error.networkResponse.data));

                            BaseRepository.this.handleErrorResponse(parseErrors(errorsResponse), errorCode, url, requestMethod);
                        } catch (JSONException e) {
                            AppController.showServerError(new String(error.networkResponse.data));
                        } catch (Exception e) {
                            AppController.handleRequestError(error);
                        }
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The subclass headers apply as for object requests (the defaults are empty).
                    Map<String, String> headers = BaseRepository.this.getHeaders(url);
                    // A non-null subclass map is returned as it is, without the Volley defaults
                    // added.
                    return headers == null ? super.getHeaders() : headers;
                }
            };
        }

        return request;
    }

    /**
     * Wraps the checked exception so that it propagates out of the calling handler unchecked.
     */
    protected void handleJsonException(JSONException e) {
        throw new RuntimeException(e);
    }

    /**
     * The receiver is registered only when the list is first created. After a replay the list is
     * cleared but kept, so later offline requests reuse the same receiver.
     */
    private void addToOfflineRequests(Request request) {
        if (offlineRequests == null) {
            offlineRequests = new ArrayList<>();
            registerForNetworkState();
        }
        offlineRequests.add(request);
    }

    /**
     * Replays held requests in their original order, then empties the list so that a later
     * broadcast does not send them twice.
     */
    private void startOfflineRequests() {
        if (offlineRequests != null) {
            for (Request request : offlineRequests) {
                AppController.addToRequestQueue(request);
            }
            offlineRequests.clear();
        }
    }

    private void registerForNetworkState() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AppController.getInstance().getApplicationContext());
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra counts as connected, because the default here is
                // true.
                if (intent.getBooleanExtra(AppNetworkManager.NETWORK_STATE, true)) {
                    startOfflineRequests();
                }
            }
        };
        localBroadcastManager.registerReceiver(receiver, new IntentFilter(AppNetworkManager.NETWORK_STATE));
    }
}
