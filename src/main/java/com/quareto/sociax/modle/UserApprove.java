/*
 * The constructor keeps the list it is given as is, and getApprove returns that same list object.
 */
package com.quareto.sociax.modle;

import java.util.List;

/**
 * A user's approval badges: the icon URLs of its verified groups.
 */
public class UserApprove {
    private List<String> approve;

    public UserApprove(List<String> approve) {
        this.approve = approve;
    }

    public List<String> getApprove() {
        return approve;
    }
}
