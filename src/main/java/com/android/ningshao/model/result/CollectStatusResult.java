/*
 * Adds a single boolean data field to the shared Result envelope.
 */
package com.android.ningshao.model.result;

/**
 * data 为商品是否已收藏
 */
public class CollectStatusResult extends Result {

    private boolean data;

    public boolean getData() {
        return data;
    }
}
