package ad.unit;

import com.tapjoy.TJPlacement;

/**
 * Listener for video errors of a {@link com.tapjoy.TJPlacement}.
 */
@Deprecated
public interface VideoErrorListener
{
    /**
     * Called when the video from a {@link com.tapjoy.TJPlacement} encounters an error.
     *
     * @param placement
     *            the TJPlacement that corresponds to the content's callback
     * @param message
     *            a description of the error the video encountered
     */
    @Deprecated
    void onVideoError(TJPlacement placement, String message);

}
