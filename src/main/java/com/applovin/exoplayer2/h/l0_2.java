package com.applovin.exoplayer2.h;

import androidx.annotation.NonNull;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;
import com.cyrenex.animal.game.sheep.TaltaLinActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import sheep.dialog.AppSettingDialog;
import taltalin.SheepReturnListener;

/**
 * Two merged listeners: the sheep game's settings listener (leaving by the dialog's home button
 * shows an interstitial, then SheepReturnListener goes back to the start screen), and the link
 * game map banner's paid event, logged as the board's banner logs its own.
 */
public final class l0_2 implements AppSettingDialog.SettingListener, OnPaidEventListener {
	public final Object target;

	public l0_2(Object target) {
		this.target = target;
	}

	@Override
	public void onAction() {
		TaltaLinActivity activity = (TaltaLinActivity) target;
		InterstitialAdManager.getInstance().callback = new SheepReturnListener(activity);
		InterstitialAdManager.getInstance().showAd(activity);
	}

	@Override
	public void onPaidEvent(@NonNull AdValue adValue) {
		AnalyticsLogger.logAdEvent("AD_LIAN_BANNER", adValue);
	}
}
