/*
 * Typed response wrapper whose payload is a PraiseDetail object holding the list of Praise items;
 * PraisePackagePresenter fills it by parsing JSON into this class.
 */
package com.android.framework.model.result;

import com.android.framework.model.Praise;

import java.util.List;

public class PraiseResult extends Result {
    private PraiseDetail data;

    public PraiseDetail getData() {
        return data;
    }

    public void setData(PraiseDetail data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing PraiseResult and the
     * payload nests one level below data.
     */
    public class PraiseDetail {
        private List<Praise> list;

        public List<Praise> getList() {
            return list;
        }

        public void setList(List<Praise> list) {
            this.list = list;
        }
    }
}
