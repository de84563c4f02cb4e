/*
 * Runnable that, when run, hands its WinDialog host and the host's starImage02 to
 * WinDialog.flyStarBurst.
 */
package popup;

// per-star fly trigger
public final class HostRunnableTwo implements Runnable {
    public final WinDialog host;

    public HostRunnableTwo(WinDialog host) {
        this.host = host;
    }

    @Override
    public final void run() {
        WinDialog.flyStarBurst(host, host.starImage02);
    }
}
