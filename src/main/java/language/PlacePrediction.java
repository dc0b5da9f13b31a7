package language;

/**
 * One place suggestion of the place search: the place id and the full, primary (name) and
 * secondary (region) texts of the autocomplete prediction it came from.
 */
public final class PlacePrediction {
    public final CharSequence placeId;
    public final CharSequence fullText;
    public final CharSequence primaryText;
    public final CharSequence secondaryText;

    public PlacePrediction(CharSequence placeId, CharSequence fullText, CharSequence primaryText,
            CharSequence secondaryText) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public String toString() {
        return String.valueOf(fullText);
    }
}
