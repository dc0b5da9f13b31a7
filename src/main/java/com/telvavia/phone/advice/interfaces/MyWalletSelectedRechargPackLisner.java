/*
 * Callback that passes two int ids, a boxed Double price that can be null, and a currency String.
 */
package com.telvavia.phone.advice.interfaces;

public interface MyWalletSelectedRechargPackLisner
{
    public abstract  void selectedRechargePack(int iId, int pId, Double price, String currency);
}
