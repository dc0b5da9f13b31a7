package app.listeners4;

import com.telvavia.phone.advice.interfaces.GetTotalListOfAstrologerToShowLisner;

/**
 * What an astrologer-list host hears from the list fragment (the total count, whether the user
 * has paid): the same callbacks as GetTotalListOfAstrologerToShowLisner, which the Java list
 * fragment casts its host to.
 */
public interface RefreshTokenListener extends GetTotalListOfAstrologerToShowLisner {
}
