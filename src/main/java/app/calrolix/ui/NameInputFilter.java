/*
 * Limits typed or pasted name text to ASCII letters and spaces by dropping every other character
 * from the incoming range. Accented letters, digits and punctuation are all removed.
 */
package app.calrolix.ui;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

public final class NameInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        int i5 = i2 - i;
        StringBuilder sb = new StringBuilder(i5);
        boolean z = true;
        int i6 = i;
        while (i6 < i2) {
            char charAt = charSequence.charAt(i6);
            if (Pattern.compile("^[a-zA-Z ]+$").matcher(String.valueOf(charAt)).matches()) {
                sb.append(charAt);
            } else {
                z = false;
            }
            i6++;
        }
        // Returning null tells the framework to keep the input as typed. For example, Ann passes
        // through unchanged, while Ann3 is replaced by Ann.
        if (z) {
            return null;
        }
        // When the source is Spanned, spans are copied onto the filtered text before it is
        // returned.
        if (charSequence instanceof Spanned) {
            SpannableString spannableString = new SpannableString(sb);
            TextUtils.copySpansFrom((Spanned) charSequence, i, sb.length(), null, spannableString, 0);
            return spannableString;
        }
        return sb;
    }
}
