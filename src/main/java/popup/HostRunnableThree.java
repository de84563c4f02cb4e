/*
 * Runnable that, when run, hands its WinDialog host and the host's starImage03 to
 * WinDialog.flyStarBurst.
 */
package popup;

// per-star fly trigger
public final class HostRunnableThree implements Runnable {
    public final WinDialog host;

    public HostRunnableThree(WinDialog host) {
        this.host = host;
    }

    @Override
    public final void run() {
        WinDialog.flyStarBurst(host, host.starImage03);
    }
}
