/*
 * Declares the single method that Hilt_UserDedicatedCampaignActivity calls on its cast component
 * to inject the activity.
 */
package com.telvavia.phone.advice.astrologerlist;

public interface UserDedicatedCampaignActivity_GeneratedInjector {
  void injectUserDedicatedCampaignActivity(UserDedicatedCampaignActivity userDedicatedCampaignActivity);
}
