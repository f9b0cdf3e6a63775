package com.android.ningshao.model;

/**
 * 返利分类，只作为 RebateProductTypeResult 的列表元素
 */
public class ProductType {
}
