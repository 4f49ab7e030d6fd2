package ads.core;

import app.ads.RequestTimer;

public abstract class AdRequest {

    public RequestTimer adUnit;

    public boolean loading = false;

}
