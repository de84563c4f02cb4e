/*
 * Runnable that, when run, hands its WinDialog host and the host's starImage01 to
 * WinDialog.flyStarBurst.
 */
package popup;

// per-star fly trigger
public final class HostRunnableOne implements Runnable {
    public final WinDialog host;

    public HostRunnableOne(WinDialog host) {
        this.host = host;
    }

    @Override
    public final void run() {
        WinDialog.flyStarBurst(host, host.starImage01);
    }
}
