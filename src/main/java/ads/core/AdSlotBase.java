package ads.core;

import app.ads.RequestTimer;

/**
 * A place an ad loads into: its ad unit, and whether a load has started and is a retry.
 */
public abstract class AdSlotBase {

    public RequestTimer adUnit = null;

    public boolean started = false;

    public boolean retrying = false;
}
