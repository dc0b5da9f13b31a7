/*
 * Hands out one shared link service, created as LinkServiceImpl on the first call and reused after
 * that.
 */
package links;

import linksimpl.LinkServiceImpl;

/**
 * The dynamic-link service: one per process.
 */
public abstract class LinkService {
    private static LinkService instance;

    public static synchronized LinkService getInstance() {
        if (instance == null) {
            instance = new LinkServiceImpl();
        }
        return instance;
    }
}
