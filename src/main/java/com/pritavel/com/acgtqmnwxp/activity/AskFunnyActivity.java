/*
 * Shows short jokes or riddles one at a time, taken from the repository's full list by a "type"
 * intent extra. setupViews fills dataList with a fixed slice for that type and shows the first
 * item. It then wires buttons that move currPosition back and forth, reveal the answer, or share
 * and copy the current text. showCurrentQuestion is the only place that renders an item and
 * updates currContent, so every move between items goes through it. Launcher.start opens the
 * screen and puts the type into the intent.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import bpugihyu.com.yyds.R;

import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.data.DataRepository;
import com.pritavel.com.acgtqmnwxp.entity.BrainsModel;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class AskFunnyActivity extends AdActivity {

    /**
     * Index into dataList of the item on screen. It stays within 0..size-1 because the next and
     * previous handlers check the bounds before changing it.
     */
    private int currPosition;
    private final List<DataModel> dataList = new ArrayList();
    // 当前题目的字符串内容，供分享和复制使用
    private String currContent = "";

    // 当前内容的数据库实体类
    private DataModel model;
    // 视图缓存，避免重复查找
    private HashMap<Integer, View> viewCache;
    /**
     * Static entry point that callers use to open this screen with a type.
     */
    public static final Launcher launcher = new Launcher(null);

    @Override
    protected void setupViews() {
        // Defaults to 0, the first case below, when the intent carries no type extra.
        int intExtra = getIntent().getIntExtra("type", 0);
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton()
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                finish();
                            }
                        });


        // Each subList range needs the full list to be at least as long as its end index, or
        // subList throws; type 7, for example, needs at least 1300 items. Type 2 copies indices
        // 200..259, which gives 60 items. Types 4 to 7 set no title and keep whatever the layout
        // shows.
        List<DataModel> data = DataRepository.getAllData();
        switch (intExtra) {
            case 0:
                ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("内涵段子");
                dataList.addAll(data.subList(150, 200));
                break;
            case 1:
                ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("搞笑笑话");
                dataList.addAll(data.subList(100, 150));
                break;
            case 2:
                ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("搞笑知识");
                dataList.addAll(data.subList(200, 260));
                break;
            case 3:
                ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("更多冷笑话");
                dataList.addAll(data.subList(50, 100));
                break;
            case 4:
                dataList.addAll(data.subList(900, 1000));
                break;
            case 5:
                dataList.addAll(data.subList(1000, 1100));
                break;
            case 6:
                dataList.addAll(data.subList(1100, 1200));
                break;
            case 7:
                dataList.addAll(data.subList(1200, 1300));
                break;
            // Any other type leaves dataList empty, while showCurrentQuestion reads index 0, so
            // the type passed in is expected to be 0 to 7.
            default:

                break;
        }
        showCurrentQuestion();

        // One ContentValues object is reused across clicks, and it only ever holds state=1.
        final ContentValues values = new ContentValues();
        //点击显示答案按钮，隐藏该按钮并直接显示答案
        findViewCached(R.id.btnCheck).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        //视图显示转换
                        findViewCached(R.id.tvAnswer).setVisibility(View.VISIBLE);
                        findViewCached(R.id.btnCheck).setVisibility(View.GONE);
                        //答案内容设置，读取当前数据的实体类
                        model = dataList.get(currPosition);
                        ((TextView) findViewCached(R.id.tvAnswer)).setText(model.title);
                        //修改当前纪录的状态为已看状态
                        values.put("state", Integer.valueOf(1));
                        // Through LitePal, sets state to 1 in the BrainsModel table for the row
                        // whose id matches the item on screen.
                        LitePal.update(BrainsModel.class, values, model.id);
                    }
                });

        //下一题按钮，向右切换
        findViewCached(R.id.btnNext).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        //如果当前的页面位置小于数据集合长度的-1，则当前位置加1，否则提示当前已经是最后一题了
                        if (currPosition < dataList.size() - 1) {
                            currPosition++;
                            showCurrentQuestion();
                        } else {
                            Toast.makeText(activity, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        //上一题的点击事件，向左切换数据
        findViewCached(R.id.btnPrevious).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (currPosition > 0) {
                            currPosition--;
                            showCurrentQuestion();
                        } else {
                            Toast.makeText(activity, "当前是第一题", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


        findViewCached(R.id.btnShare)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // currContent starts empty and is set only by showCurrentQuestion,
                                // so share and copy do nothing while the shown item's content is
                                // empty.
                                if (!TextUtils.isEmpty(currContent)) {
                                    App.getInstance().shareText(activity, currContent);
                                }
                            }
                        });

        findViewCached(R.id.btnCopy)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                if (!TextUtils.isEmpty(currContent)) {
                                    App.getInstance().copyText(currContent);
                                }
                            }
                        });
    }


    /**
     * Renders dataList[currPosition]: content goes to tvContent, and the title is loaded into
     * tvAnswer but hidden. btnCheck is shown again, so each move hides the answer until the button
     * is pressed.
     */
    private void showCurrentQuestion() {
        TextView textView = (TextView) findViewCached(R.id.tvContent);
        textView.setText(dataList.get(currPosition).content);
        TextView answerView = (TextView) findViewCached(R.id.tvAnswer);
        answerView.setText(dataList.get(currPosition).title);
        answerView.setVisibility(View.GONE);
        findViewCached(R.id.btnCheck).setVisibility(View.VISIBLE);
        currContent = dataList.get(currPosition).content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_funny;
    }

    /**
     * Creates the map on first use, so each id reaches findViewById only once. A null result is
     * stored but reads back as null, so a missing id is searched again on every call.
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
         * A null context is ignored. Otherwise the activity starts with the type stored under the
         * "type" key that setupViews reads.
         */
        public final void start(Context context, int type) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AskFunnyActivity.class, new Pair[]{TuplesKt.to("type", Integer.valueOf(type))});
            }
        }
    }
}
