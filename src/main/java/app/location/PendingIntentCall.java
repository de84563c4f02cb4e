/*
 * The value field holds either a PendingIntent or a map from special tile types to effects,
 * depending on which constructor ran. As a RemoteCall, accept casts value to PendingIntent and
 * passes it to zzx on the zzaz client. It also passes a VoidTaskResultHolder, which resolves the
 * Void task from the returned Status.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;

import app.effect.BurstEffect;
import app.effect.ColumnEffect;
import app.effect.FruitFlyEffect;
import app.effect.RowEffect;
import engine.GameContext;

import java.util.HashMap;
import java.util.Map;

public final class PendingIntentCall implements RemoteCall {

    public final Object value;

    /**
     * Builds a four-entry map from SpecialTypeEnum to effect objects. An instance made this way
     * throws ClassCastException if accept is called, because accept expects a PendingIntent.
     */
    public PendingIntentCall(GameContext gameContext) {
        this.value = new HashMap<>();
        ((Map) this.value).put(SpecialTypeEnum.ICE_CREAM, new FruitFlyEffect(gameContext));
        ((Map) this.value).put(SpecialTypeEnum.EXPLOSIVE, new BurstEffect(gameContext));
        ((Map) this.value).put(SpecialTypeEnum.ROW_STRIPED, new RowEffect(gameContext));
        ((Map) this.value).put(SpecialTypeEnum.COLUMN_STRIPED, new ColumnEffect(gameContext));
    }

    public PendingIntentCall(PendingIntent pendingIntent) {
        super();
        this.value = pendingIntent;
    }

    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        PendingIntent pendingIntent = (PendingIntent) this.value;
        zzaz locationClient = (zzaz) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        VoidTaskResultHolder holder = new VoidTaskResultHolder(taskCompletionSource);
        locationClient.zzx(pendingIntent, holder);
    }
}
