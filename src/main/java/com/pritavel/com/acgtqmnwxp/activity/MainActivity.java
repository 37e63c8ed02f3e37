/*
 * Start screen built on AdActivity: it supplies the activity_main layout, and in setupViews it
 * wires the list's item clicks to two launchers. The clicked row's position is passed on as the
 * type, or the first stored item's content is passed on as text.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import bpugihyu.com.yyds.R;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.data.DataRepository;

/** The start: rows 0-7 open a category of AskFunnyActivity, the last row opens BaikeActivity. */
public final class MainActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupViews() {
        ((ListView) findViewById(R.id.list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every position of 8 or more goes to BaikeActivity, not only the last row.
                // getAllData reads the whole table just to take item 0, and get(0) throws
                // IndexOutOfBoundsException if the table is empty.
                if (position < 8) {
                    AskFunnyActivity.launcher.start(activity, position);
                } else {
                    // 第一条数据不属于任何分类，作为百科正文
                    BaikeActivity.launcher.start(activity, DataRepository.getAllData().get(0).content);
                }
            }
        });
    }
}
