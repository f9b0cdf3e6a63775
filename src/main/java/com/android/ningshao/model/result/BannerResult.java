/*
 * Wraps a single Banner, rather than a list, as the data payload of a Result response.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.Banner;

public class BannerResult extends Result {

    public void setData(Banner data){
        this.data = data;
    }

    public Banner getData(){
        return this.data;
    }

    private Banner data;
}
