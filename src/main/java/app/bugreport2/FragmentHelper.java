/*
 * Replaces container i's fragment under tag str and pushes the transaction onto the back stack
 * only when z is true. It commits with commitAllowingStateLoss, which does not throw if the host
 * has already saved its state.
 */
package app.bugreport2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class FragmentHelper {
    public static void replaceFragment(FragmentManager fragmentManager, int i, Fragment baseFragment, String str, boolean z) {
        FragmentTransaction beginTransactionReplace = fragmentManager.beginTransaction().replace(i, baseFragment, str);
        if (z) {
            beginTransactionReplace.addToBackStack(str);
        }
        beginTransactionReplace.commitAllowingStateLoss();
    }
}
