package com.telvavia.phone.advice.baseCode.bindingExt

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context

/** The system download manager, or null where the context has none. */
fun getDownloadManager(context: Context?): DownloadManager? =
    context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?

/** The system clipboard, or null for a null context. */
fun Context?.getClipboardManager(): ClipboardManager? =
    this?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
