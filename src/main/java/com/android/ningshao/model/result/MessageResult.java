/*
 * Wraps the shared Result envelope around a data object whose list holds the posts.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.Message;

import java.util.List;

/**
 * data 下的 list 为帖子列表
 */
public class MessageResult extends Result {

    private MessageDetail data;

    public MessageDetail getData() {
        return data;
    }

    /**
     * An inner, non-static class, so each instance belongs to an enclosing MessageResult.
     */
    public class MessageDetail {

        private List<Message> list;

        public List<Message> getList() {
            return list;
        }
    }
}
