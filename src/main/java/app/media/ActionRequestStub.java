/*
 * Empty TJActionRequest implementation whose constructor accepts a base URL and discards it.
 */
package app.media;

import com.tapjoy.TJActionRequest;

public final class ActionRequestStub implements TJActionRequest {
    public ActionRequestStub(String baseURL)
    {
    }
}
