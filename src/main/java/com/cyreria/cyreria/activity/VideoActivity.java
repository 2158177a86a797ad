/*
 * Plays a video from a URL handed over in the launching intent, and keeps that URL across
 * recreation through the saved state. startAsIntent puts the URL under one key, and onCreate reads
 * it back from the saved bundle or the intent. Each onStart attaches a media controller, loads the
 * URI and waits for preparation before playing. Completion leaves the screen, and onStop releases
 * playback.
 */
package com.cyreria.cyreria.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cyreria.cyreria.R;

public class VideoActivity extends AppCompatActivity {
    /**
     * One key serves both the intent extra and the saved-state bundle, so onCreate can read the
     * URL from either source.
     */
    private static final String STATE_URL = "video url";

    private String url;
    private VideoView videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state takes priority over the intent, so a recreated activity keeps the URL it
        // saved.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(STATE_URL);
        } else {
            url = getIntent().getStringExtra(STATE_URL);
        }
        setContentView(R.layout.activity_video);
        videoView = (VideoView) findViewById(R.id.video);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_URL, url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Setup repeats on every start because onStop stops playback; returning to the activity
        // reloads the URI into the VideoView.
        Uri uri = Uri.parse(url);
        MediaController vidControl = new MediaController(this);
        vidControl.setAnchorView(videoView);
        videoView.setMediaController(vidControl);
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback waits for preparation, and the pbVideo progress view stays visible
                // until this point.
                videoView.start();
                findViewById(R.id.pbVideo).setVisibility(View.GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The end of the video closes the screen the same way the back button does.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStop() {
        // Playback is stopped before the superclass stop runs.
        videoView.stopPlayback();
        super.onStop();
    }

    public static void startAsIntent(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(STATE_URL, url);
        context.startActivity(intent);
    }
}
