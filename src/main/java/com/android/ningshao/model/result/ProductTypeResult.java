/*
 * Adds data to the shared Result envelope as a map from category name to a list of strings.
 */
package com.android.ningshao.model.result;

import java.util.HashMap;
import java.util.List;

/**
 * data 的 keys 为首页分类名称，每个分类名称对应它的参数列表
 */
public class ProductTypeResult extends Result {

    /**
     * HashMap keeps no key order, so categories may be read back in any order.
     */
    private HashMap<String, List<String>> data;

    public HashMap<String, List<String>> getData() {
        return data;
    }
}
