/*
 * Robolectric tests that drive the app from a MainActivity. The open helper clicks a start row,
 * checks which screen the started intent names, then builds that screen from the same intent so
 * its extras arrive. Each test acts through view clicks and reads back screen text, toasts,
 * started intents, the clipboard, ad containers or the brainsmodel table. Expected values come
 * from the bundled data set.
 */
package com.pritavel.com.acgtqmnwxp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import bpugihyu.com.yyds.R;

import com.pritavel.com.acgtqmnwxp.activity.AskFunnyActivity;
import com.pritavel.com.acgtqmnwxp.activity.BaikeActivity;
import com.pritavel.com.acgtqmnwxp.activity.MainActivity;
import com.pritavel.com.acgtqmnwxp.data.DataRepository;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit makes one test instance per test method, so every test gets its own MainActivity.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /** Clicks the start's row and builds the screen that it started, which must be the given one. */
    private <T extends Activity> T open(Class<T> screen, int row) {
        ((ListView) main.findViewById(R.id.list)).performItemClick(null, row, row);
        // Takes the earliest intent the start screen has started, so a second open on the same
        // screen gets the next one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from that intent rather than from the class alone hands the type or Content
        // extra to the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the item then on screen. */
    private static String click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Reads tvContent after the click, so a step that hits an end returns the unchanged item.
        return text(screen, R.id.tvContent);
    }

    private static void assertAds(int count, Activity screen) {
        for (int id : new int[]{R.id.adContainer, R.id.secondAdContainer}) {
            assertEquals(count, ((ViewGroup) screen.findViewById(id)).getChildCount());
        }
    }

    @Test
    public void startOpensEachRowsScreenWithItsTypeOrText() {
        // Nine rows: eight types plus the text row.
        assertEquals(9, ((ListView) main.findViewById(R.id.list)).getAdapter().getCount());
        for (int row = 0; row < 8; row++) {
            // The row position arrives unchanged as the int extra type; the default of -1 would
            // show that it is missing.
            assertEquals(row, open(AskFunnyActivity.class, row).getIntent().getIntExtra("type", -1));
        }
        // Row 8 carries the first stored item's content under the key Content.
        assertEquals("第 1 题", open(BaikeActivity.class, 8).getIntent().getStringExtra("Content"));
    }

    @Test
    public void eachTypeOpensOnTheFirstItemOfItsSliceWithItsTitle() {
        String[] titles = {"内涵段子", "搞笑笑话", "搞笑知识", "更多冷笑话"};
        // First item expected for each type, for example type 3 opens on 第 51 题.
        int[] first = {151, 101, 201, 51, 901, 1001, 1101, 1201};
        for (int type = 0; type < 8; type++) {
            AskFunnyActivity screen = open(AskFunnyActivity.class, type);
            assertEquals("第 " + first[type] + " 题", text(screen, R.id.tvContent));
            // Only the first four types have their top-bar titles checked.
            if (type < 4) {
                QMUITopBarLayout topBar = screen.findViewById(R.id.topBar);
                assertEquals(titles[type], topBar.getTitleView().getText().toString());
            }
        }
    }

    @Test
    public void revealShowsTheAnswerAndMarksOnlyThatRowSeen() {
        AskFunnyActivity screen = open(AskFunnyActivity.class, 0);
        click(screen, R.id.btnCheck);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvAnswer).getVisibility());
        assertEquals("第 151 题的答案", text(screen, R.id.tvAnswer));
        assertEquals(View.GONE, screen.findViewById(R.id.btnCheck).getVisibility());
        // group_concat joins the ids of every row with state 1, so the single value 151 shows that
        // only the revealed item was marked.
        try (Cursor seen = LitePal.findBySQL("SELECT group_concat(id) FROM brainsmodel WHERE state = 1")) {
            seen.moveToFirst();
            assertEquals("151", seen.getString(0));
        }
        // Moving on hides the answer and brings the reveal button back.
        click(screen, R.id.btnNext);
        assertEquals(View.GONE, screen.findViewById(R.id.tvAnswer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnCheck).getVisibility());
    }

    @Test
    public void stepsMoveThroughTheSliceAndStopAtBothEnds() {
        AskFunnyActivity screen = open(AskFunnyActivity.class, 0);
        // Previous on the first item keeps it and shows a toast instead.
        assertEquals("第 151 题", click(screen, R.id.btnPrevious));
        assertEquals("当前是第一题", ShadowToast.getTextOfLatestToast());
        // 49 forward steps take type 0 from 151 to 200, its last item.
        for (int i = 152; i <= 200; i++) {
            assertEquals("第 " + i + " 题", click(screen, R.id.btnNext));
        }
        assertEquals("第 200 题", click(screen, R.id.btnNext));
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        assertEquals("第 199 题", click(screen, R.id.btnPrevious));
    }

    @Test
    public void shareAndCopyCarryTheItemsContent() {
        AskFunnyActivity screen = open(AskFunnyActivity.class, 1);
        click(screen, R.id.btnShare);
        // Share starts a chooser wrapping an ACTION_SEND text intent that carries the current
        // item's content.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("第 101 题", send.getStringExtra(Intent.EXTRA_TEXT));
        click(screen, R.id.btnCopy);
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("第 101 题", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backFinishesEitherScreen() {
        // Both screens are built before the loop, each from its own popped intent.
        for (Activity screen : new Activity[]{open(AskFunnyActivity.class, 3), open(BaikeActivity.class, 8)}) {
            // The left back button that QMUI's top bar adds.
            screen.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void baikeShowsTheTextWithTwoAdsAndFinishesAtOnceWithoutText() {
        BaikeActivity screen = open(BaikeActivity.class, 8);
        assertEquals("第 1 题", text(screen, R.id.tv_content));
        // One ad in each of the two containers.
        assertAds(1, screen);
        // With an empty or a null Content, the screen finishes during setup before any ad is
        // added.
        for (String content : new String[]{"", null}) {
            BaikeActivity.launcher.start(main, content);
            // The launcher starts from main, so main's queue holds the intent to build from.
            screen = Robolectric.buildActivity(BaikeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            assertTrue(screen.isFinishing());
            assertAds(0, screen);
        }
    }

    @Test
    public void dataSetHoldsAtLeast1300ItemsInIdOrder() {
        List<DataModel> data = DataRepository.getAllData();
        // Strictly increasing ids confirm the ORDER BY id; equal ids would fail.
        assertTrue(data.size() >= 1300);
        for (int i = 1; i < data.size(); i++) {
            assertTrue(data.get(i - 1).id < data.get(i).id);
        }
    }

    @Test
    public void launchersGivenNoContextStartNothing() {
        // A null context must start nothing and must not throw.
        AskFunnyActivity.launcher.start(null, 0);
        BaikeActivity.launcher.start(null, "第 1 题");
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }
}
