/*
 * Builds and shows the editor's main frame, and starts the program on the Swing thread. The
 * constructor makes the shared LiaisonSignal, the canvas and the text and Comments windows, and
 * hands all of them to the LiaisonSignal. It then builds the tree that carries out actions. Each
 * menu item sends its action id to that tree, and actions meant for the engine come back here
 * through setButton and are taken once by readButton.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Main window of the graphical editor and the program's start: the canvas with the model's tree
 * at its left, the menus, and the text and Comments windows.
 */
public class GraphWindow extends JFrame {
	static final long serialVersionUID = 42L;

	/**
	 * The action that the engine reads next.
	 */
	private int button = UserActions.J_no_action;

	public GraphWindow() {
		LiaisonSignal ls = new LiaisonSignal();
		GraphCanvas canvas = new GraphCanvas(ls);
		canvas.setBackground(Color.white);
		TextWindow textWin = new TextWindow(this, ls, 720, 60, 500, 300, "Text window");
		InfoWindow infoWin = new InfoWindow(500, 200, 720, 400);
		ls.setParts(this, canvas, infoWin, textWin);
		// getResource gives null when the help folder is not on the class path, and this line then
		// throws.
		String helpDir = GraphWindow.class.getResource("help/").getPath();
		JTree2 tree = new JTree2(this, ls, canvas, textWin, helpDir);

		JMenuBar mb = new JMenuBar();
		JMenu menu = new JMenu("Edit");
		addItem(menu, tree, "Text window", UserActions.J_text_win);
		addItem(menu, tree, "Help", UserActions.J_help);
		mb.add(menu);
		menu = new JMenu("Tools");
		addItem(menu, tree, "Create box", UserActions.J_creerbte);
		addItem(menu, tree, "Selection", UserActions.J_selection);
		mb.add(menu);
		menu = new JMenu("Display");
		addItem(menu, tree, "Grid 20", UserActions.J_grid_1);
		addItem(menu, tree, "Grid 40", UserActions.J_grid_2);
		addItem(menu, tree, "Grid 80", UserActions.J_grid_3);
		addItem(menu, tree, "No grid", UserActions.J_grid_none);
		menu.addSeparator();
		addItem(menu, tree, "Stroke 1", UserActions.J_StrokeWidth_1);
		addItem(menu, tree, "Stroke 2", UserActions.J_StrokeWidth_2);
		addItem(menu, tree, "Stroke 3", UserActions.J_StrokeWidth_3);
		menu.addSeparator();
		addItem(menu, tree, "Box font", UserActions.J_box_police);
		addItem(menu, tree, "Port font", UserActions.J_port_police);
		mb.add(menu);
		setJMenuBar(mb);

		JScrollPane treePane = new JScrollPane(tree);
		// Only the width counts here; BorderLayout stretches the west part to the frame's height.
		treePane.setPreferredSize(new Dimension(150, 0));
		getContentPane().add(treePane, BorderLayout.WEST);
		getContentPane().add(canvas, BorderLayout.CENTER);
		setTitle("Signal graphical editor");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLocation(0, 0);
		setSize(700, 600);
		setVisible(true);
		// The canvas is set up last, after the frame is shown at 700 by 600.
		canvas.init();
	}

	private static void addItem(JMenu menu, JTree2 tree, String caption, int action) {
		JMenuItem item = new JMenuItem(caption);
		item.addActionListener(new myListener(tree, action));
		menu.add(item);
	}

	public void setButton(int action) {
		button = action;
	}

	/**
	 * The action last set, read once.
	 */
	public int readButton() {
		// Reading clears the action. After setButton(J_creerbte), one read returns it and the next
		// returns J_no_action until another action is set.
		int action = button;
		button = UserActions.J_no_action;
		return action;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(GraphWindow::new);
	}
}
