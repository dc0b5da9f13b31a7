package horoscope;

/**
 * One entry of a horoscope list, as HoroscopeListInterface hands a tapped entry to its listener.
 * No caller reads a member of it yet.
 */
public class HoroscopeItem {
}
