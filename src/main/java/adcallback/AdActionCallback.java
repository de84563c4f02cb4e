package adcallback;

/**
 * What an ad show tells its caller (TopOn managers in app/ads3): onSuccess when the ad showed
 * (a rewarded video: played to its end), onFailed when it could not be shown, onClosed when it
 * was closed.
 */
public interface AdActionCallback {
    void onSuccess();

    void onFailed();

    void onClosed();
}
