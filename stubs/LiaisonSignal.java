import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the Signal editor engine, which is not part of this project and is not rebuilt
 * here. It links the windows to a plain model, a list of named boxes, so that the editor can be
 * used: a click creates a box or starts and ends a selection, the text window names the newest
 * box, and the canvas draws the boxes.
 */
public class LiaisonSignal {
	private static final int BOX_W = 100, BOX_H = 50;

	private GraphWindow window;
	private GraphCanvas canvas;
	private InfoWindow infoWin;
	private TextWindow textWin;

	private final List<Point> boxes = new ArrayList<Point>();
	private final List<String> names = new ArrayList<String>();
	private int tool = UserActions.J_no_action;
	private boolean selecting = false;

	/**
	 * The window hands over its parts once they are made.
	 */
	public void setParts(GraphWindow window, GraphCanvas canvas, InfoWindow infoWin,
			TextWindow textWin) {
		this.window = window;
		this.canvas = canvas;
		this.infoWin = infoWin;
		this.textWin = textWin;
	}

	public void sig_iterate() {
		int action = window.readButton();
		if (action == UserActions.J_creerbte || action == UserActions.J_selection) {
			tool = action;
		} else if (action == UserActions.J_confirm && !boxes.isEmpty()) {
			names.set(names.size() - 1, textWin.getLastActiveTextWin().getText());
		}
		if (canvas.isMouseButtonClicked()) {
			if (tool == UserActions.J_creerbte) {
				boxes.add(new Point(canvas.getXOrd(), canvas.getYOrd()));
				names.add("");
			} else if (tool == UserActions.J_selection && !selecting) {
				selecting = true;
				canvas.setMoveMouseEvent();
			} else if (tool == UserActions.J_selection) {
				selecting = false;
				canvas.resetMoveMouseEvent();
			} else {
				infoWin.append(Constants.errCst[47] + "\n");
			}
		}
		canvas.repaint();
	}

	public void displayTree() {
		for (int i = 0; i < boxes.size(); i++) {
			Point p = boxes.get(i);
			canvas.drawRectangle(p.x, p.y, BOX_W, BOX_H, GraphCanvas.Black, GraphCanvas.rectangle);
			canvas.drawString(names.get(i), p.x + 5, p.y + BOX_H / 2 + 5, GraphCanvas.Black,
					UserActions.J_box_police);
			canvas.drawString(String.valueOf(i + 1), p.x + 3, p.y + BOX_H - 3, GraphCanvas.Black,
					UserActions.J_port_police);
		}
	}

	public void getMouseMoveCoord(int w, int h) {
		canvas.drawSelectRect_();
	}
}
