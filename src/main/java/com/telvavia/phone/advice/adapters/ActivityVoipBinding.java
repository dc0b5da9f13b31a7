package com.telvavia.phone.advice.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list adapter that the player rows (BaseCommand) and the progress row (AttachmentsPresenter)
 * belong to; each holder keeps it as its adapter. The concrete list supplies its rows.
 */
public abstract class ActivityVoipBinding extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
