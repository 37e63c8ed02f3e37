package com.pritavel.com.acgtqmnwxp;

import bpugihyu.com.yyds.R;

/** The view ids that the screens look up, under the name that they import. */
public final class R$id {
    public static final int topBar = R.id.topBar;
    public static final int tvContent = R.id.tvContent;
    public static final int tvAnswer = R.id.tvAnswer;
    public static final int btnCheck = R.id.btnCheck;
    public static final int btnNext = R.id.btnNext;
    public static final int btnPrevious = R.id.btnPrevious;
    public static final int btnShare = R.id.btnShare;
    public static final int btnCopy = R.id.btnCopy;
    public static final int tv_content = R.id.tv_content;
    public static final int adContainer = R.id.adContainer;
    public static final int secondAdContainer = R.id.secondAdContainer;
}
