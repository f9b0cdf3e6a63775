/*
 * Response shape whose data is a TakeawayDetail wrapping a list of Takeaway entries.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.Takeaway;

import java.util.List;

public class TakeawayResult extends Result {

    private TakeawayDetail data;

    public TakeawayDetail getData() {
        return data;
    }

    public void setData(TakeawayDetail data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each TakeawayDetail belongs to an enclosing TakeawayResult; the
     * list stays null until set.
     */
    public class TakeawayDetail{

        private List<Takeaway> list;

        public List<Takeaway> getList() {
            return list;
        }

        public void setList(List<Takeaway> list) {
            this.list = list;
        }
    }
}
