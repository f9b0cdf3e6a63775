/*
 * Typed response wrapper whose payload is a single Banner object, carried alongside the shared
 * Result fields.
 */
package com.android.framework.model.result;

import com.android.framework.model.Banner;

public class BannerResult extends Result {
    private Banner data;

    public void setData(Banner data) {
        this.data = data;
    }

    public Banner getData() {
        return data;
    }
}
