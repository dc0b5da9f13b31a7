package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;

import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.Questiondata;
import com.telvavia.phone.advice.javaclass.WhatCanYouAsk;

import sections.SectionedAdapter;

public final class QuestionExpandableAdapter extends SectionedAdapter {
    public final QuestionApiMain questions;
    public final Context context;
    public final Typeface typeface;

    /**
     * The font is loaded from assets once per adapter. If the asset file is missing, Typeface
     * creation throws at construction.
     */
    public QuestionExpandableAdapter(WhatCanYouAsk whatCanYouAsk, QuestionApiMain questionApiMain) {
        super();
        this.sectionStates = new SparseBooleanArray();
        this.questions = questionApiMain;
        this.context = whatCanYouAsk;
        this.typeface = Typeface.createFromAsset(whatCanYouAsk.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
    }

    @Override
    public final int getItemCountForSection(int section) {
        // section indexes getData() directly. An out-of-range section, or a null question list,
        // throws.
        return ((Questiondata) this.questions.getData().get(section)).getAstroTopicQuestion().size();
    }
}
