/*
 * Checks that an HTML error answer from the server opens ServerErrorActivity showing that exact
 * page. A local HttpServer answers every path with a 503 text/html page, and the cyreria.server
 * system property points the app at it. Starting the wall makes the first request; the test waits
 * until the next started activity is the error screen, stops the server and builds that screen
 * from the captured intent. The screen's WebView must have received the HTML unchanged with the
 * text/html mime type, both at first and after the activity is recreated.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.activity.ServerErrorActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ServerErrorTest extends AppTest {

    /**
     * Takes the WebView as child 0 of the content view and returns the last loadDataWithBaseURL
     * call its Robolectric shadow recorded, so the assertions see exactly what was handed to the
     * WebView.
     */
    private static ShadowWebView.LoadDataWithBaseURL shown(ServerErrorActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void htmlErrorAnswerOpensTheErrorPage() throws Exception {
        String html = "<html><body><h1>503 Service Unavailable</h1><p>Try again in a minute.</p></body></html>";
        // A server in front of the API that answers every request with an HTML error page.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The length sent in the headers is the UTF-8 byte count, which is what the body write
            // sends.
            byte[] page = html.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(503, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        System.setProperty("cyreria.server", "http://127.0.0.1:" + server.getAddress().getPort());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Location permissions are granted before the wall is built, so it starts with access
        // already given.
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(PostersActivity.class).setup();
        // Peeking does not consume the intent, which is taken below; if any other activity were
        // started first, this peek would keep returning it and the wait would not succeed.
        waitFor(() -> app.peekNextStartedActivity() != null && ServerErrorActivity.class.getName().equals(app.peekNextStartedActivity().getComponent().getClassName()));
        // The server stops with no delay once the error screen has been requested; the checks that
        // follow need no further requests.
        server.stop(0);

        Intent intent = app.getNextStartedActivity();
        ActivityController<ServerErrorActivity> controller = Robolectric.buildActivity(ServerErrorActivity.class, intent).setup();
        assertEquals(html, shown(controller.get()).data);
        assertEquals("text/html", shown(controller.get()).mimeType);
        screen(controller.get(), "server-error");

        // A recreated instance must show the same page, so the data has to come from the intent
        // again rather than from the first instance.
        controller.recreate();
        assertEquals(html, shown(controller.get()).data);
    }
}
