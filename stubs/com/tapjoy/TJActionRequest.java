// Stand-in for the Tapjoy SDK (com.tapjoy:tapjoy-android-sdk), which no registry here serves.
// Called members only; nothing touches a network.
package com.tapjoy;

public interface TJActionRequest {
}
