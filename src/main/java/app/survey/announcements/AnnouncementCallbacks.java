/*
 * Adds nothing to BaseView; AnnouncementHeightUpdater casts its view to this type.
 */
package app.survey.announcements;

import app.mvp.BaseView;

public interface AnnouncementCallbacks extends BaseView {
}
