/*
 * Holds one pointer sample: an action code and a position. toString labels 0 as down, 1 as up and
 * 2 as dragged, and any other code gets no label; for example, action 2 at 3.0, 4.5 prints "Touch
 * dragged, 3.0, 4.5".
 */
package touch;

public final class TouchPoint {

    public int action;
    public float x;
    public float y;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        switch (action) {
            case 0:
                builder.append("Touch down, ");
                break;

            case 1:
                builder.append("Touch up, ");
                break;

            case 2:
                builder.append("Touch dragged, ");
                break;
        }
        builder.append(x)
               .append(", ")
               .append(y);

        return builder.toString();
    }

}
