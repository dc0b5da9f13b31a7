package velretia

/** The app flows' stored settings as their users cast them (VelreTiaConfig is the implementation). */
typealias VelreTiaConfigImpl = VelreTiaConfig
