import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes the mouse presses and moves over the canvas on to the canvas itself.
 */
class CanvasListener extends MouseAdapter {
	private GraphCanvas canvas;

	/**
	 * Only presses and moves reach the canvas; drags, releases and clicks stop here.
	 */
	CanvasListener(GraphCanvas canvas) {
		this.canvas = canvas;
	}

	public void mousePressed(MouseEvent me) {
		canvas.mousePressed(me);
	}

	public void mouseMoved(MouseEvent me) {
		canvas.mouseMoved(me);
	}
}
