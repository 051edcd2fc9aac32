/*
 * Serializable holder for a people count, a money string and a list of reward users.
 */
package com.quareto.sociax.modle;

import com.quareto.sociax.t4.model.ModelRewardUser;

import java.io.Serializable;
import java.util.List;

public class GratuityModel implements Serializable {
    public int people;
    public String money;
    public List<ModelRewardUser> user;
}
