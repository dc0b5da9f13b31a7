package faqdata;

import com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata.FaqMainData;

/**
 * The type ApicallInterface names for this endpoint's body: the FAQ reply, its sections under
 * "Data" as the older FAQ reply has them (the FAQ screen lists them).
 */
public class ManualLocationRunnable extends FaqMainData {
}
