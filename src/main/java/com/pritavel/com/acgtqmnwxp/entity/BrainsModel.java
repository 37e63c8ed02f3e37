package com.pritavel.com.acgtqmnwxp.entity;

/** The table of the data set: each item with whether its answer was seen. */
public class BrainsModel extends DataModel {
    // 0 未看，1 已看
    public int state;
}
