/*
 * Page change callback that overrides nothing, so every page event is ignored.
 */
package com.telvavia.phone.advice.productSelling.ui

import androidx.viewpager2.widget.ViewPager2

class ImagePageChangeCallback : ViewPager2.OnPageChangeCallback()
