/*
 * Extends the shared Result envelope with data as a plain list of strings.
 */
package com.android.ningshao.model.result;

import java.util.List;

/**
 * data 为板块的分类名称列表
 */
public class BrandVoucherResult extends Result {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
