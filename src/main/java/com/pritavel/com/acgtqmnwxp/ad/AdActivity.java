/*
 * Base for the app's screens. onCreate sets the layout from getLayoutId, registers the QMUI skin
 * manager, then calls setupViews, so subclasses can look up views there. showAds puts an ad into
 * each of two containers.
 */
package com.pritavel.com.acgtqmnwxp.ad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import adservice.AdService;

public abstract class AdActivity extends AppCompatActivity {

    /**
     * Lets anonymous listeners in subclasses reach the activity, where this would mean the
     * listener.
     */
    protected final Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // 皮肤管理器给顶栏的返回图标着色，否则白色箭头在白色顶栏上看不见
        QMUISkinManager.defaultInstance(this).register(this);
        // Runs after setContentView, so findViewById inside setupViews finds the layout's views.
        setupViews();
    }

    protected abstract int getLayoutId();

    protected abstract void setupViews();

    /**
     * Each call adds one more ad view to each container, so calling it twice doubles them.
     */
    protected void showAds(FrameLayout container, FrameLayout secondContainer) {
        AdService.show(container);
        AdService.show(secondContainer);
    }
}
