/*
 * Lazily builds one app-wide Picasso instance on the first request and returns the same instance
 * after that. The instance is bound to AppController's application context. Its image downloads go
 * through an OkHttp client that uses the SSL socket factory supplied by CertHelper.
 */
package com.cyreria.cyreria.util;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.cyreria.cyreria.AppController;

public class PicassoHelper {

    private static Picasso picasso;

    public static Picasso getPicasso() {
        if (picasso == null) {
            picasso = createPicasso();
        }
        return picasso;
    }

    private static Picasso createPicasso() {
        final Context context = AppController.getInstance().getApplicationContext();
        final Picasso.Builder builder = new Picasso.Builder(context);

        final OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setSslSocketFactory(CertHelper.newSslSocketFactory());

        final OkHttpDownloader okHttpDownloader = new OkHttpDownloader(okHttpClient);

        builder.downloader(okHttpDownloader);

        return builder.build();
    }
}
