/*
 * Builds a sectioned list from one QuestionApiMain response, with each data entry forming a topic
 * section and its question list forming that section's children. SectionedAdapter calls the count,
 * item and bind methods here, and the indexes it passes go straight into getData() and each
 * topic's question list. Header rows and child rows are the same plain TextView, set in the
 * bundled semi-bold font with 12dp padding, and differ only in the text bound. The constructor
 * gives the base class a fresh, empty sectionStates array.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopicQuestion;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.Questiondata;
import com.telvavia.phone.advice.javaclass.WhatCanYouAsk;

import sections.SectionedAdapter;

public final class QuestionExpandableAdapter extends SectionedAdapter {
    public final QuestionApiMain questions;
    public final Context context;
    public final Typeface typeface;

    public QuestionExpandableAdapter(WhatCanYouAsk whatCanYouAsk, QuestionApiMain questionApiMain) {
        super();
        this.sectionStates = new SparseBooleanArray();
        this.questions = questionApiMain;
        this.context = whatCanYouAsk;
        // Loaded once per adapter from the app's assets and shared by every row; a missing font
        // file makes createFromAsset throw here, during construction.
        this.typeface = Typeface.createFromAsset(whatCanYouAsk.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
    }

    @Override
    public final int getItemCountForSection(int section) {
        // A section's row count is its topic's question list size, so that list and getData() must
        // both be non-null and section must be a valid index.
        return this.questions.getData().get(section).getAstroTopicQuestion().size();
    }

    // The rows: a topic's name as the section header, its questions under it while it is open.
    @Override
    public int getGroupItemCount() {
        return this.questions.getData().size();
    }

    @Override
    public Object getGroupItem(int section) {
        return this.questions.getData().get(section);
    }

    @Override
    public Object getChildItem(int section, int position) {
        return ((Questiondata) getGroupItem(section)).getAstroTopicQuestion().get(position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent) {
        return newRow(parent);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newRow(parent);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int section) {
        super.onBindGroupViewHolder(holder, section);
        // A topic without an AstroTopic object gets an empty header instead of throwing.
        Questiondata topic = (Questiondata) getGroupItem(section);
        ((TextView) holder.itemView).setText(topic.getAstroTopic() == null ? "" : topic.getAstroTopic().getName());
    }

    /**
     * Child rows show only the question text; the cast expects every entry in a topic's question
     * list to be an AstroTopicQuestion.
     */
    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        ((TextView) holder.itemView).setText(((AstroTopicQuestion) getChildItem(section, position)).getQuestion());
    }

    private RecyclerView.ViewHolder newRow(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setTypeface(this.typeface);
        // Converts 12dp to pixels: at density 2.0, 12 * 2.0 rounds to 24 px on each side.
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; both create
        // methods return this same plain row.
        return new RecyclerView.ViewHolder(row) {
        };
    }
}
