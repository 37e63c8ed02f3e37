/*
 * Plain holder for one stored item, filled by DataRepository.getAllData.
 */
package com.pritavel.com.acgtqmnwxp.entity;

public class DataModel {
    public long id;
    // 答案
    public String title;
    // 题目或正文
    public String content;
}
