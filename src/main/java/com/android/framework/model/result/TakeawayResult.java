/*
 * Typed response wrapper whose payload is a TakeawayDetail holding the list of Takeaway items, the
 * same data-then-list nesting used by PraiseResult.
 */
package com.android.framework.model.result;

import com.android.framework.model.Takeaway;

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
     * Inner class that wraps the list, so callers reach the items through getData().getList().
     */
    public class TakeawayDetail {
        private List<Takeaway> list;

        public List<Takeaway> getList() {
            return list;
        }

        public void setList(List<Takeaway> list) {
            this.list = list;
        }
    }
}
