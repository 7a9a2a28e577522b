import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree of the model, and the one place where an action id is carried out: display settings go to
 * the canvas, the windows are shown here, and every other action goes to the engine.
 */
public class JTree2 extends JTree {
	static final long serialVersionUID = 42L;
	private GraphWindow gw;
	private LiaisonSignal ls;
	private GraphCanvas canvas;
	private TextWindow textWin;
	private String helpDir;

	public JTree2(GraphWindow gw, LiaisonSignal ls, GraphCanvas canvas, TextWindow textWin,
			String helpDir) {
		super(new DefaultMutableTreeNode("Model"));
		this.gw = gw;
		this.ls = ls;
		this.canvas = canvas;
		this.textWin = textWin;
		this.helpDir = helpDir;
	}

	public void actionPerformedListener(int action) {
		// These ranges hold only while UserActions numbers the grid ids from J_grid_1 to
		// J_grid_none, and the stroke ids, without gaps.
		if (action >= UserActions.J_grid_1 && action <= UserActions.J_grid_none) {
			canvas.actionPerformedGrid(action);
		} else if (action >= UserActions.J_StrokeWidth_1 && action <= UserActions.J_StrokeWidth_3) {
			canvas.actionPerformedStrokeWidth(action);
		} else if (action == UserActions.J_box_police || action == UserActions.J_port_police) {
			// The type is selected first, so nameFont and sizeFont give that type's current font
			// as the dialog's start.
			canvas.selectTypeFont(action);
			Font f = InfoWindowListener.chooseFont(canvas,
					new Font(canvas.nameFont(), Font.PLAIN, canvas.sizeFont()));
			// A cancelled dialog leaves the canvas font unchanged.
			if (f != null) {
				// fontModify keeps the metrics it is given, so they are measured from f here
				FontMetrics fm = canvas.getFontMetrics(f);
				canvas.fontModify(f, fm.charWidth('L'), fm.getHeight());
			}
		} else if (action == UserActions.J_text_win) {
			textWin.setVisible(true);
		} else if (action == UserActions.J_help) {
			new Help(helpDir);
		} else {
			// The action is stored before the engine step so the step can read it.
			gw.setButton(action);
			ls.sig_iterate();
		}
	}
}
