package com.android.ningshao.model;

/**
 * 好评红包，与外卖红包字段相同，共用 item_praise_package 的展示
 */
public class Praise extends Takeaway {
}
