package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.LocalPlacesClient;

import org.json.JSONArray;
import org.junit.Test;

import java.util.Collections;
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

    @Test
    public void placesStandInSuggestsByPrefixAndRefusesUnknownIds() {
        LocalPlacesClient client = new LocalPlacesClient();
        client.add(new Place("p1", "Jaipur", "Jaipur, Rajasthan", new LatLng(26.9, 75.8), null));
        client.add(new Place("p2", "Jodhpur", "Jodhpur, Rajasthan", new LatLng(26.2, 73.0), null));

        Task<FindAutocompletePredictionsResponse> found = client.findAutocompletePredictions(
                FindAutocompletePredictionsRequest.builder().setQuery("jai").build());
        assertEquals(1, found.getResult().getAutocompletePredictions().size());
        assertEquals("p1", found.getResult().getAutocompletePredictions().get(0).getPlaceId());

        Task<?> missing = client.fetchPlace(FetchPlaceRequest.newInstance("nope", Collections.singletonList(Place.Field.ID)));
        assertFalse(missing.isSuccessful());
        if (!(missing.getException() instanceof ApiException)) {
            fail("expected an ApiException, got " + missing.getException());
        }
        assertEquals(LocalPlacesClient.NOT_FOUND, ((ApiException) missing.getException()).getStatusCode());
    }
}
