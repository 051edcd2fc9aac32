/*
 * Read-only page holder with no setters. commentCount counts every comment, so it can exceed the
 * size of this page's list.
 */
package com.quareto.sociax.t4.android.event;

import com.quareto.sociax.t4.model.ModelEventNotifyComment;

import java.util.List;

/**
 * One page of event comments, newest first, and the count of all of them.
 */
public class ModelExpandComment {
    private List<ModelEventNotifyComment> comment;
    private int commentCount;

    public List<ModelEventNotifyComment> getComment() {
        return comment;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
