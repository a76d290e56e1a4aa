/*
 * Shows Markdown as styled text in a TextView. The Markdown comes either inline or from an asset
 * file named in XML. Either way it is converted to HTML with MarkdownConverter, then to a Spanned
 * with Html.fromHtml, and set as the text.
 */
package com.miririx.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.miririx.ui.R;

import java.io.IOException;
import java.io.InputStream;

import app.core.DebugLog;
import app.core.MarkdownConverter;
import app.core.StreamUtils;

public class MarkdownView extends TextView {
    public static final String TAG = "MarkdownView";

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public void loadAttributes(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }

        final Context context = getContext();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MarkdownView);

        final String markdownText = attributes.getString(R.styleable.MarkdownView_markdown);
        final String markdownFile = attributes.getString(R.styleable.MarkdownView_markdownFile);

        // Inline markdown takes precedence; the file attribute is used only when no inline text is
        // given.
        if (markdownText != null) {
            renderMarkdown(markdownText);
        } else if (markdownFile != null) {
            try {
                renderMarkdownFile(markdownFile);
            } catch (IOException IOException) {
                DebugLog.logMessage(
                    Log.ERROR,
                    TAG,
                    "Failed to load markdown file:\n" + Log.getStackTraceString(IOException)
                );
            }
        }

        attributes.recycle();
    }

    public void renderMarkdown(String markdown) {
        setText(convertToSpanned(markdown));
    }

    public void renderMarkdownFile(String markdownFile) throws IOException {
        String markdownContent = readAsset(markdownFile);
        renderMarkdown(markdownContent);
    }

    /**
     * The one-argument fromHtml is deprecated on newer platforms, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public CharSequence convertToSpanned(String markdown) {
        String markdownTransform = new MarkdownConverter()
            .toHtml(markdown);

        return Html.fromHtml(markdownTransform);
    }

    /**
     * The path is relative to the app's assets folder.
     */
    public InputStream openAsset(String assetFile) throws IOException {
        return getContext().getAssets().open(assetFile);
    }

    public String readAsset(String assetFile) throws IOException {
        return StreamUtils.readToString(openAsset(assetFile));
    }
}
