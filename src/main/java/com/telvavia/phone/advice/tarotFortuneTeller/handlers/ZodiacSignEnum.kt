package com.telvavia.phone.advice.tarotFortuneTeller.handlers

/**
 * The twelve signs in zodiac order. id is the number the horoscope screens send as the
 * "ZodiacSign" extra and DailyHoroscopeDetails reads back ("1" is Aries, "12" is Pisces).
 */
enum class ZodiacSignEnum(val id: Int) {
    ARIES(1),
    TAURUS(2),
    GEMINI(3),
    CANCER(4),
    LEO(5),
    VIRGO(6),
    LIBRA(7),
    SCORPIO(8),
    SAGITTARIUS(9),
    CAPRICORN(10),
    AQUARIUS(11),
    PISCES(12)
}
