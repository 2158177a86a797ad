package com.cyreria.cyreria.util;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the appended text out at the page width and cuts it at line ends into pages that fit the
 * page height. The pages together are the text, character for character. A line taller than a
 * page still gets a page of its own.
 */
public class PageSplitter {

    private final int pageWidth;
    private final int pageHeight;
    private final float lineSpacingMultiplier;
    private final float lineSpacingExtra;
    private final StringBuilder text = new StringBuilder();
    private TextPaint paint;
    private List<CharSequence> pages;
    private int pageContentHeight;

    public PageSplitter(int pageWidth, int pageHeight, float lineSpacingMultiplier, float lineSpacingExtra) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.lineSpacingExtra = lineSpacingExtra;
    }

    /**
     * The whole text is laid out with the paint of the last append.
     */
    public void append(String text, TextPaint paint) {
        this.text.append(text);
        this.paint = paint;
        pages = null;
    }

    /**
     * At least one page, empty when nothing was appended.
     */
    public List<CharSequence> getPages() {
        if (pages == null) split();
        return pages;
    }

    /**
     * Pixel height of the content laid out on the first page.
     */
    public int getPageContentHeight() {
        if (pages == null) split();
        return pageContentHeight;
    }

    private void split() {
        //noinspection deprecation
        StaticLayout layout = new StaticLayout(text, paint, pageWidth, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, false);
        pages = new ArrayList<>();
        int lines = layout.getLineCount();
        int line = 0;
        while (line < lines) {
            int top = layout.getLineTop(line);
            int last = line;
            while (last + 1 < lines && layout.getLineBottom(last + 1) - top <= pageHeight) {
                last++;
            }
            if (pages.isEmpty()) pageContentHeight = layout.getLineBottom(last) - top;
            pages.add(text.subSequence(layout.getLineStart(line), layout.getLineEnd(last)));
            line = last + 1;
        }
    }
}
