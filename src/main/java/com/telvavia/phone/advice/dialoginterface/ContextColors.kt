package com.telvavia.phone.advice.dialoginterface

import android.content.Context

/** The theme colour of the session rows (a struck-through rescheduled date), as PlatformCompatHelper gives it. */
fun Context.getThemeColor(): Int = PlatformCompatHelper.getThemeColor(this)

/** The accent colour of the session rows (a date that stands), as PlatformCompatHelper gives it. */
fun Context.getAccentColor(): Int = PlatformCompatHelper.getAccentColor(this)
