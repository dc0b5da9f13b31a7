/*
 * Supplies ViewPager2 with fragments chosen by a fixed pageType, where each type maps to a set of
 * two or three pages. getItemCount decides how many positions ViewPager2 asks for, and
 * createFragment builds a new fragment for each position on demand. The two switch statements must
 * therefore agree on the page count for every type.
 */
package app.recharge.adapter;

import app.calrolix.astrodetails.AstroDetailsFragment;
import app.calrolix.astrodetails.BirthDetailsFragment;
import app.matchmaking.birth.BirthMatchmakingDetailsFragment;
import app.matchmaking.birth.MatchAstroDetailsFragment;
import app.planet.ui.AscendantReportFragment;
import app.planet.ui.PlanetHouseFragment;
import app.planet.ui.PlanetSignFragment;
import dasha.ui.CurrentVimshottariDashaFragment;
import dasha.ui.VimshottariDashaFragment;
import remedies.GemstonesRemedyFragment;
import remedies.RudrakshaRemedyFragment;
import com.telvavia.phone.advice.calrolix.remedies.SadhesatiRemedyFragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvavia.phone.advice.epass.fragment.EPassCardFragment;
import com.telvavia.phone.advice.expressqueue.MyWalletExpressDealNri;

public final class PagerFragmentAdapter extends FragmentStateAdapter {

    public final int pageType;

    /**
     * pageType never changes after construction, and values other than 0 to 4 fall into the
     * default two-page set.
     */
    public PagerFragmentAdapter(@NonNull FragmentActivity fragmentActivity, int pageType) {
        super(fragmentActivity);
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each branch treats its last page as an else, so a position past the expected range
        // returns the final page instead of failing. For example, pageType 0 with position 1 or
        // any higher value yields EPassCardFragment.
        switch (pageType) {

            case 0:
                if (position == 0) {
                    return new MyWalletExpressDealNri();
                } else {
                    return new EPassCardFragment();
                }
            case 1:
                if (position == 0) {
                    return new BirthDetailsFragment();
                } else {
                    return new AstroDetailsFragment();
                }
            // Types 2 and 3 give every fragment an empty Bundle, so getArguments() on these
            // fragments returns a non-null, empty bundle.
            case 2: {

                Fragment fragment;

                if (position == 0) {
                    fragment = new PlanetHouseFragment();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);

                } else if (position == 1) {
                    fragment = new PlanetSignFragment();
                    Bundle bundle1 = new Bundle();
                    fragment.setArguments(bundle1);

                } else {
                    fragment = new AscendantReportFragment();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);
                }

                return fragment;

            }
            case 3: {

                Fragment fragment;

                if (position == 0) {
                    fragment = new SadhesatiRemedyFragment();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);

                } else if (position == 1) {
                    fragment = new GemstonesRemedyFragment();
                    Bundle bundle1 = new Bundle();
                    fragment.setArguments(bundle1);

                } else {
                    fragment = new RudrakshaRemedyFragment();
                    Bundle bundle1 = new Bundle();
                    fragment.setArguments(bundle1);
                }

                return fragment;
            }
            // This case has no braces, so its fragment local is scoped to the rest of the switch
            // block. The earlier cases declare theirs inside braces and don't clash, but a new
            // case added below that declares fragment again would not compile.
            case 4:

                Fragment fragment;

                if (position == 0) {
                    fragment = new CurrentVimshottariDashaFragment();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);

                } else {
                    fragment = new VimshottariDashaFragment();
                    Bundle bundle1 = new Bundle();
                    fragment.setArguments(bundle1);
                }
                return fragment;
            // Any pageType outside 0 to 4, including negative values, gets the two matchmaking
            // pages.
            default:
                if (position == 0) {
                    return new BirthMatchmakingDetailsFragment();
                } else {
                    return new MatchAstroDetailsFragment();
                }
        }
    }

    @Override
    public int getItemCount() {
        // Must mirror createFragment: types 2 and 3 have three pages, and every other type has
        // two. For example, pageType 3 exposes positions 0 to 2, which give the Sadhesati,
        // Gemstones and Rudraksha fragments.
        switch (pageType) {
            case 0:
            case 1:
            case 4:
            default:
                return 2;
            case 2:
            case 3:
                return 3;
        }
    }
}
