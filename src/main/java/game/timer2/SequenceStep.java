/*
 * One entry of a timed sequence: once delayMs passes it fires, and done stops repeats.
 */
package game.timer2;

public final class SequenceStep {

    public interface StepOwner {
	}

    public StepOwner owner;
    public long delayMs;
    public boolean done;


    public SequenceStep(StepOwner owner) {
        this.owner = owner;
        // Defaults to 300 ms.
        delayMs = 300; 
        done = false;
    }
}
