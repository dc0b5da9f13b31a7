package links;

import sequences.MessageBuilder;

/**
 * The empty collection a request-future kind starts its builders from (RequestFuture.createSource);
 * its kinds grow it and hand it back as the result.
 */
public abstract class DeepLinkHandler2 implements MessageBuilder {
}
