package com.applovin.exoplayer2.h;

import app.ads2.InterstitialAdManager;
import com.cyrenex.animal.game.sheep.TaltaLinActivity;
import sheep.dialog.AppSettingDialog;
import taltalin.SheepReturnListener;

/**
 * The sheep game's settings listener: leaving by the dialog's home button shows an interstitial,
 * then SheepReturnListener goes back to the start screen.
 */
public final class l0_2 implements AppSettingDialog.SettingListener {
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
}
