/*
 * Drives reporting a poster from the wall while signed out: it opens the "Old town photography"
 * detail, taps Report in the header actions and starts ReportPosterActivity from the intent that
 * tap produced. On the signed-out screen, Report first signs the user in. The signed-in screen
 * then keeps its Report button disabled while the reason is empty and enables it once text is
 * typed. Sending adds one record to StandInServer's "reports" list and finishes the screen. The
 * list size is taken before sending, so the new record is read at that index whatever earlier
 * tests stored.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewAnimator;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.activity.ReportPosterActivity;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.standin.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ReportTest extends AppTest {

    @Test
    public void report() throws Exception {
        // Starting signed out makes the screen open in its signed-out layout, which the wait for
        // tvFacebook below relies on.
        AuthManager.getInstance().logout();
        PostersActivity wall = PosterWallTest.wall();
        PosterDetailTest.open(wall, "Old town photography");
        Intent intent = PosterActionsTest.click(wall, ((ViewAnimator) wall.findViewById(R.id.animatorHeader)).getChildAt(2), "Report");
        ActivityController<ReportPosterActivity> controller = Robolectric.buildActivity(ReportPosterActivity.class, intent).setup();
        waitFor(() -> controller.get().findViewById(R.id.tvFacebook) != null);
        Activity report = controller.get();
        screen(report, "report-signed-out");
        // On the signed-out screen this button starts sign-in rather than sending; the appearance
        // of tvSignature shows that the signed-in layout replaced it.
        report.findViewById(R.id.btReport).performClick();
        waitFor(() -> controller.get().findViewById(R.id.tvSignature) != null);
        Activity signedIn = controller.get();
        // The reason field is child 1 of layoutReportContent; a layout change that moves it breaks
        // this cast.
        EditText reason = (EditText) ((ViewGroup) signedIn.findViewById(R.id.layoutReportContent)).getChildAt(1);
        reason.setText("");
        // A wait whose condition is already true only lets pending work run once, so the button
        // state below reflects the emptied text.
        waitFor(() -> true);
        assertFalse(signedIn.findViewById(R.id.btReport).isEnabled());
        int reports = StandInServer.stored("reports").size();
        reason.setText("Posted twice");
        waitFor(() -> signedIn.findViewById(R.id.btReport).isEnabled());
        screen(signedIn, "report-reason");
        signedIn.findViewById(R.id.btReport).performClick();
        waitFor(() -> StandInServer.stored("reports").size() > reports);
        JSONObject sent = StandInServer.stored("reports").get(reports);
        // Poster id and message are joined into one string, so a single assertion checks both
        // fields of the stored record.
        assertEquals("104 Posted twice", sent.getString("poster_id") + " " + sent.getString("message"));
        assertTrue(signedIn.isFinishing());
        // Logging out again keeps this test's signed-in state from reaching later tests.
        AuthManager.getInstance().logout();
    }
}
