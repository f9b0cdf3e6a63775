/*
 * Response shape whose data is a PraiseDetail holding a list of Praise entries.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.Praise;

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
     * PraiseDetail is a non-static inner class, so each instance belongs to an enclosing
     * PraiseResult; its list stays null until set.
     */
    public class PraiseDetail{

        private List<Praise> list;

        public List<Praise> getList() {
            return list;
        }

        public void setList(List<Praise> list) {
            this.list = list;
        }
    }
}
