/* Stand-in for the TopOn (AnyThink) SDK, which Maven Central does not serve: ads load at once, show nothing, and report shown, rewarded (rewarded video) and closed. */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoExListener extends ATRewardVideoListener {
    void onRewardedVideoAdAgainPlayStart(ATAdInfo info);
    void onRewardedVideoAdAgainPlayEnd(ATAdInfo info);
    void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo info);
    void onRewardedVideoAdAgainPlayClicked(ATAdInfo info);
    void onAgainReward(ATAdInfo info);
    void onDeeplinkCallback(ATAdInfo info, boolean success);
    void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo confirmInfo);
}
