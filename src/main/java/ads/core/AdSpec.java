package ads.core;

import app.ads.RequestTimer;

public abstract class AdSpec {

    public RequestTimer adUnit = null;

    public String tag = null;
}
