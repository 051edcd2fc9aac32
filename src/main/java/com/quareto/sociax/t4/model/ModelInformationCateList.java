/*
 * Holds an article with its comment count and its first comments; Serializable lets it be passed
 * to another screen whole. Only comment_count can be changed after parsing.
 */
package com.quareto.sociax.t4.model;

import java.io.Serializable;
import java.util.List;

/**
 * An information article: its text (HTML), link, author and whether others may comment, with
 * its first comments.
 */
public class ModelInformationCateList implements Serializable {
    private int id;
    private String subject;
    private String abstracts;
    private String content;
    private String image;
    private String url;
    private int author;
    private boolean can_comment;
    private int comment_count;
    /**
     * Null when no comments were sent. It holds only the first ones, so its size can be less than
     * comment_count.
     */
    private List<ModelComment> comment_info;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getAuthor() {
        return author;
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    public int getComment_count() {
        return comment_count;
    }

    /**
     * Lets the count be changed locally, for example from 5 to 6, without loading the article
     * again.
     */
    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public List<ModelComment> getComment_info() {
        return comment_info;
    }
}
