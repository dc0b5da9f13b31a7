/*
 * Shows the fragment's progress bar, fires one dasha request through one of the fragment's three
 * API objects, then calls showLevel with a level name. Planet ids come from static AdviceUtils
 * fields and the session id from the fragment, so both must be set before run. showLevel is called
 * as soon as the request call returns, without waiting for any result.
 */
package dasha.ui;

import android.view.View;

import com.telvavia.phone.advice.utils.AdviceUtils;

public final class DashaLoadRunnable implements Runnable
{
	/**
	 * Fixed at construction, so a given runnable always issues the same request.
	 */
	public final int mode;
	public final VimshottariDashaFragment fragment;

	public DashaLoadRunnable(VimshottariDashaFragment fragment, int mode)
	{
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		// Mode 0 loads SubSubMinor, mode 1 the next level with one more planet id, any other
		// value SubMinor; the progress bar is shown before each request.
		switch (mode)
		{
			case 0:
				fragment.binding.progressBar.setVisibility(View.VISIBLE);
				fragment.subSubMinorApi.GetPhoneConsultCallApi(
						AdviceUtils.firstLevelPlanetId, AdviceUtils.secondLevelPlanetId, AdviceUtils.thirdLevelPlanetId, fragment.sessionId
				);
				fragment.showLevel("SubSubMinor");
				break;

			case 1:
				fragment.binding.progressBar.setVisibility(View.VISIBLE);
				fragment.subSubSubMinorApi.GetPhoneConsultCallApi(
						AdviceUtils.firstLevelPlanetId, AdviceUtils.secondLevelPlanetId, AdviceUtils.thirdLevelPlanetId, AdviceUtils.fourthLevelPlanetId, fragment.sessionId
				);
				fragment.showLevel("VishotriDashaData");
				break;

			default:
				fragment.binding.progressBar.setVisibility(View.VISIBLE);
				fragment.subMinorApi.GetPhoneConsultCallApi(
						AdviceUtils.firstLevelPlanetId, AdviceUtils.secondLevelPlanetId, fragment.sessionId
				);
				fragment.showLevel("SubMinor");
		}
	}
}
