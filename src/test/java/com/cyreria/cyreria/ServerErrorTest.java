package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyreria.cyreria.activity.ServerErrorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class ServerErrorTest extends AppTest {

    private static ShadowWebView.LoadDataWithBaseURL shown(ServerErrorActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void showsHtmlOfExtraAlsoAfterRecreate() throws Exception {
        String html = "<html><body><h1>503 Service Unavailable</h1><p>Try again in a minute.</p></body></html>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerErrorActivity.class).putExtra("html", html);
        ActivityController<ServerErrorActivity> controller = Robolectric.buildActivity(ServerErrorActivity.class, intent).setup();
        assertEquals(html, shown(controller.get()).data);
        assertEquals("text/html", shown(controller.get()).mimeType);
        screen(controller.get(), "server-error");

        controller.recreate();
        assertEquals(html, shown(controller.get()).data);
    }
}
