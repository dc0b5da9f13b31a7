/*
 * Holds values in public static fields that are shared by every class that reads or writes them,
 * with no methods or checks of their own. name and dateOfBirth start as empty strings, and every
 * other field is null until some code assigns it.
 */
package com.telvavia.phone.advice.numerology.interfaces;

public class Commonutilnumerology {
    public static String name = "";
    public static String dateOfBirth = "";
    public static String dateOfBirthentry, gender;
    public static String yearlytextnummain, weeklytextnummain, dailytextnummain;

    public static String birthPathNumberId, lifePathNumberId, yearNumberId, rulingNumberId, numerologyNumberId, psychicNumberId;
    public static String yesterdaydatatext, todaydatatext, tommorowdatatext;
    public static String lastweektext, thisweektext, lastyeartext, thisyeartext;

    public static String birthPathNumberIdbirthpath, lifePathNumberIdbirthpath, yearNumberIdbirthpath, rulingNumberIdbirthpath, numerologyNumberIdbirthpath, psychicNumberIdbirthpath;

}
