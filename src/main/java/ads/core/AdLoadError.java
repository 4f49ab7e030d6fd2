package ads.core;

/**
 * Why an ad did not load: the SDK's error code, domain and message.
 */
public class AdLoadError {

    public final int code;
    public final String domain;
    public final String message;

    public AdLoadError(int code, String domain, String message) {
        this.code = code;
        this.domain = domain;
        this.message = message;
    }
}
