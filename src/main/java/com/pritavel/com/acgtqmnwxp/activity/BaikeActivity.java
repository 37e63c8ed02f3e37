/*
 * Displays one block of text passed in the "Content" intent extra, with ads around it. setupViews
 * wires the back button, then either closes the screen when the text is missing or empty, or shows
 * the text and calls showAds with the two ad containers. Launcher.start is how callers open the
 * screen.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bpugihyu.com.yyds.R;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;

public final class BaikeActivity extends AdActivity {

    public static final Launcher launcher = new Launcher(null);
    // 视图缓存，避免重复查找
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baike;
    }

    @Override
    protected void setupViews() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar))
                .addLeftBackImageButton()
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                finish();
                            }
                        });
        CharSequence content = getIntent().getStringExtra("Content");
        boolean isNull;
        // A null value and a zero-length string both count as missing, and either one finishes the
        // activity without showing text or ads.
        if (content != null && content.length() != 0) {
            isNull = false;
        } else {
            isNull = true;
        }

        if (isNull) {
            finish();
        } else {
            ((TextView) findViewCached(R.id.tv_content)).setText(content);
            showAds((FrameLayout) findViewCached(R.id.adContainer), (FrameLayout) findViewCached(R.id.secondAdContainer));
        }
    }

    /**
     * Builds the map on first use. Each id reaches findViewById once, unless the result was null,
     * in which case the id is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing for a null context. The string goes under the "Content" key, and null or
         * empty content makes the new screen close itself at once.
         */
        public final void start(Context context, String content) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, BaikeActivity.class, new Pair[]{TuplesKt.to("Content", content)});
            }
        }
    }
}
