/*
 * Builds ResendOtpViewModel over the same chain of NetworkModule providers, ResendOTPSource,
 * ResendRepository and ResendOtpUseCase that the app uses, and resends codes against the backend
 * served by StandInCallTest. resend starts a call and waits for the LiveData to move past Loading.
 * The tests cover three cases: a sent code with its message, an invalid number returned as an
 * Error with the backend's text, and a sixth request for the same number being refused.
 */
package com.telvavia.phone.advice.otpResend.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvavia.phone.advice.apicall.StandInCallTest;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule;
import com.telvavia.phone.advice.main.network.ApiState;
import com.telvavia.phone.advice.main.network.MultiQueueApiInterface;
import com.telvavia.phone.advice.resendOTP.data.ResendOTPSource;
import com.telvavia.phone.advice.resendOTP.data.repository.ResendRepository;
import com.telvavia.phone.advice.resendOTP.domain.model.ResendApiResponse;
import com.telvavia.phone.advice.resendOTP.domain.usecases.ResendOtpUseCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The delete/deactivate screen asks for its code again through the resend chain, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResendOtpViewModelTest extends StandInCallTest {

    private ResendOtpViewModel viewModel;

    @Before
    public void buildChain() {
        // The chain as the app's DI builds it: the multi-queue Retrofit of NetworkModule, source, repository, use case.
        NetworkModule module = NetworkModule.INSTANCE;
        // Logging interceptor, HTTP client and converter factory feed the multi-queue Retrofit,
        // from which the API interface is taken.
        MultiQueueApiInterface api = module.provideApiServiceMultiQueue(
                module.provideRetrofit4Instance(module.providesHttpClient(module.providesLoggingInterceptor()), module.providesConverterFactory()));
        viewModel = new ResendOtpViewModel(new ResendOtpUseCase(new ResendRepository(new ResendOTPSource(api))));
    }

    private ApiState<?> resend(String channel, String number) throws InterruptedException {
        viewModel.resendOTPCall("Bearer token-1", channel, number, "91", "device-1", "IN");
        // The lambda yields null while the value is unset or Loading, so await is handed the first
        // state past Loading.
        return (ApiState<?>) await(() -> viewModel.getResultLiveData().getValue() instanceof ApiState.Loading ? null : viewModel.getResultLiveData().getValue());
    }

    @Test
    public void codeIsSentAgainByTheChosenChannel() throws InterruptedException {
        ApiState<?> state = resend("Call", "9876543210");

        assertTrue(state instanceof ApiState.Success);
        ResendApiResponse answer = (ResendApiResponse) state.getData();
        assertEquals(Boolean.TRUE, answer.isSuccess());
        assertEquals("We have sent the OTP to the number ending 3210 by a call.", answer.getData().getSuccess().getMessage());
    }

    @Test
    public void anInvalidNumberComesBackAsTheBackendsMessage() throws InterruptedException {
        ApiState<?> state = resend("SMS", "12");

        assertTrue(state instanceof ApiState.Error);
        assertEquals("Please enter a valid phone number.", state.getMessage());
    }

    @Test
    public void aNumberAskedTooOftenIsRefused() throws InterruptedException {
        // Five requests for one number succeed and the sixth is refused. Each test gets a fresh
        // viewModel, but the count belongs to the backend's handling of that number.
        for (int i = 0; i < 5; i++) {
            assertTrue(resend("WhatsApp", "9876500000") instanceof ApiState.Success);
        }
        ApiState<?> state = resend("WhatsApp", "9876500000");

        assertTrue(state instanceof ApiState.Error);
        assertEquals("Too many attempts. Please try again later.", state.getMessage());
    }
}
