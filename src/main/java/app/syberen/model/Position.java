/*
 * Mutable grid cell coordinate that also carries a width and height. The copy constructor
 * duplicates all four fields, so the copy can change independently.
 */
package app.syberen.model;

public final class Position {
	
	public int width;
	public int height;
	public int x;
	public int y;
	
	public Position(int width, int height) {
		this.width  = width;
		this.height = height;
	}
	
	public Position(int width, int height, int x, int y) {
		this.width  = width;
		this.height = height;
		this.x      = x;
		this.y      = y;
	}
	
	public Position(Position position) {
		this.width  = position.width;
		this.height = position.height;
		this.x      = position.x;
		this.y      = position.y;
	}

	@Override
	public final String toString() {
		// Only x and y are printed; width and height are left out.
		return new StringBuilder()
				.append("Position {x=")
				.append(x)
				.append(", y=")
				.append(y)
				.append('}')
				.toString();
	}
}
