package app.json;

/**
 * Parameter type that only marks JsonEncoderBuilder.DateEncoder's constructor; callers pass null.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
