/*
 * Base for loop-driven elements. Each update runs onPrepare, onUpdate and onFinish in that order.
 * activate and deactivate set active, register or unregister the element with the host's loop, and
 * then call their hooks.
 */
package ui.render;

import app.game.context.GameContext;
import event.GameEvent;
import event.GameEventListener;
import app.loop2.GameLoop;

public abstract class TimedElement
    implements Updatable, GameEventListener
{

    public final GameContext host;
    public boolean active;

    public TimedElement(GameContext context)
    {
        active = false;
        host = context;
    }

    @Override
    public final void update(long deltatime)
    {
        onPrepare(deltatime);
        onUpdate(deltatime);
        onFinish();
    }

    public void activate()
    {
    	active = true;
    	GameLoop loop = host.loop;
    	// while the loop is updating, the element is queued instead of added directly
    	if (loop.isUpdating())
    		loop.pendingAdds.add(this);
    	else
    		loop.addUpdatable(this);
    	// onActivated runs after the element is queued or added, so subclasses already see active
    	// as true.
    	onActivated();
    }

    public final void schedule(GameEvent event)
    {
        host.loop.dispatchEvent(event);
    }

    public void deactivate()
    {
    	active = false;
    	// Removal is always deferred through pendingRemoves, even when the loop is not updating,
    	// unlike activate.
    	host.loop.pendingRemoves.add(this);
    	onDeactivated();
    }

    @Override
    public void onChange(GameEvent gameevent)
    {
    }

    @Override
    public final boolean isActive()
    {
        return active;
    }

    public void onFinish()
    {
    }

    public void onPrepare(long deltatime)
    {
    }

    public void onDeactivated()
    {
    }

    public void onActivated()
    {
    }

    public abstract void onUpdate(long deltaTime);
}
