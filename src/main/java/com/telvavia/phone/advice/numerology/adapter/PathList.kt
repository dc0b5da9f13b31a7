/*
 * Holds one path entry: a display name, a drawable resource id in image, and a number string.
 */
package com.telvavia.phone.advice.numerology.adapter

class PathList(
    var name: String,
    var image: Int,
    var number: String,
)
