/*
 * Checks how ApiErrorMapper turns Retrofit responses into ApiState values. A success body becomes
 * a Success that carries the data. An error's message comes, depending on the case, from the
 * body's "Message" field, a fixed retry text, the HTTP reason phrase or a timeout text. Error
 * responses are built by the error helper from a JSON body and a raw OkHttp response.
 */
package com.telvavia.phone.advice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvavia.phone.advice.main.network.ApiState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** How an API response becomes the state the screens show. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorMapperTest {

    /**
     * Retrofit's Response.error rejects a successful raw response and needs a request on it, so
     * the raw response gets the given failing code, its reason phrase and a placeholder URL.
     */
    private static Response<String> error(int code, String body, String reason) {
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .code(code).message(reason).protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("https://api.example/x").build()).build();
        return Response.error(ResponseBody.create(body, MediaType.get("application/json")), raw);
    }

    @Test
    public void aBodyIsSuccessAndTheServersMessageIsTheError() {
        ApiState<String> ok = ApiErrorMapper.toApiState(Response.success("done"));
        assertTrue(ok instanceof ApiState.Success);
        assertEquals("done", ok.getData());

        // A 400 whose body has a Message field yields that text, through mapResponse as well as
        // toApiState.
        assertEquals("Wrong OTP", ApiErrorMapper.mapResponse(error(400, "{\"Message\":\"Wrong OTP\"}", "Bad Request")).getMessage());
        // A 429 with no Message gives the fixed "Please try again." and not its reason phrase.
        assertEquals("Please try again.", ApiErrorMapper.toApiState(error(429, "{}", "Too Many")).getMessage());
        // A 404 with no Message falls back to the reason phrase.
        assertEquals("Not Found", ApiErrorMapper.toApiState(error(404, "{}", "Not Found")).getMessage());
        assertEquals("Session expired", ApiErrorMapper.toApiState(error(401, "{\"Message\":\"Session expired\"}", "Unauthorized")).getMessage());
        // A 504 yields "TimeOut" whatever its reason phrase says.
        assertEquals("TimeOut", ApiErrorMapper.toApiState(error(504, "{}", "Gateway timeout")).getMessage());
    }

    @Test
    public void anUnreadableErrorBodyIsAnErrorNotACrash() {
        // "<html>" cannot be parsed as JSON, yet the mapper must still return an Error state
        // rather than throw.
        ApiState<String> state = ApiErrorMapper.toApiState(error(500, "<html>", "Server Error"));
        assertTrue(state instanceof ApiState.Error);
    }
}
