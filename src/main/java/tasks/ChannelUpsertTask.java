package tasks;

import android.util.Log;

import app.faq.CategoryItem;
import app.faq.FaqItem;
import app.support.LogSyncer;

import com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata.FaqQtionAnserData;
import com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata.QuestionAnswerPair;
import com.telvavia.phone.advice.faq.FaqActivity;

import faqdata.ManualLocationRunnable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply of a request a helper started; kind says which. Kind 12: the FAQ list of the FAQ
 * screen (the helper holds the screen as provider and the progress dialog as handler): the dialog
 * closes, and a successful reply fills the screen's sections, each a category with its questions.
 */
public final class ChannelUpsertTask implements Callback<Object> {
    public final Object target;
    public final int kind;

    public ChannelUpsertTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        LogSyncer helper = (LogSyncer) target;
        helper.dismissDialog();
        if (call.isCanceled() || !response.isSuccessful() || !(response.body() instanceof ManualLocationRunnable)) {
            return;
        }
        List<FaqQtionAnserData> sections = ((ManualLocationRunnable) response.body()).getData();
        FaqActivity activity = (FaqActivity) helper.provider;
        // The screen's lists hold the categories (the search filter reads them as such).
        ArrayList categories = activity.items;
        categories.clear();
        if (sections != null) {
            for (FaqQtionAnserData section : sections) {
                List<FaqItem> questions = new ArrayList<>();
                if (section.getQuestionAnswerPair() != null) {
                    for (QuestionAnswerPair pair : section.getQuestionAnswerPair()) {
                        questions.add(new FaqItem(pair.getQuestion(), pair.getAnswer()));
                    }
                }
                categories.add(new CategoryItem(section.getQuestionCat(), questions));
            }
        }
        activity.selectedItems.clear();
        activity.selectedItems.addAll(categories);
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        ((LogSyncer) target).dismissDialog();
        if (!call.isCanceled()) {
            Log.e("FaqActivity", "FAQ list request failed", t);
        }
    }
}
