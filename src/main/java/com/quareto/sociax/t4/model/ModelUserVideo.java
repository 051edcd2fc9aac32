/*
 * A serializable pair of SearchResult entries, one left and one right.
 */
package com.quareto.sociax.t4.model;

import com.evratix.zhibolibrary.model.entity.SearchResult;

import java.io.Serializable;

public class ModelUserVideo implements Serializable {

    public SearchResult left;
    public SearchResult right;

}
