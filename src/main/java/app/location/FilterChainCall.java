/*
 * Holds one ordered list that is used in three ways. As a RemoteCall, accept passes the list to
 * zzy on the zzaz client with a VoidTaskResultHolder that resolves the task from the returned
 * Status. The GameContext constructor fills the list with either board layer processors or match
 * rules. applyAll runs each entry as a MatchRule over a tile grid.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

import engine.GameContext;
import app.grid.CellGrid;
import app.grid.ModeGrid;
import app.grid.OverlayGrid;
import app.layer.BaseTileGridProcessor;
import app.layer.BoardGridProcessor;
import app.layer.CellGridProcessor;
import app.layer.MimeMexProcessor;
import app.layer.OverlayGridProcessor;
import app.layer.TileGridProcessor;
import app.match.CrossExplosive;
import app.match.FiveMatchIceCream;
import app.match.FourMatchColumnStripe;
import app.match.LShapeExplosive;
import app.match.MatchRule;
import app.match.TShapeExplosive;
import app.match.VerticalFourMatchRowStripe;
import tile.Tile;
import mimemex.MimeMex;

import java.util.ArrayList;
import java.util.List;

public final class FilterChainCall implements RemoteCall {

    /**
     * Insertion order matters, because applyAll scans the entries in that order.
     */
    public final List processors;

    public FilterChainCall(List processors) {
        super();
        this.processors = processors;
    }

    /**
     * An i of 2 builds six match rules; any other value builds the layer processor list instead.
     */
    public FilterChainCall(GameContext gameContext, int i) {
        super();
        if (i != 2) {
            ArrayList list = new ArrayList();
            this.processors = list;
            // Each processor is added only when the matching static field of r2 is non-null, so
            // this list can end up empty.
            if (com.facebook.appevents.l_2.r2.d != null) {
                list.add(new TileGridProcessor(new app.board.tiles.TileGrid(gameContext, 1)));
            }

            if (com.facebook.appevents.l_2.r2.iceLayout != null) {
                this.processors.add(new MimeMexProcessor(new MimeMex(gameContext)));
            }

            if (com.facebook.appevents.l_2.r2.f != null) {
                this.processors.add(new BoardGridProcessor(new app.board.TileGrid(gameContext, 0)));
            }

            if (com.facebook.appevents.l_2.r2.e != null) {
                this.processors.add(new BaseTileGridProcessor(new app.board.tiles.TileGrid(gameContext, 0)));
            }

            if (com.facebook.appevents.l_2.r2.g != null) {
                this.processors.add(new OverlayGridProcessor(new OverlayGrid(gameContext), new ModeGrid(gameContext, 1)));
            }

            if (com.facebook.appevents.l_2.r2.i != null) {
                this.processors.add(new CellGridProcessor(new CellGrid(gameContext)));
            }

            // Returns early so that the match rule list below is built only when i is 2.
            return;
        }

        ArrayList arrayList = new ArrayList();
        this.processors = arrayList;
        // applyAll scans these in the order added: five-match first, the cross, T and L shapes
        // next, and the two four-match stripe rules last.
        arrayList.add(new FiveMatchIceCream(gameContext));
        this.processors.add(new CrossExplosive(gameContext));
        this.processors.add(new TShapeExplosive(gameContext));
        this.processors.add(new LShapeExplosive(gameContext));
        this.processors.add(new VerticalFourMatchRowStripe(gameContext));
        this.processors.add(new FourMatchColumnStripe(gameContext));
    }

    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        List processors1 = (List)this.processors;
        zzaz locationClient = (zzaz) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        VoidTaskResultHolder holder = new VoidTaskResultHolder(taskCompletionSource);
        locationClient.zzy(processors1, holder);
    }

    /**
     * Expects MatchRule entries, as built by the i == 2 constructor; each rule scans the same
     * tiles, row and column in turn.
     */
    public final void applyAll( Tile[][] tiles , int row , int column ){
        int size = this.processors.size();
        for(int index = 0; index < size ; index++ ) {
            MatchRule matchRule = (MatchRule) this.processors.get(index);
            matchRule.scan(tiles, row, column);
        }
    }
}
