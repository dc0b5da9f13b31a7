package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

/**
 * The planet whose period a deeper dasha level divides: the major period's planet (the "planet"
 * object of a Minor level). The screens read the planet from the periods' own "planet" names, so
 * none of its fields are read here.
 */
public class MajorPlanet {
}
