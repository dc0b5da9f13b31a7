package com.telvavia.phone.advice.baseCode.bindingComponents

import androidx.recyclerview.widget.RecyclerView

/**
 * An extension of [RecyclerView.Adapter] that is used as a parent adapter.
 */
@Suppress("LeakingThis")
abstract class BindingRecyclerViewAdapter<T : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<T>()
