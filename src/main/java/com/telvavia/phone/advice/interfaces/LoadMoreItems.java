/*
 * Callback with no arguments and no result, so the implementer does all of the loading work.
 */
package com.telvavia.phone.advice.interfaces;

public interface LoadMoreItems
{
    void LoadItems();
}
