package com.telvavia.phone.advice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import java.util.ArrayList;

import app.listeners4.TemplateListener;
import listeners.AdapterClickListener;

/**
 * The chat screen's message templates (ChatMsgTemplateDialog): one row per template text. A tap is
 * handled by AdapterClickListener (mode 2), which puts the template into the chat's message box.
 */
public class ChatMsgTemplateAdapter extends RecyclerView.Adapter<ChatMsgTemplateAdapter.TemplateHolder> {
    public final ArrayList templates;
    /** The screen the templates are for (the chat screen, as TemplateListener). */
    public final TemplateListener activity;

    public ChatMsgTemplateAdapter(ArrayList templates, TemplateListener activity) {
        this.templates = templates;
        this.activity = activity;
    }

    @NonNull
    @Override
    public TemplateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_msg_template, parent, false);
        return new TemplateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateHolder holder, int position) {
        holder.templateText.setText(String.valueOf(templates.get(position)));
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, 2));
    }

    @Override
    public int getItemCount() {
        return templates == null ? 0 : templates.size();
    }

    /** One template row: its text. */
    public static class TemplateHolder extends RecyclerView.ViewHolder {
        public final TextView templateText;

        public TemplateHolder(@NonNull View itemView) {
            super(itemView);
            templateText = itemView.findViewById(R.id.templateText);
        }
    }
}
