/*
 * Changes WebChromeClient behaviour according to a type code. Type 0 treats the callback as the
 * RechargeWallet screen and dismisses its progress dialog once page loading reaches 70 percent.
 * Type 1 treats the callback as a CustomViewHolder, routes full-screen video in and out through
 * its listener, and substitutes a 1x1 poster when the default poster is null. Every other type
 * falls back to the WebChromeClient defaults.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.telvavia.phone.advice.javaclass.RechargeWallet
import fullscreen.CustomViewHolder

class BrowserChromeClient(private val callback: KeyEvent.Callback,
                          val type: Int) : WebChromeClient() {
    override fun getDefaultVideoPoster(): Bitmap? {
        when (type) {
            1 -> {
                val superValue = super.getDefaultVideoPoster()
                if (null == superValue) {
                    // A 1x1 RGB_565 bitmap is returned when the platform gives no poster, so type
                    // 1 never returns null here.
                    return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
                } else {
                    return superValue
                }

            }
            else -> {
                return super.getDefaultVideoPoster()

            }
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        when (type) {
            0 -> {
                val context = callback as RechargeWallet
                val progressDialog = context.progressDialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    // Example: progress 65 leaves the dialog showing, while 70 or more dismisses
                    // it. Later progress calls skip this block because isShowing is then false.
                    if (newProgress >= 70) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss()
                        }
                    }
                }
                super.onProgressChanged(view, newProgress)

            }
            else -> {
                super.onProgressChanged(view, newProgress)

            }
        }
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        when (type) {
            1 -> {
                // The platform's callback is wrapped in a Runnable, so the fullscreen listener can
                // end the custom view by calling onCustomViewHidden.
                super.onShowCustomView(view, callback)
                (this.callback as CustomViewHolder).fullscreenListener.showFullscreen(view, Runnable { callback.onCustomViewHidden() })

            }
            else -> {
                super.onShowCustomView(view, callback)

            }
        }
    }

    override fun onHideCustomView() {
        when (type) {
            1 -> {
                super.onHideCustomView()
                (callback as CustomViewHolder).fullscreenListener.hideFullscreen()
            }
            else -> {
                super.onHideCustomView()

            }
        }
    }
}
