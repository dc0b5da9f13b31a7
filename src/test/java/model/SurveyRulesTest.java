package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.json.JSONArray;
import org.junit.Test;

import java.util.List;

import categories.ReportCategoryModel;
import futures.Bundler;

/**
 * Rules the survey, report-category and places code rests on.
 */
public class SurveyRulesTest {

    private static SurveyQuestion question(String answer) {
        SurveyQuestion question = new SurveyQuestion();
        question.setAnswer(answer);
        return question;
    }

    @Test
    public void ratingFlowOpensOnlyOnceEveryQuestionIsAnswered() {
        Survey survey = new Survey();
        survey.type = Survey.TYPE_NPS;
        survey.appRating = true;
        survey.questions.add(question("9"));
        survey.questions.add(question(""));
        assertTrue(survey.hasRatingFlow());
        assertTrue(survey.isRatingEnabled());
        assertFalse(survey.isRatingAvailable());

        survey.questions.get(1).setAnswer("Great app");
        assertTrue(survey.isRatingAvailable());
    }

    @Test
    public void customSurveyHasNoRatingFlowAndStoreRatingAlwaysRates() {
        Survey custom = new Survey();
        assertFalse(custom.hasRatingFlow());
        assertFalse(custom.isStoreRating());

        Survey store = new Survey();
        store.type = Survey.TYPE_STORE_RATING;
        assertTrue(store.isStoreRating());
        assertTrue(store.isRatingEnabled());
    }

    @Test
    public void reportCategoriesAreReadForTheirReportTypeOnly() throws Exception {
        JSONArray cached = new JSONArray("[{\"slug\":\"report-a-problem\",\"subs\":["
                + "{\"title\":\"Payments\",\"slug\":\"payments\",\"subs\":[{\"title\":\"Refund\",\"slug\":\"refund\"}]},"
                + "{\"title\":\"Chat\",\"slug\":\"chat\"}]},"
                + "{\"slug\":\"ask-a-question\",\"subs\":[]}]");
        List<ReportCategoryModel> bug = ReportCategoryModel.getSecondaryLockDifficulty("report-a-problem", cached);
        assertEquals(2, bug.size());
        assertEquals("Payments", bug.get(0).title);
        assertEquals("refund", bug.get(0).subCategories.get(0).key);
        assertTrue(ReportCategoryModel.getSecondaryLockDifficulty("ask-a-question", cached).isEmpty());
        assertEquals(null, ReportCategoryModel.getSecondaryLockDifficulty("suggest-an-improvement", cached));
    }

    @Test
    public void lenientFormatFillsPlaceholdersAndKeepsExtras() {
        assertEquals("Future was expected to be done: x", Bundler.format("Future was expected to be done: %s", "x"));
        assertEquals("a and b [c, d]", Bundler.format("%s and %s", "a", "b", "c", "d"));
        assertEquals("%s left", Bundler.format("%s left"));
    }
}
