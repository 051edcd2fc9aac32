/*
 * Only a getter exists; the tiers come in the order given, and this class does no sorting or
 * checking of them.
 */
package com.quareto.sociax.modle;

import java.util.List;

/**
 * The exchange tiers of gold for cash, as the server sends them.
 */
public class CashConfig {
    private List<CashToRatio> cash_exchange_ratio_list;

    public List<CashToRatio> getCash_exchange_ratio_list() {
        return cash_exchange_ratio_list;
    }
}
