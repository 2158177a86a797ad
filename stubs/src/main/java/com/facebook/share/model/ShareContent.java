// Stand-in for the Facebook SDK (not served by the registries here; a sign-in service that is
// not rebuilt): base of shared content, the link.
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent {
    private final Uri contentUrl;

    protected ShareContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }
}
