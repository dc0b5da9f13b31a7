package com.telvavia.phone.advice.session_booking.viewmodels

import Pg.a
import Pg.d_2
import Pg.e_2
import android.graphics.Bitmap
import g3.b_2

internal object UpdateSessionStatusCompression : (a) -> Unit {

    /**
     * Each call appends to compress.a, so reusing one object repeats the entries.
     */
    override fun invoke(compress: a) {

        // Two fresh constraint instances are registered for every compression.
        compress.a.add(e_2())
        compress.a.add(d_2())

        b_2.f(compress, Bitmap.CompressFormat.JPEG)

        h1.e_2.q(compress)

    }

}
