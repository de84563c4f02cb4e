package androidx.appcompat.widget;

import app.game.GameStateMachine;

/**
 * Not an AppCompat class: R8 merged small runnables of the games into this name; kind picks the
 * job and fixes the owner's type.
 */
public final class r0_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public r0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                // After the reload interstitial the match-3 level starts again.
                ((GameStateMachine) owner).activity.recreate();
                break;
        }
    }
}
