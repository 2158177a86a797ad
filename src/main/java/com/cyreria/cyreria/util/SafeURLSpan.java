package com.cyreria.cyreria.util;

import android.content.ActivityNotFoundException;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

/**
 * A link span whose click does nothing, instead of crashing, when no app can open the link.
 */
public class SafeURLSpan extends URLSpan {

    public SafeURLSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        try {
            super.onClick(widget);
        } catch (ActivityNotFoundException e) {
            // No app handles this link.
        }
    }

    /**
     * Parses HTML as AppHelper.parseHtml does and makes every link safe. Null gives empty text.
     */
    public static Spanned parseSafeHtml(String html) {
        SpannableStringBuilder builder = new SpannableStringBuilder(AppHelper.parseHtml(html == null ? "" : html));
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            builder.setSpan(new SafeURLSpan(span.getURL()), start, end, flags);
        }
        return builder;
    }
}
