/*
 * Both amounts are kept as strings, so callers parse them before doing any arithmetic on a tier.
 */
package com.quareto.sociax.modle;

/**
 * One exchange tier: this much gold gives this much cash (yuan).
 */
public class CashToRatio {
    private String gold;
    private String cash;

    public String getGold() {
        return gold;
    }

    public String getCash() {
        return cash;
    }
}
