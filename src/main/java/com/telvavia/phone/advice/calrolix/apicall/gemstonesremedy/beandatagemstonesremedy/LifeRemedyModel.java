package com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy;

/**
 * A type the API beans of this package name. No code in the build reads its content yet, so no
 * JSON key is mapped; the screens that read it add their members.
 */
public class LifeRemedyModel {
}
