/*
 * Declares the callbacks a placement's user receives: request success or failure, content ready,
 * shown, dismissed or failing, and purchase or reward requests that carry a TJActionRequest.
 */
package ad.unit;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJPlacement;

/**
 * Listener for callback events associated with a {@link com.tapjoy.TJPlacement}.
 */
public interface PlacementListener
{
    void onContentReady(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);

    void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId, int quantity);

    void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId);

    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement);

    /**
     * Unlike onRequestFailure, which gets only the placement, this callback also receives a
     * PlacementError.
     */
    void onContentError(TJPlacement placement, PlacementError error);

    void onContentShow(TJPlacement placement);

}
