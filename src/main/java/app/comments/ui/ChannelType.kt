package app.comments.ui

import app.feature.FeatureRequest

/** The contact-us action of a feature request's screen, recorded in the feature timeline; [feature] is the request it is about. */
class ChannelType(@JvmField val feature: FeatureRequest?)
