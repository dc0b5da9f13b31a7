/*
 * Forwards each call unchanged to the YogiLiveDao it was given, adding no caching or threading.
 * Results therefore match the DAO's: addViewCount returns -1 for an id that is already stored, and
 * updates or deletes of an unknown id change nothing.
 */
package com.telvavia.phone.advice.liveShow.roomDataBase;

import java.util.List;

public class YogiLiveRepository {
    private final YogiLiveDao yogiLiveDao;

    public YogiLiveRepository(YogiLiveDao yogiLiveDao) {
        this.yogiLiveDao = yogiLiveDao;
    }

    public long addViewCount(YogiLiveViewerCountModel yogiLiveViewerCountModel) {
        return yogiLiveDao.addViewerCount(yogiLiveViewerCountModel);
    }

    public void deleteViewCount(YogiLiveViewerCountModel yogiLiveViewerCountModel) {
        yogiLiveDao.deleteViewerCount(yogiLiveViewerCountModel);
    }
    public List<YogiLiveViewerCountModel> getAllCallLog() {
        return yogiLiveDao.getAllLiveShowCounts();
    }


    /**
     * Returns null when no row has this id.
     */
    public YogiLiveViewerCountModel getSingleItem(int liveShowId) {
        return yogiLiveDao.getSingleItem(liveShowId);
    }


    public void updateViewCount(YogiLiveViewerCountModel yogiLiveViewerCountModel) {
        yogiLiveDao.updateViewerCount(yogiLiveViewerCountModel);
    }

}
